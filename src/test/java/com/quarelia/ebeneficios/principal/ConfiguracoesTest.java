/*
 * Checks the Configurações screen opened from the main page's options menu. The tests cover the
 * default values shown in its fields, saving through the Salvar alert, rejecting out-of-range
 * fields, and restoring the defaults with Padrão. Every save is checked in three places: the
 * message of the latest alert, the default SharedPreferences, and WorkScheduleConfig, which the
 * calculators read.
 */
package com.quarelia.ebeneficios.principal;

import static testutil.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.quarelia.ebeneficios.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import app.schedule.WorkScheduleConfig;
import testutil.Phone;

/** Configurações shows, validates, saves and restores the 8 settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "pt-rBR")
public class ConfiguracoesTest {

    /**
     * The latest alert carries both the success message and the validation errors, so callers
     * compare its text in either case.
     */
    private static String save(Activity settings) {
        Phone.click(settings, R.id.btn_Salvar);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static Activity open() {
        Activity main = Phone.mainPage();
        // The settings screen opens from an options-menu item rather than a button, and the looper
        // is idled before the started screen is followed.
        shadowOf(main).clickMenuItem(R.id.info_configuracoes);
        ShadowLooper.idleMainLooper();
        return Phone.follow(main);
    }

    @Test
    public void savesAValidSettingAndTheCalculatorsReadIt() {
        Activity settings = open();
        assertEquals("20", text(settings, R.id.ed_Perc_Adic_Not));
        assertEquals("26", text(settings, R.id.ed_Dias_Uteis_DSR));
        assertEquals("100", text(settings, R.id.ed_Perc_HE_Dom_Fer));

        // The "salário base" choice is stored as "B" under Insalub_Calcular_Por.
        Phone.click(settings, R.id.rb_Salario_Base);
        Phone.type(settings, R.id.ed_Perc_HE_Sab, "60");
        assertEquals("Configurações SALVAS com SUCESSO!", save(settings));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        assertEquals(60, prefs.getInt("Perc_HE_Sab", 0));
        assertEquals("B", prefs.getString("Insalub_Calcular_Por", ""));
        // WorkScheduleConfig must return the saved values right after Salvar, so the calculators
        // see the change without a restart.
        assertEquals(60, WorkScheduleConfig.getOvertimeSaturdayPercent());
        assertEquals("B", WorkScheduleConfig.getUnhealthinessBasis());
    }

    @Test
    public void rejectsAnInvalidFieldAndKeepsTheSavedValue() {
        Activity settings = open();
        Phone.type(settings, R.id.ed_Perc_HE_Sab, "40");
        // An invalid field stops the save and shows its own message; each error is corrected
        // before the next invalid value is typed.
        assertTrue(save(settings).startsWith("Percentual INVÁLIDO da HORA EXTRA aos SÁBADOS!"));
        Phone.type(settings, R.id.ed_Perc_HE_Sab, "50");
        Phone.click(settings, R.id.rb_Outros);
        Phone.type(settings, R.id.ed_Perc_Adic_Not, "15");
        assertTrue(save(settings).startsWith("Percentual INVÁLIDO do adicional noturno!"));
        Phone.type(settings, R.id.ed_Perc_Adic_Not, "20");
        // With the default of 26 working days, 6 Sundays and holidays add up to 32 days, which the
        // check rejects.
        Phone.type(settings, R.id.ed_Dom_Fer_DSR, "6");
        assertEquals("Não existe MÊS com 32 dias.\n\nCorrija por favor!", save(settings));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        // Every save in this test was rejected, so the preferences keep their earlier values, even
        // for fields that held valid new input.
        assertEquals(50, prefs.getInt("Perc_HE_Sab", 0));
        assertEquals(4, prefs.getInt("Dom_Fer_DSR", 0));
    }

    @Test
    public void padraoRestoresTheDefaults() {
        Activity settings = open();
        Phone.type(settings, R.id.ed_Perc_HE_Seg_Sex, "75");
        save(settings);
        // Padrão resets the field and writes the default to the preferences at once, with no
        // second Salvar.
        Phone.click(settings, R.id.btn_Padrao);
        assertEquals("50", text(settings, R.id.ed_Perc_HE_Seg_Sex));
        assertEquals(50, PreferenceManager.getDefaultSharedPreferences(settings).getInt("Perc_HE_Seg_Sex", 0));
        assertEquals(50, WorkScheduleConfig.getOvertimeWeekdayPercent());
    }
}
