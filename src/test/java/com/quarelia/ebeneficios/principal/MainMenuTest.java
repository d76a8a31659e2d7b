/*
 * Checks what each button of the main page and of Cálculos CLT starts: a screen, an external link,
 * or a dialog whose buttons lead on. The helpers click a button, then read the started intent or
 * the latest dialog. Because getNextStartedActivity takes the intent off the queue, each assertion
 * sees only what its own click started. The final step checks the back-press exit prompt and the
 * Up target of Cálculos CLT.
 */
package com.quarelia.ebeneficios.principal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.calculos.outros.FGTS_Saque_Aniv;
import com.quarelia.ebeneficios.calendarios.Calend_FGTS_Saque_Aniv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.labor.RemoteConfigValues;
import testutil.Phone;

/** The nine buttons of the main menu and the 23 of Cálculos CLT. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "pt-rBR")
public class MainMenuTest {

    /**
     * getShortClassName returns the name relative to the package with a leading dot, which is why
     * the expected names begin with ".".
     */
    private static String opened(Activity from, int buttonId) {
        Phone.click(from, buttonId);
        return shadowOf(from).getNextStartedActivity().getComponent().getShortClassName();
    }

    private static AlertDialog dialogAfter(Activity from, int buttonId) {
        Phone.click(from, buttonId);
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void eachButtonOpensItsScreenOrDialog() {
        Activity main = Phone.mainPage();
        // Buttons 4, 6 and 7 open dialogs instead of screens and are checked separately below.
        assertEquals(".principal.Calculos_CLT", opened(main, R.id.btn_1));
        assertEquals(".principal.Abono_Salarial", opened(main, R.id.btn_2));
        assertEquals(".principal.Seg_Desemprego", opened(main, R.id.btn_3));
        assertEquals(".principal.Tabelas", opened(main, R.id.btn_5));
        assertEquals(".principal.News_Trabalhista", opened(main, R.id.btn_9));
        assertEquals(".principal.Licenca_Premium", opened(main, R.id.btn_8));

        AlertDialog mtp = dialogAfter(main, R.id.btn_4);
        assertEquals(main.getString(R.string.canal_atend_mtp), shadowOf(mtp).getMessage().toString());
        // The positive button of the MTP dialog opens the remote-configured service address in a
        // browser intent.
        press(mtp, AlertDialog.BUTTON_POSITIVE);
        Intent site = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals(RemoteConfigValues.getUrlCanalDeAtendimentoMtp(), site.getDataString());

        // The btn_6 dialog maps its negative button to the common doubts and its positive button
        // to the specific ones.
        press(dialogAfter(main, R.id.btn_6), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Duvidas_Comum_CLT.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        press(dialogAfter(main, R.id.btn_6), AlertDialog.BUTTON_POSITIVE);
        assertEquals(Duvidas_Especif_CLT.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        AlertDialog rating = dialogAfter(main, R.id.btn_7);
        assertEquals("Avalie este APP", shadowOf(rating).getTitle().toString());
        press(rating, AlertDialog.BUTTON_POSITIVE); // runs the review stand-in
        assertEquals("Avaliação completada com SUCESSO!", ShadowToast.getTextOfLatestToast());

        // Pressing back on the main page asks before leaving instead of closing the screen.
        main.onBackPressed();
        assertEquals("Deseja SAIR deste aplicativo?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void calculosCltListsTheTwentyThreeCalculators() {
        Activity main = Phone.mainPage();
        Phone.click(main, R.id.btn_1);
        Activity calculos = Phone.follow(main);
        // Entry i of the array belongs to button i + 1. Button 23 is not listed because it opens a
        // dialog.
        String[] screens = {"rescisao.Rescisao", "salario_liquido.SL", "outros.Salario_Hora", "outros.Salario_Prop",
                "outros.Salario_Familia", "outros.HE_DSR", "outros.Adic_Noturno", "outros.Media_HE",
                "outros.Horas_Sobreaviso", "outros.INSS", "outros.IRRF", "outros.IRPF_PLR", "outros.Ferias",
                "outros.Faltas_Injustif", "outros.Tempo_de_Trabalho", "outros.Aumento_Salarial",
                "outros.Decimo_Terceiro", "outros.Pericul", "outros.Insalub", "outros.VT", "outros.VA", "outros.FGTS"};
        for (int i = 0; i < screens.length; i++) {
            // The button ids are resolved by name at run time, so btn_1 to btn_22 must exist in
            // the layout under those names.
            int id = calculos.getResources().getIdentifier("btn_" + (i + 1), "id", calculos.getPackageName());
            assertEquals(".calculos." + screens[i], opened(calculos, id));
        }
        // The dialog of button 23 maps its positive button to the FGTS Saque-Aniversário
        // calculator and its negative button to its calendar.
        press(dialogAfter(calculos, R.id.btn_23), AlertDialog.BUTTON_POSITIVE);
        assertEquals(FGTS_Saque_Aniv.class.getName(), shadowOf(calculos).getNextStartedActivity().getComponent().getClassName());
        press(dialogAfter(calculos, R.id.btn_23), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Calend_FGTS_Saque_Aniv.class.getName(), shadowOf(calculos).getNextStartedActivity().getComponent().getClassName());
        assertTrue(calculos instanceof Calculos_CLT);

        // The Up arrow goes to the parent the manifest names (Robolectric records no navigateUpTo).
        assertTrue(shadowOf(calculos).clickMenuItem(android.R.id.home));
        // The parent comes from the manifest, so a change there changes where Up goes.
        assertEquals(MainPage.class.getName(), calculos.getParentActivityIntent().getComponent().getClassName());
    }
}
