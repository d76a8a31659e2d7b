/*
 * Drives the termination flow end to end under Robolectric. form() walks the menus and types the
 * salary, calc() fills one termination and follows Calcular to the result screen, and the tests
 * read the result's text views, its saved PDF and its pie chart. Money fields take their digits as
 * cents, so "300000" becomes R$ 3.000,00. Several tests reuse one form activity across calc calls,
 * so every value typed or clicked earlier stays in place unless a later call overwrites it, which
 * is why some calls type "0" back into fields. Purchases added by the chart test are cleared after
 * every test.
 */
package com.quarelia.ebeneficios.calculos.rescisao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.Calculos_CLT;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

import testutil.Phone;
import testutil.ShadowPdfDocument;

/** The termination (Calculos_CLT → Rescisao → result, PDF, chart), salary R$ 3.000,00. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "pt-rBR", shadows = ShadowPdfDocument.class)
public class RescisaoTest {

    @After
    public void noPurchase() {
        // Clears the premium purchase the chart test adds, so each test starts without one and the
        // Gráfico button takes the free path.
        BillingClient.clearTestPurchases();
    }

    /** Main menu → Cálculos CLT → Rescisão, with salary 3.000,00 and one dependant typed. */
    private static Activity form() {
        // Each step clicks the first button of the current screen and follows the activity it
        // starts: main page, then the CLT menu, then the termination form.
        Activity main = Phone.mainPage();
        Phone.click(main, R.id.btn_1);
        Activity clt = Phone.follow(main);
        Phone.click(clt, R.id.btn_1);
        Activity form = Phone.follow(clt);
        // Typed as cents: 300000 shows as R$ 3.000,00, the salary every expected figure in this
        // class is built on, or 100,00 per day over a 30-day month.
        Phone.type(form, R.id.ed_Salario, "300000");
        Phone.type(form, R.id.ed_Dependentes, "1");
        return form;
    }

    /** Picks the termination type, types the dates and the other (id, text) pairs — a null text clicks — and presses Calcular. */
    private static Activity calc(Activity form, int code, String admission, String dismissal, Object... more) {
        ((Spinner) form.findViewById(R.id.sp_DISPENSA)).setSelection(code);
        // The spinner's selection listener runs on the main looper; idling it here lets the form
        // show or hide the fields tied to the termination type before the dates and extra fields
        // are typed.
        ShadowLooper.idleMainLooper();
        Phone.type(form, R.id.ed_Admissao, admission);
        Phone.type(form, R.id.ed_Demissao, dismissal);
        // more must hold (view id, text) pairs, so its length must be even; a null text clicks the
        // view instead of typing, which is how checkboxes and radio buttons are chosen.
        for (int i = 0; i < more.length; i += 2) {
            // The id is unboxed from Object, so every even slot must be an Integer.
            if (more[i + 1] == null) Phone.click(form, (Integer) more[i]);
            else Phone.type(form, (Integer) more[i], (String) more[i + 1]);
        }
        // Pressing Calcular on the same form again recalculates with everything left from earlier
        // calls.
        Phone.click(form, R.id.btn_Calcular);
        // When validation fails nothing is started, and the error tests expect null here.
        return Phone.follow(form);
    }

    private static String t(Activity screen, int id) {
        // Works for edit fields as well as labels, since both are TextViews.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void rows(Activity result, Object... idText) {
        // idText alternates view id and expected text; the pairs are asserted in order, so the
        // first mismatch stops the test.
        for (int i = 0; i < idText.length; i += 2) assertEquals(idText[i + 1], t(result, (Integer) idText[i]));
    }

    private static void totals(Activity result, String gross, String discounts, String net) {
        // In every run below net equals gross minus discounts, e.g. 12.350,00 − 855,83 =
        // 11.494,17.
        rows(result, R.id.txt_Bruto, gross, R.id.txt_Descontos, discounts, R.id.txt_Liquido, net);
    }

    private static String message() {
        // Reads the newest AlertDialog; older dialogs are not cleared, so a step that shows no new
        // dialog would be checked against the previous message.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** 02/01/2022 → 29/02/2024: 2 years, dismissal on the last day of a leap February. */
    private static Activity dismissalWithoutCause(Activity form) {
        // Spinner position 1 with indemnified notice and one overdue vacation period; the PDF and
        // chart tests reuse it so their figures match the ones asserted in the first test.
        return calc(form, 1, "02/01/2022", "29/02/2024", R.id.cb_Indenizado, null, R.id.ed_Ferias_Vencidas, "1");
    }

    @Test
    public void dismissalWithoutCauseWithIndemnifiedNotice() {
        Activity result = dismissalWithoutCause(form());
        // Notice of 36 days is 3.000,00 / 30 × 36 = 3.600,00, and the projected date 05/04/2024 is
        // 29/02/2024 plus 36 days; payment falls ten days after that, on 15/04/2024.
        rows(result, R.id.txt_Receber_Rescisao, "15/04/2024", R.id.txt_Dt_AP_Projetado, "05/04/2024",
                R.id.lbl_Saldo_Salario, "Saldo de Salário (29 dias)", R.id.txt_Saldo_Salario, "R$ 3.000,00",
                R.id.lbl_Ferias_Prop, "Férias Proporcionais 2/12 (5 dias)", R.id.txt_Ferias_Prop, "R$ 500,00",
                R.id.txt_1_Terco_Ferias_Prop, "R$ 166,67", R.id.txt_Ferias_Ind, "R$ 250,00", R.id.txt_Ferias_Venc, "R$ 3.000,00",
                R.id.lbl_13_Prop, "13º Salário (2/12 ávos)", R.id.txt_13_Salario, "R$ 500,00", R.id.txt_13_Salario_Ind, "R$ 250,00",
                R.id.lbl_Aviso_Previo_Ind1, "Aviso Prévio + Indenização 36 dias), Lei 12506/2011", R.id.txt_Aviso_Previo_Ind2, "R$ 3.600,00",
                R.id.txt_INSS, "R$ 760,18", R.id.txt_INSS_13, "R$ 37,50", R.id.txt_Base_Calculo_IRRF, "R$ 2.679,40",
                R.id.lbl_IRRF, "IRRF (7,5 %)", R.id.txt_IRRF, "R$ 58,15", R.id.txt_FGTS, "R$ 353,33");
        // Discounts are the three taxes alone: 760,18 + 37,50 + 58,15 = 855,83.
        totals(result, "R$ 12.350,00", "R$ 855,83", "R$ 11.494,17");
        assertEquals(View.VISIBLE, result.findViewById(R.id.lbl_OBS_FGTS).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.txt_AP_Nao_Cumprido).getVisibility());
        assertEquals(1212.0, app.schedule.WorkScheduleConfig.getSalarioMinimo(), 0); // other screens' minimum wage kept

        // The switch reveals the block that echoes the entered data back, including the overdue
        // vacations typed as 1.
        Phone.click(result, R.id.sw_Chave);
        assertEquals(View.VISIBLE, result.findViewById(R.id.LL_INSERIDOS1).getVisibility());
        rows(result, R.id.txt_Salario, "R$ 3.000,00", R.id.txt_Num_Ferias_Venc, "1");
        // The label opens a help dialog whose text is exactly the string resource.
        Phone.click(result, R.id.lbl_Ajuda_Art477_478);
        assertEquals(result.getString(R.string.ajuda_art_477_478), message());
        // Back does not just finish: it starts the CLT menu, which is read as the next started
        // activity.
        result.onBackPressed();
        assertEquals(Calculos_CLT.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachTerminationTypeGetsItsOwnEarnings() {
        Activity form = form();
        // Position 0 on the same form; the overdue vacation is typed again so this run carries it
        // too.
        Activity resignation = calc(form, 0, "02/01/2022", "29/02/2024", R.id.ed_Ferias_Vencidas, "1");
        rows(resignation, R.id.lbl_Aviso_Previo_Ind1, "Aviso Prévio 6 dias, Lei 12506/2011", R.id.txt_INSS, "R$ 341,00",
                R.id.txt_13_Salario_Ind, "R$ 0,00");
        totals(resignation, "R$ 8.166,67", "R$ 488,49", "R$ 7.678,18");

        // Position 2: no proportional vacations or 13th, payment due 10 days after dismissal
        // (29/02 + 10 = 10/03/2024), and FGTS 240,00 = 8 % of 3.000,00.
        Activity forCause = calc(form, 2, "02/01/2022", "29/02/2024");
        rows(forCause, R.id.txt_Receber_Rescisao, "10/03/2024", R.id.txt_Ferias_Prop, "R$ 0,00", R.id.lbl_13_Prop, "13º Salário (0/12 ávos)", R.id.txt_13_Salario, "R$ 0,00",
                R.id.txt_INSS, "R$ 269,00", R.id.txt_IRRF, "R$ 47,81", R.id.txt_FGTS, "R$ 240,00");
        totals(forCause, "R$ 7.000,00", "R$ 316,81", "R$ 6.683,19");
        assertEquals(View.GONE, forCause.findViewById(R.id.txt_AP_Nao_Cumprido).getVisibility());

        // The notice here is half the 3.600,00 of position 1: 1.800,00.
        Activity agreement = calc(form, 7, "02/01/2022", "29/02/2024");
        rows(agreement, R.id.txt_Aviso_Previo_Ind2, "R$ 1.800,00", R.id.txt_Ferias_Ind, "R$ 250,00",
                R.id.txt_13_Salario_Ind, "R$ 250,00", R.id.txt_INSS, "R$ 508,18");
        totals(agreement, "R$ 10.550,00", "R$ 630,59", "R$ 9.919,41");
        assertTrue(t(agreement, R.id.lbl_OBS_FGTS).contains("80% do saldo FGTS e 20% de MULTA"));

        // End of a fixed-term contract; the hidden overdue-vacation field still says 1 from above.
        Activity fixedTerm = calc(form, 3, "01/12/2022", "28/02/2023", R.id.ed_Gasto_VT, "20000");
        rows(fixedTerm, R.id.lbl_Saldo_Salario, "Saldo de Salário (28 dias)", R.id.txt_Saldo_Salario, "R$ 3.000,00",
                R.id.lbl_Ferias_Prop, "Férias Proporcionais 3/12 (7 dias)", R.id.txt_Ferias_Venc, "R$ 0,00",
                R.id.txt_VT, "R$ 180,00", R.id.txt_Receber_Rescisao, "10/03/2023");
        totals(fixedTerm, "R$ 4.500,00", "R$ 619,79", "R$ 3.880,21");
        assertTrue(t(fixedTerm, R.id.lbl_Termos_da_Rescisao).startsWith("RESCISÃO conforme os termos da CLT"));

        // Early ends of the fixed term: half the days left (Art. 479 paid, Art. 480 deducted).
        Activity byEmployer = calc(form, 4, "01/12/2022", "10/02/2023", R.id.ed_Fim_Contrato, "28/02/2023");
        rows(byEmployer, R.id.txt_Artigo_479, "R$ 950,00", R.id.txt_Saldo_Salario, "R$ 1.071,43", R.id.txt_13_Salario, "R$ 250,00");
        totals(byEmployer, "R$ 2.938,10", "R$ 279,11", "R$ 2.658,99");
        // Position 5 keeps the end date typed in the previous call; against that run gross drops
        // and discounts rise by exactly 950,00: 2.938,10 − 950,00 = 1.988,10 and 279,11 + 950,00 =
        // 1.229,11.
        Activity byEmployee = calc(form, 5, "01/12/2022", "10/02/2023");
        rows(byEmployee, R.id.txt_Artigo_480, "R$ 950,00");
        totals(byEmployee, "R$ 1.988,10", "R$ 1.229,11", "R$ 758,99");

        // Death, with hazard pay and 10 weekday overtime hours.
        Activity death = calc(form, 6, "10/03/2021", "20/02/2023", R.id.ed_Ferias_Vencidas, "0", R.id.rb3, null, R.id.ed_Qtde_HE_Seg_Sex, "10");
        rows(death, R.id.txt_Pericul, "R$ 642,86", R.id.txt_Total_HE_Seg_Sex, "R$ 248,38", R.id.txt_Total_DSR, "R$ 38,21",
                R.id.lbl_Ferias_Prop, "Férias Proporcionais 11/12 (27 dias)", R.id.txt_Ferias_Prop, "R$ 3.575,00", R.id.txt_INSS, "R$ 277,68");
        totals(death, "R$ 8.488,97", "R$ 851,24", "R$ 7.637,73");
    }

    @Test
    public void noticeTypesMonthsCountedAndDiscounts() {
        Activity form = form();
        // With worked notice, payment is due the day after dismissal, 01/03/2024.
        Activity worked = calc(form, 1, "02/01/2022", "29/02/2024", R.id.cb_Trabalhado, null);
        rows(worked, R.id.txt_Aviso_Previo_Ind2, "R$ 600,00", R.id.txt_Receber_Rescisao, "01/03/2024");
        // Released from notice: payment due 10 days after dismissal and the notice amount left
        // empty.
        Activity released = calc(form, 0, "02/01/2022", "29/02/2024", R.id.cb_Liberado, null);
        rows(released, R.id.txt_Receber_Rescisao, "10/03/2024", R.id.txt_Aviso_Previo_Ind2, "");
        // Unserved notice shows one month's salary, 3.000,00, on a row that is otherwise hidden.
        Activity notServed = calc(form, 0, "02/01/2022", "29/02/2024", R.id.cb_Nao_Cumprido, null);
        rows(notServed, R.id.txt_AP_Nao_Cumprido, "R$ 3.000,00");
        assertEquals(View.VISIBLE, notServed.findViewById(R.id.lbl_AP_Nao_Cumprido).getVisibility());

        // 12 months and 18 days: one twelfth of vacations; 12 months and 10 days: none.
        rows(calc(form, 0, "02/01/2023", "20/01/2024", R.id.cb_Trabalhado, null), R.id.lbl_Ferias_Prop, "Férias Proporcionais 1/12 (2 dias)");
        rows(calc(form, 0, "02/01/2023", "12/01/2024"), R.id.lbl_Ferias_Prop, "Férias Proporcionais 0/12 (0 dias)");
        // Within one year, from 01/03 to 20/08: March to August.
        rows(calc(form, 0, "01/03/2023", "20/08/2023"), R.id.lbl_13_Prop, "13º Salário (6/12 ávos)", R.id.lbl_Ferias_Prop, "Férias Proporcionais 6/12 (15 dias)");
        // 11 months and 20 days round up to 12/12 once; in and out within January, the 22 days worked.
        rows(calc(form, 0, "01/02/2023", "20/01/2024"), R.id.lbl_Ferias_Prop, "Férias Proporcionais 12/12 (30 dias)");
        // 31 − 10 + 1 = 22 days, paid at 3.000,00 / 30 = 100,00 a day even in a 31-day January.
        rows(calc(form, 0, "10/01/2024", "31/01/2024"), R.id.lbl_Saldo_Salario, "Saldo de Salário (22 dias)", R.id.txt_Saldo_Salario, "R$ 2.200,00");

        // Two absences are deducted only when "Sim" is chosen; the DSR adds one day per week.
        Activity kept = calc(form, 0, "02/01/2022", "29/02/2024", R.id.cb_Trabalhado, null, R.id.ed_Faltas, "2");
        // Two absences are typed but nothing is deducted, since "Sim" is not chosen.
        rows(kept, R.id.txt_Faltas_DESC, "R$ 0,00", R.id.txt_Liquido, "R$ 3.678,18");
        Activity absences = calc(form, 0, "02/01/2022", "29/02/2024", R.id.rb_Faltas_Sim, null, R.id.rb_DSR_Sim, null);
        // The 2 absences typed in the previous call are still in the field; net falls by 3.678,18
        // − 3.378,18 = 300,00, that is 200,00 for the absences plus one 100,00 rest day.
        rows(absences, R.id.txt_Faltas_DESC, "R$ 200,00", R.id.txt_Liquido, "R$ 3.378,18");

        // Amounts in cents: health 100,00, other 50,00, meal voucher 22 × 25,00 × 20 % = 110,00,
        // so net falls by 260,00 to 3.118,18.
        rows(calc(form, 0, "02/01/2022", "29/02/2024", R.id.ed_Gastos_Saude, "10000", R.id.ed_Outros_Descontos, "5000",
                R.id.ed_Qtde_VR, "22", R.id.ed_Valor_VR, "2500"), R.id.txt_VA, "R$ 110,00", R.id.txt_Gastos_Saude, "R$ 100,00",
                R.id.txt_Outros_Desc, "R$ 50,00", R.id.txt_Liquido, "R$ 3.118,18");
        // Earlier deductions are set back to 0, leaving the 10.000,00 advance on top of the 316,81
        // for-cause discounts: 10.316,81, more than is paid, so the negative-net row appears.
        Activity negative = calc(form, 2, "02/01/2022", "29/02/2024", R.id.ed_Faltas, "0", R.id.ed_Gastos_Saude, "0",
                R.id.ed_Outros_Descontos, "0", R.id.ed_Adiantamentos, "1000000");
        assertEquals(View.VISIBLE, negative.findViewById(R.id.TableRow_Liquido_Negativo).getVisibility());
        rows(negative, R.id.txt_Liquido_Negativo, "R$ 7.316,81", R.id.txt_Descontos, "R$ 10.316,81");
        // Alimony is charged on what is paid; more than 20 years of service give the 90-day maximum notice.
        rows(calc(form, 2, "02/01/2022", "29/02/2024", R.id.ed_Adiantamentos, "0", R.id.ed_Perc_Pensao, "10"), R.id.txt_Pensao, "R$ 273,10");
        // More than 20 years: 90 days × 100,00 = 9.000,00; the alimony percent is reset so it is
        // not charged.
        rows(calc(form, 1, "01/01/2000", "10/01/2024", R.id.cb_Indenizado, null, R.id.ed_Perc_Pensao, "0"), R.id.txt_Aviso_Previo_Ind2, "R$ 9.000,00");
    }

    @Test
    public void formErrorsGetTheirMessageAndNoResult() {
        Activity form = form();
        // Empty dates fail with a toast, not a dialog; each later call repairs the field that
        // failed before and breaks another, so each message belongs to the newly invalid field.
        assertNull(calc(form, 1, "", ""));
        assertEquals("DATAS de ADMISSÃO, DEMISSÃO ou FIM DE CONTRATO inválidas!", ShadowToast.getTextOfLatestToast());
        assertNull(calc(form, 1, "10/05/2023", "01/05/2023"));
        assertEquals("A data de DEMISSÃO não pode ser anterior a data de ADMISSÃO!", message());
        // Position 3 over six months is rejected as too long for that contract type.
        assertNull(calc(form, 3, "01/01/2023", "30/06/2023"));
        assertTrue(message().contains("CONTRATO DE EXPERIÊNCIA não pode ter duração maior"));
        assertNull(calc(form, 1, "01/01/2023", "30/06/2023", R.id.ed_Ferias_Vencidas, "2"));
        assertEquals("A qtde de FÉRIAS VENCIDAS é maior que o TEMPO TRABALHADO!", message());
        // Overdue vacations go back to 0 so the zero salary is the reported error.
        assertNull(calc(form, 1, "01/01/2023", "30/06/2023", R.id.ed_Ferias_Vencidas, "0", R.id.ed_Salario, "0"));
        assertEquals("Salário INVÁLIDO!", message());
        // rb5 is chosen with no grade.
        assertNull(calc(form, 1, "01/01/2023", "30/06/2023", R.id.ed_Salario, "300000", R.id.rb5, null));
        assertEquals("Grau de INSALUBRIDADE inválido!", message());
        // rb6 supplies a grade, so the voucher percent of 25 is what fails.
        assertNull(calc(form, 1, "01/01/2023", "30/06/2023", R.id.rb6, null, R.id.ed_Perc_VR, "25"));
        assertTrue(message().startsWith("Percentual do VALE ALIMENTAÇÃO inválido!"));
        // With the connection marked offline, Calcular on the same form shows the no-connection
        // dialog.
        Phone.offline(true);
        Phone.click(form, R.id.btn_Calcular);
        assertTrue(message().startsWith("Sem CONEXÃO Internet!"));
    }

    /** Salvar → the system file picker → a document the test hands back; returns what the PDF holds. */
    private static String save(Activity result, int n) {
        // Salvar opens the system create-document picker for a PDF.
        Phone.click(result, R.id.btn_Salvar);
        Intent picker = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.getAction());
        assertEquals("application/pdf", picker.getType());
        // Each save gets its own document name and stream.
        Uri file = Uri.parse("content://com.android.externalstorage.documents/document/primary%3Arescisao" + n + ".pdf");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Anything the app writes to this URI through the content resolver lands in bytes.
        shadowOf(result.getContentResolver()).registerOutputStream(file, bytes);
        // Returns the picker result as if the user chose the file, which makes the app write the
        // PDF.
        shadowOf(result).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals("Arquivo PDF gravado com SUCESSO!", ShadowToast.getTextOfLatestToast());
        String pdf = bytes.toString();
        // The shadow PDF is read as text; page 3 present and page 4 absent means exactly three
        // pages.
        assertTrue(pdf.contains("page 3") && !pdf.contains("page 4"));
        return pdf;
    }

    @Test
    public void savesTheThreePagePdfTwice() {
        Activity form = form();
        Activity result = dismissalWithoutCause(form);
        // Saving twice from one result screen shows a second save works after the first.
        for (int n = 1; n <= 2; n++) {
            String pdf = save(result, n);
            assertTrue(pdf.contains("Saldo de Salário (29 dias) ...........: \nR$   3.000,00"));
            assertTrue(pdf.contains("VALOR BRUTO .:  12.350,00") && pdf.contains("VALOR LÍQUIDO:  11.494,17"));
            assertTrue(pdf.contains("Além do valor LÍQUIDO, o trabalhador tem direito ao saque do SALDO FGTS e 40% de MULTA"));
        }
        // Early end by the employer adds the contract end date and the Art. 479 line to the PDF.
        String early = save(calc(form, 4, "01/12/2022", "10/02/2023", R.id.ed_Fim_Contrato, "28/02/2023"), 3);
        assertTrue(early.contains("Data Final do Contrato ...............: \n28/02/2023"));
        assertTrue(early.contains(form.getString(R.string.resultado_lbl_Artigo_479) + " \nR$     950,00"));
        assertTrue(early.contains("RESCISÃO conforme o Artigo 479 da CLT"));
        // The agreement PDF lists the indemnified vacations as 01/12.
        String agreement = save(calc(form, 7, "02/01/2022", "29/02/2024"), 4);
        assertTrue(agreement.contains("Férias Indenizadas (01/12 ávos) ......: \nR$     250,00"));
    }

    @Test
    public void chartIsOfferedWhenFreeAndDrawnForPremium() {
        Activity free = dismissalWithoutCause(form());
        Phone.click(free, R.id.btn_Grafico);
        // Without a purchase the button offers the premium version and starts nothing.
        assertEquals(free.getString(R.string.premium_version), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertNull(shadowOf(free).getNextStartedActivity());

        // The purchase is added before a new form is opened, and the chart run goes through those
        // new screens.
        BillingClient.addTestPurchase("premium_clt_mensal");
        Activity form = form();
        Activity premium = dismissalWithoutCause(form);
        Phone.click(premium, R.id.btn_Grafico);
        Activity chart = Phone.follow(premium);
        PieChart pie = (PieChart) ((android.view.ViewGroup) chart.findViewById(android.R.id.content)).getChildAt(0);
        float[] slices = new float[4];
        // Slices are placed by x index: 0 gross, 1 discounts, 2 net, 3 FGTS, the same figures the
        // first test asserts.
        for (Entry e : pie.getData().getDataSet().getYVals()) slices[e.getXIndex()] = e.getVal();
        assertEquals(12350f, slices[0], 0.01);
        assertEquals(855.83f, slices[1], 0.01);
        assertEquals(11494.17f, slices[2], 0.01);
        assertEquals(353.33f, slices[3], 0.01);
        // Retypes 400.000,00 on the same form; a gross above a million is still charted.
        Phone.type(form, R.id.ed_Salario, "40000000");
        Activity millions = dismissalWithoutCause(form);
        Phone.click(millions, R.id.btn_Grafico);
        pie = (PieChart) ((android.view.ViewGroup) Phone.follow(millions).findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1646666.67f, pie.getData().getDataSet().getYVals().get(0).getVal(), 1);
        chart.onBackPressed();
        // Back from the chart starts the result screen again.
        assertEquals(Rescisao_Resultado.class.getName(), shadowOf(chart).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void limparAjudaAndBack() {
        Activity form = form();
        // The date field masks plain digits: 02012022 shows as 02/01/2022.
        Phone.type(form, R.id.ed_Admissao, "02012022");
        assertEquals("02/01/2022", t(form, R.id.ed_Admissao));
        ((Spinner) form.findViewById(R.id.sp_DISPENSA)).setSelection(3);
        ShadowLooper.idleMainLooper();
        // Position 3 shows the contract end date field.
        assertEquals(View.VISIBLE, form.findViewById(R.id.ed_Fim_Contrato).getVisibility());
        // Limpar resets the form; idling runs the spinner listener so the end date field hides
        // again.
        Phone.click(form, R.id.btn_Limpar);
        ShadowLooper.idleMainLooper();
        // Defaults: empty date, zero salary, no dependants, voucher percent 20, spinner back at
        // position 1.
        rows(form, R.id.ed_Admissao, "", R.id.ed_Salario, "R$ 0,00", R.id.ed_Dependentes, "0", R.id.ed_Perc_VR, "20");
        assertEquals(1, ((Spinner) form.findViewById(R.id.sp_DISPENSA)).getSelectedItemPosition());
        assertEquals(View.GONE, form.findViewById(R.id.ed_Fim_Contrato).getVisibility());

        Phone.click(form, R.id.btn_Ajuda);
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        // Help text names overdue vacations and includes the admission-date help string.
        assertTrue(message().contains("FÉRIAS VENCIDAS") && message().contains(form.getString(R.string.ajuda_dt_admissao)));
        help.dismiss();
        // Back from the form also starts the CLT menu.
        form.onBackPressed();
        assertEquals(Calculos_CLT.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }
}
