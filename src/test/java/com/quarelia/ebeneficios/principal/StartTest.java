/*
 * Walks the launch path from Splash through Welcome to the main page and checks what it leaves
 * behind. That covers the settings in WorkScheduleConfig and the default SharedPreferences, the
 * welcome label, the ad objects, and the free title. It also checks the update offer raised when
 * the configured package name differs from the app's own. Each test starts with test purchases
 * cleared, so every launch ends in the free version. The update test builds Splash itself and
 * advances the main looper by 8 seconds, the same wait Phone.mainPage uses, so the delayed offer
 * has time to appear.
 */
package com.quarelia.ebeneficios.principal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.quarelia.ebeneficios.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.schedule.WorkScheduleConfig;
import testutil.Phone;

/** Splash → Welcome → MainPage, first and later launch, the update offer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "pt-rBR")
public class StartTest {

    @Before
    public void freshInstall() {
        // Purchases left over from another test class would make the launch end premium and break
        // the GRATUITA title check.
        BillingClient.clearTestPurchases();
    }

    @Test
    public void firstLaunchRestoresTheDefaultSettingsAndEndsOnTheFreeMainPage() {
        // Starting from a non-default value proves that the first launch writes 50 back, rather
        // than keeping whatever was held before.
        WorkScheduleConfig.setOvertimeWeekdayPercent(0); // what a first session held before
        List<Activity> screens = new ArrayList<>();
        // The consumer records every screen built, in order: index 0 is the launcher screen and
        // index 1 is Welcome.
        Activity main = Phone.mainPage(screens::add);

        assertEquals("Splash", screens.get(0).getClass().getSimpleName());
        assertEquals("Welcome", screens.get(1).getClass().getSimpleName());
        assertTrue(main instanceof MainPage);
        // Remote Config defaults applied, ad stand-ins started, "N/D" welcome message not shown
        assertEquals("N/D", WorkScheduleConfig.getWelcomeMessage());
        // The held message is N/D, yet Welcome's label is empty, so that value must never be
        // displayed.
        assertEquals("", ((TextView) screens.get(1).findViewById(R.id.lbl_Msg_Firebase)).getText().toString());
        assertNotNull(Splash.bannerAdView);
        assertNotNull(Splash.interstitialAd);
        assertEquals("M", WorkScheduleConfig.getUnhealthinessBasis());
        assertEquals("U", WorkScheduleConfig.getNightShiftType());
        assertEquals(20, WorkScheduleConfig.getNightShiftPercent());
        assertEquals(26, WorkScheduleConfig.getUsefulDaysDsr());
        assertEquals(4, WorkScheduleConfig.getSundaysHolidaysDsr());
        assertEquals(50, WorkScheduleConfig.getOvertimeWeekdayPercent());
        assertEquals(50, WorkScheduleConfig.getOvertimeSaturdayPercent());
        assertEquals(100, WorkScheduleConfig.getOvertimeSundayHolidayPercent());
        // This flag, written by the first launch, is what makes a later launch restore saved
        // settings instead of defaults.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("Existe_Dados", false));
        // billing stand-in: no purchase → free version, ads on
        assertTrue(WorkScheduleConfig.isAdsEnabled());
        assertTrue(Phone.title(main).endsWith("GRATUITA"));
        for (int id : new int[]{R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9})
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
    }

    @Test
    public void laterLaunchRestoresTheSavedSettings() {
        // commit writes synchronously, so the launch that follows reads these values; Sunday and
        // holiday overtime is left unsaved, and 100 is still expected for it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("Existe_Dados", true).putString("Tipo_Adic_Not", "R").putInt("Perc_Adic_Not", 25)
                .putInt("Perc_HE_Sab", 70).commit();
        List<Activity> screens = new ArrayList<>();
        Phone.mainPage(screen -> {
            // The message is set when the launcher screen is reported, which happens before
            // Welcome is built, so Welcome shows it.
            if (screen instanceof Splash) WorkScheduleConfig.setWelcomeMessage("Novidades da versão"); // a remote message
            screens.add(screen);
        });
        assertEquals("Novidades da versão", ((TextView) screens.get(1).findViewById(R.id.lbl_Msg_Firebase)).getText().toString());
        assertEquals("R", WorkScheduleConfig.getNightShiftType());
        assertEquals(25, WorkScheduleConfig.getNightShiftPercent());
        assertEquals(70, WorkScheduleConfig.getOvertimeSaturdayPercent());
        assertEquals(100, WorkScheduleConfig.getOvertimeSundayHolidayPercent());
    }

    @Test
    public void anotherRemotePackageOffersTheUpdate() {
        // Splash is built here without Phone.start, so the media provider must be installed first.
        Phone.sounds();
        ActivityController<Splash> left = Robolectric.buildActivity(Splash.class).setup();
        WorkScheduleConfig.setAppPackageName("com.quarelia.ebeneficios.novo"); // as Remote Config would say
        left.pause().stop().destroy(); // left before the 8 s: no offer on a closed screen
        // Advancing past the delay after the screen was destroyed must still produce no dialog.
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        assertNull(ShadowAlertDialog.getLatestDialog());

        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // The package name is changed after setup and the offer still appears, so it is read when
        // the delay ends, not when Splash is created.
        WorkScheduleConfig.setAppPackageName("com.quarelia.ebeneficios.novo");
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("NOVA VERSÃO DISPONÍVEL", shadowOf(dialog).getTitle().toString());
        // While the offer is showing, nothing has been started yet.
        assertFalse(shadowOf(splash).getNextStartedActivity() != null);
        // The positive button opens the store page of the configured package, not the running one.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.quarelia.ebeneficios.novo", store.getDataString());

        // The negative button on the same dialog moves on to Welcome instead.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Welcome.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
