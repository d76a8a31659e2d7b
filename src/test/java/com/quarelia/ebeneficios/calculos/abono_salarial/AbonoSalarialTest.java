/*
 * Drives the Abono Salarial screens under Robolectric through the Phone helpers. Each test opens
 * the menu from the main page, answers the wizard's dialogs by button text and fills calculator
 * fields and spinners. It then asserts on the texts of the screen the calculator opens. Clicks and
 * selections post work to the main looper, so the helpers idle it before the next step reads
 * state. Expected amounts rest on the default minimum wage of 1212.
 */
package com.quarelia.ebeneficios.calculos.abono_salarial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.calendarios.Calend_Saques_Abono;
import com.quarelia.ebeneficios.info.Duvidas_Abono_Salarial;
import com.quarelia.ebeneficios.principal.Abono_Salarial;

import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.util.List;

import app.labor.RemoteConfigValues;
import testutil.Phone;
import testutil.ShadowPdfDocument;

/** The Abono Salarial menu, the "Tenho direito?" wizard, both calculators and their results, RAIS, calendar, value table. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "pt-rBR")
public class AbonoSalarialTest {

    /**
     * The Abono Salarial menu, reached fresh for every test by pressing btn_2 on the main page.
     */
    private Activity menu;

    @Before
    public void openMenu() {
        Activity main = Phone.mainPage(); // Remote Config in-app defaults: base years 2019 / 2020, minimum wage 1212
        Phone.click(main, R.id.btn_2);
        menu = Phone.follow(main);
    }

    /** Presses the button with that text on the dialog shown last. */
    public static void press(String label) {
        // Checks positive, negative and neutral in that order and clicks the first whose text
        // matches. Idling afterwards lets the click's next dialog or screen appear before the
        // caller goes on; no match fails the test.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
            Button button = dialog.getButton(which);
            if (button != null && label.contentEquals(button.getText())) {
                button.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        fail("no button " + label);
    }

    /**
     * String.valueOf turns a missing message into the text "null", so a failed comparison still
     * reads clearly.
     */
    public static String shown() {
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void choose(Activity a, int spinnerId, int position) {
        ((Spinner) a.findViewById(spinnerId)).setSelection(position);
        // Selection callbacks can arrive through the looper, so it is run before anything is read.
        ShadowLooper.idleMainLooper();
    }

    /** Days from today to dd/MM/yyyy, as the result counts them (0 on the day itself). */
    static int daysTo(String date) {
        // The result is negative for past days, which is why a passed date is asserted with
        // -daysTo.
        String[] d = date.split("/");
        return Days.daysBetween(LocalDate.now(), new LocalDate(Integer.parseInt(d[2]), Integer.parseInt(d[1]), Integer.parseInt(d[0]))).getDays();
    }

    /**
     * Answers the eligibility questions in the order the wizard asks them. The last answer picks
     * one salary field for SIM or twelve monthly fields for NÃO, and the screen Phone.follow then
     * yields from the menu is returned.
     */
    private Activity wizardToCalc1(String benefit, String year, String sameSalary) {
        Phone.click(menu, R.id.btn_3);
        press(benefit);
        press(year);
        press("CALCULADORA 1");
        press("SIM");   // RAIS sent
        press("SIM");   // 5 years registered
        press("SIM");   // worked a month in the base year
        press("NÃO");   // average not above 2 minimum wages
        press(sameSalary);
        return Phone.follow(menu);
    }

    @Test
    public void rulesListTheirQuestionsAndTutorialShowsItsText() {
        Phone.click(menu, R.id.btn_1);
        Activity rules = Phone.follow(menu);
        assertTrue(rules instanceof Duvidas_Abono_Salarial);
        List<String> rows = Phone.rows(rules, R.id.Listview);
        assertEquals(8, rows.size());
        assertTrue(rows.get(0).startsWith(rules.getString(R.string.duvidas_Abono_lbl_Subtitulo1) + " | "));
        // Going back from the rules starts the menu explicitly rather than only finishing.
        rules.onBackPressed();
        assertEquals(Abono_Salarial.class.getName(), shadowOf(rules).getNextStartedActivity().getComponent().getClassName());

        Phone.click(menu, R.id.btn_2);
        assertTrue(shown().startsWith("Siga esta ORDEM"));
    }

    @Test
    public void pisCurrentYearOneSalaryEntitled() {
        Activity calc = wizardToCalc1("Abono PIS", "2020", "SIM");
        assertTrue(calc instanceof Calc_1);
        assertEquals(android.view.View.VISIBLE, calc.findViewById(R.id.ed_Salario).getVisibility()); // one salary, not twelve
        assertEquals(android.view.View.GONE, calc.findViewById(R.id.ed_Salario_1).getVisibility());
        assertEquals("Mês de Nascimento", text(calc, R.id.lbl_Titulo));
        choose(calc, R.id.sp_Nasc_Inscr, 3); // MARÇO
        Phone.type(calc, R.id.ed_Salario, "R$ 2.000,00");
        Phone.click(calc, R.id.btn_Calcular);
        Activity result = Phone.follow(calc);
        assertTrue(result instanceof Calc_Result1);
        // The same salary all year counts as 12 months of 30 days, 360, and pays the full 1212.
        assertEquals("360", text(result, R.id.lbl_Msg1));
        assertEquals("MARÇO", text(result, R.id.lbl_Msg2));
        // PIS 2020, born in March: 15/02/2022; the deadline 29/12/2022 has passed.
        assertEquals("15/02/2022\nJá passou " + -daysTo("15/02/2022") + " dias.", text(result, R.id.lbl_Msg3));
        assertEquals("29/12/2022", text(result, R.id.lbl_Msg4));
        assertTrue(text(result, R.id.lbl_Msg).contains("PERDEU a data"));
        assertEquals("R$ 2.000,00", text(result, R.id.lbl_Msg5));
        assertEquals("R$ 1.212,00", text(result, R.id.lbl_Msg6));
    }

    @Test
    public void pasepPreviousYearTwelveSalariesFinalZero() {
        Activity calc = wizardToCalc1("Abono PASEP", "2019", "NÃO");
        assertEquals(android.view.View.VISIBLE, calc.findViewById(R.id.ed_Salario_12).getVisibility());
        assertEquals("Nº Final da Inscrição", text(calc, R.id.lbl_Titulo));
        // Spinner position 1 is final 0, so positions run one above the digit; position 10 below
        // is final 9.
        choose(calc, R.id.sp_Nasc_Inscr, 1); // final 0
        int[] months = {R.id.ed_Salario_1, R.id.ed_Salario_2, R.id.ed_Salario_3, R.id.ed_Salario_4, R.id.ed_Salario_5, R.id.ed_Salario_6};
        // Only months 1 to 6 are filled, alternating 1400 and 1600. The six empty months count as
        // unworked, so 6 × 30 = 180 days, the average is 1500 and the value is 6/12 × 1212 = 606.
        for (int i = 0; i < months.length; i++) Phone.type(calc, months[i], i % 2 == 0 ? "R$ 1.400,00" : "R$ 1.600,00");
        Phone.click(calc, R.id.btn_Calcular);
        Activity result = Phone.follow(calc);
        assertTrue(result instanceof Calc_Result1);
        assertEquals("180", text(result, R.id.lbl_Msg1));          // 6 months worked
        assertEquals("0", text(result, R.id.lbl_Msg2));
        assertTrue(text(result, R.id.lbl_Msg3).startsWith("16/07/2020")); // final 0 of base year 2019
        assertEquals("30/06/2021", text(result, R.id.lbl_Msg4));
        assertEquals("R$ 1.500,00", text(result, R.id.lbl_Msg5));
        assertEquals("R$ 606,00", text(result, R.id.lbl_Msg6));     // 6/12 of 1212
    }

    @Test
    public void averageAboveTwoMinimumWagesListsTheRequirements() {
        Activity calc = wizardToCalc1("Abono PIS", "2019", "SIM");
        choose(calc, R.id.sp_Nasc_Inscr, 12);
        Phone.type(calc, R.id.ed_Salario, "R$ 2.424,01"); // 1 cent above 2 x 1212
        Phone.click(calc, R.id.btn_Calcular);
        Activity result = Phone.follow(calc);
        assertTrue(result instanceof Calc_Result2);
        List<String> rows = Phone.rows(result, R.id.Listview);
        // Above twice 1212 = 2424.00, the result lists six requirements, and the fourth names that
        // limit.
        assertEquals(6, rows.size());
        assertTrue(rows.get(3).contains("R$ 2.424,00"));
    }

    @Test
    public void aDisqualifyingAnswerEndsTheWizard() {
        Phone.click(menu, R.id.btn_3);
        press("Abono PIS");
        press("2020");
        press("CALCULADORA 1");
        press("SIM");
        press("NÃO"); // not 5 years in the PIS
        assertTrue(shown().startsWith("Infelizmente você NÃO TEM DIREITO!"));
        // No screen starts after the disqualifying answer; only the notice dialog is left.
        assertEquals(null, shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void calculator2DaysAndDigitGiveTheValueAndDate() {
        Phone.click(menu, R.id.btn_3);
        press("Abono PASEP");
        press("2020");
        press("CALCULADORA 2");
        Activity calc = Phone.follow(menu);
        assertTrue(calc instanceof Calc_2);
        Phone.click(calc, R.id.rb1_Sim);
        Phone.click(calc, R.id.rb3_Nao); // salary not above 2 minimum wages
        Phone.click(calc, R.id.rb4_Sim); // RAIS sent
        // 5 months and 20 days count as 5 × 30 + 20 = 170 days, inside the band that pays six
        // months.
        Phone.type(calc, R.id.ed_Meses, "5");
        Phone.type(calc, R.id.ed_Dias, "20");
        choose(calc, R.id.sp_Nascimento, 10); // final 9
        Phone.click(calc, R.id.btn_Calcular);
        Activity result = Phone.follow(calc);
        assertTrue(result instanceof Calc_Result1);
        assertEquals("170", text(result, R.id.lbl_Msg1));
        assertEquals("9", text(result, R.id.lbl_Msg2));
        assertTrue(text(result, R.id.lbl_Msg3).startsWith("24/02/2022"));
        // Calculator 2 takes no salary, so the average line is hidden.
        assertEquals(android.view.View.GONE, result.findViewById(R.id.lbl_Msg5).getVisibility());
        assertEquals("R$ 606,00", text(result, R.id.lbl_Msg6)); // 165-194 days: 6 months

        // The same calculator, submitted again with the salary above the limit, now leads to the
        // requirements list.
        Phone.click(calc, R.id.rb3_Sim); // salary above 2 minimum wages
        Phone.click(calc, R.id.btn_Calcular);
        assertTrue(Phone.follow(calc) instanceof Calc_Result2);

        Phone.click(menu, R.id.btn_3);
        press("Abono PASEP");
        press("2019"); // the previous base year pairs finals 6 e 7 and 8 e 9
        press("CALCULADORA 2");
        calc = Phone.follow(menu);
        Phone.click(calc, R.id.rb1_Sim);
        Phone.click(calc, R.id.rb3_Nao);
        Phone.click(calc, R.id.rb4_Sim);
        // Twelve months and no extra days pay the full 1212. Position 7 is final 6, shown as part
        // of its pair.
        Phone.type(calc, R.id.ed_Meses, "12");
        choose(calc, R.id.sp_Nascimento, 7);
        Phone.click(calc, R.id.btn_Calcular);
        result = Phone.follow(calc);
        assertEquals("6 e 7", text(result, R.id.lbl_Msg2));
        assertTrue(text(result, R.id.lbl_Msg3).startsWith("14/10/2020"));
        assertEquals("R$ 1.212,00", text(result, R.id.lbl_Msg6));
    }

    @Test
    @Config(shadows = ShadowPdfDocument.class)
    public void resultSavesItsPdfTwice() {
        Activity calc = wizardToCalc1("Abono PIS", "2020", "SIM");
        choose(calc, R.id.sp_Nasc_Inscr, 1);
        Phone.type(calc, R.id.ed_Salario, "R$ 1.500,00");
        Phone.click(calc, R.id.btn_Calcular);
        Activity result = Phone.follow(calc);
        // Saving twice checks that each save opens a fresh create-document picker for a PDF and
        // writes a one-page file to the returned uri. The second file must therefore carry no page
        // left over from the first.
        for (int i = 0; i < 2; i++) {
            Phone.click(result, R.id.btn_Salvar);
            Intent pick = shadowOf(result).getNextStartedActivity();
            assertEquals(Intent.ACTION_CREATE_DOCUMENT, pick.getAction());
            assertEquals("application/pdf", pick.getType());
            android.net.Uri uri = android.net.Uri.parse("content://docs/abono" + i + ".pdf");
            ByteArrayOutputStream file = new ByteArrayOutputStream();
            // The stream is registered for the uri before the result is delivered, since the
            // assertion right after receiveResult expects the file already written.
            shadowOf(result.getContentResolver()).registerOutputStream(uri, file);
            shadowOf(result).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
            assertTrue(file.toString().startsWith("%PDF\npage 1\n")); // one page each time
            assertTrue(file.toString().contains("ABONO SALARIAL A RECEBER ....: R$ 1.212,00"));
        }
    }

    @Test
    public void raisDialogOpensTheConsultationPage() {
        Phone.click(menu, R.id.btn_4);
        assertEquals(menu.getString(R.string.rais_atention), shown());
        // CONSULTAR must open the RAIS consultation address from the remote values through a view
        // intent.
        press("CONSULTAR");
        Intent web = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(RemoteConfigValues.getUrlConsultarRaisTrabalhador(), web.getDataString());
    }

    @Test
    public void calendarShowsTheDateOfTheChosenDigitOrMonth() {
        Phone.click(menu, R.id.btn_5);
        press("Abono PASEP");
        press("2019");
        Activity cal = Phone.follow(menu);
        assertTrue(cal instanceof Calend_Saques_Abono);
        choose(cal, R.id.sp_Nasc_Inscr, 1); // final 0
        assertEquals("16/07/2020", text(cal, R.id.lbl_Msg1));
        // For this base year finals 8 and 9 share one date, so position 8 covers both.
        choose(cal, R.id.sp_Nasc_Inscr, 8); // finals 8 e 9
        assertEquals("04/11/2020", text(cal, R.id.lbl_Msg1));
        assertEquals("30/06/2021", text(cal, R.id.lbl_Msg2));

        Phone.click(menu, R.id.btn_5);
        press("Abono PIS");
        press("2020");
        cal = Phone.follow(menu);
        choose(cal, R.id.sp_Nasc_Inscr, 12); // December
        assertEquals("31/03/2022", text(cal, R.id.lbl_Msg1));

        Phone.click(menu, R.id.btn_5);
        press("Abono PIS");
        // Base year 2021 answers with a notice dialog, and the test checks only how its text
        // begins.
        press("2021");
        assertTrue(shown().startsWith("O calendário de saque para TRABALHADORES do ANO-BASE 2021"));
    }

    @Test
    public void valueTableListsOneToTwelveMonths() {
        Phone.click(menu, R.id.btn_6);
        Activity table = Phone.follow(menu);
        List<String> rows = Phone.rows(table, R.id.lv_Valores);
        assertEquals(12, rows.size());
        // Each month worked is worth 1212 / 12 = 101, so row n shows n × 101.
        assertEquals("1 | 101,00", rows.get(0));
        assertEquals("12 | 1.212,00", rows.get(11));
    }

    @Test
    public void offlineTheMenuOnlyAlerts() {
        // With the connection off, starting the menu shows the no-internet alert, and its buttons
        // start nothing.
        Phone.offline(true);
        Activity offline = Phone.start(Abono_Salarial.class);
        assertEquals(offline.getString(R.string.app_msg_internet), shown());
        Phone.click(offline, R.id.btn_6);
        assertEquals(null, shadowOf(offline).getNextStartedActivity());
    }
}
