/*
 * Exercises the premium licence screen, the premium-only tables and the ad slots, once with no
 * purchase and once after a test purchase is registered with BillingClient. Purchases and the ads
 * flag in WorkScheduleConfig outlive a single test, so the @After method resets both. The open
 * helper clicks a button, builds the started screen and drains the looper so the billing answer is
 * applied before any assertion. The last test starts the tables screen directly, with no launch
 * path, and expects the premium table to stay locked.
 */
package com.quarelia.ebeneficios.principal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.tabelas.Tab_Incidencias;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.schedule.WorkScheduleConfig;
import testutil.Phone;

/** Licença Premium, the premium gate and the ads, free and with a test's purchase, and a new process starting free. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "pt-rBR")
public class PremiumTest {

    @After
    public void noPurchase() {
        // Test purchases are held outside any one activity, so without clearing them a later test
        // would start out premium.
        BillingClient.clearTestPurchases();
        WorkScheduleConfig.setAdsEnabled(true); // later tests start from a free install
    }

    private static Activity open(Activity from, int buttonId) {
        Phone.click(from, buttonId);
        Activity screen = Phone.follow(from);
        ShadowLooper.idleMainLooper(); // billing answers
        return screen;
    }

    private static String msg(Activity licence) {
        // The status label switches between the offer text when free and the bought text when
        // premium.
        return ((TextView) licence.findViewById(R.id.lbl_Msg)).getText().toString();
    }

    @Test
    public void freeVersionOffersBothPlansAndAUsersBuyEndsUnpaid() {
        Activity licence = open(Phone.mainPage(), R.id.btn_8);
        assertEquals(licence.getString(R.string.licenca_premium_lbl_Msg), msg(licence));
        assertEquals(View.VISIBLE, licence.findViewById(R.id.btn_Premium_Mes).getVisibility());
        assertEquals(View.VISIBLE, licence.findViewById(R.id.btn_Premium_Anual).getVisibility());
        // Clicking both plan buttons without a registered purchase must leave the app free, so the
        // ads flag is still on afterwards.
        Phone.click(licence, R.id.btn_Premium_Mes);
        Phone.click(licence, R.id.btn_Premium_Anual);
        assertTrue(WorkScheduleConfig.isAdsEnabled());

        Activity help = open(licence, R.id.btn_Info);
        assertTrue(help instanceof Licenca_Premium_Ajuda);
        // Phone.texts gathers every visible text, list rows included, so the check holds wherever
        // the phrase sits on the help screen.
        assertTrue(String.join(" ", Phone.texts(help)).contains("MENSAL ou ANUAL"));
        // Going back from the help screen is expected to start the licence screen explicitly, not
        // only to finish.
        help.onBackPressed();
        assertEquals(Licenca_Premium.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPurchasedSubscriptionTurnsTheAppPremium() {
        Activity main = Phone.mainPage();
        BillingClient.addTestPurchase("premium_clt_anual"); // the test's own purchase
        // Opening the licence screen is what applies the purchase: once the looper runs, a
        // congratulation toast appears and the ads are switched off.
        open(main, R.id.btn_8);
        assertEquals("Parabéns! Você agora é um USUÁRIO PREMIUM!", ShadowToast.getTextOfLatestToast());
        assertFalse(WorkScheduleConfig.isAdsEnabled());

        // A second visit finds the purchase already applied, shows the bought text and hides both
        // plan buttons.
        Activity licence = open(main, R.id.btn_8);
        assertEquals(licence.getString(R.string.pro_message_buyed), msg(licence));
        assertEquals(View.GONE, licence.findViewById(R.id.btn_Premium_Mes).getVisibility());
        assertEquals(View.GONE, licence.findViewById(R.id.btn_Premium_Anual).getVisibility());

        // A freshly launched main page reflects premium in its title and hides the native ad slot,
        // and the doubts screen adds nothing to LL_Banner.
        Activity premiumMain = Phone.mainPage();
        assertTrue(Phone.title(premiumMain).endsWith("PREMIUM"));
        assertEquals(View.GONE, premiumMain.findViewById(R.id.LL_NativeAd).getVisibility());
        Activity doubts = Phone.start(Duvidas_Comum_CLT.class);
        assertEquals(0, ((ViewGroup) doubts.findViewById(R.id.LL_Banner)).getChildCount());
    }

    @Test
    public void freeVersionShowsTheAds() {
        Activity main = Phone.mainPage();
        assertEquals(View.VISIBLE, main.findViewById(R.id.LL_NativeAd).getVisibility());
        Activity doubts = Phone.start(Duvidas_Comum_CLT.class);
        // When the app is free, the banner slot holds the very view kept in Splash.bannerAdView;
        // the comparison is by identity, since View does not override equals.
        assertEquals(Splash.bannerAdView, ((ViewGroup) doubts.findViewById(R.id.LL_Banner)).getChildAt(0));
    }

    @Test
    public void premiumTablesOfferTheLicenceWhenFreeAndOpenWhenPremium() {
        Activity tables = open(Phone.mainPage(), R.id.btn_5);
        // When the app is free, the incidences table button shows the premium offer dialog instead
        // of starting the table.
        Phone.click(tables, R.id.btn_2);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(tables.getString(R.string.premium_version), shadowOf(offer).getTitle().toString());
        assertNull(shadowOf(tables).getNextStartedActivity());
        // The click must still write a log line under tag FA that mentions table_incidencias, even
        // though the table stays locked.
        assertTrue(ShadowLog.getLogsForTag("FA").stream().anyMatch(l -> l.msg.contains("table_incidencias")));
        // The offer's positive button leads to the licence screen.
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Licenca_Premium.class.getName(), shadowOf(tables).getNextStartedActivity().getComponent().getClassName());

        // Once a monthly purchase is added and the tables screen is reopened, the same button
        // opens Tab_Incidencias directly.
        BillingClient.addTestPurchase("premium_clt_mensal");
        Activity premiumTables = open(Phone.mainPage(), R.id.btn_5);
        Phone.click(premiumTables, R.id.btn_2);
        assertEquals(Tab_Incidencias.class.getName(), shadowOf(premiumTables).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a sandbox of its own: a new process, no Splash or Welcome run
    public void aNewProcessStartsAsTheFreeVersion() {
        // Started with no launch path and no purchase, the tables screen must still lock the
        // premium table and raise the offer instead.
        Activity tables = Phone.start(Tabelas.class);
        Phone.click(tables, R.id.btn_2);
        assertNull(shadowOf(tables).getNextStartedActivity());
        assertEquals(tables.getString(R.string.premium_version), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
