/*
 * Runs the net-salary calculation as a user does, from the main menu through the form to the
 * result screen, then checks its values, its PDF and its premium chart. openSL reuses one main
 * page per test, fullMonth types the full-month case, and calc presses Calcular and returns the
 * started screen, or null when validation fails. Money fields take digits as cents, so "300000" is
 * 3.000,00. Tests that change settings or add a purchase build a fresh main page before the next
 * openSL, and purchases are cleared after every test.
 */
package com.quarelia.ebeneficios.calculos.salario_liquido;

import static testutil.Phone.text;
import static testutil.Phone.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.Calculos_CLT;
import com.quarelia.ebeneficios.principal.Licenca_Premium;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import testutil.Phone;
import testutil.ShadowPdfDocument;

/**
 * Salário Líquido run as a user runs it (MainPage → Calculos_CLT → btn_2 → SL → Calcular
 * → SL_Resultado), with the settings of a first launch (HE 50/50/100 %, night 20 %, DSR 26/4, base
 * M) and the INSS/IRRF tables of remote_config_defaults (minimum wage 1.212,00). Figures by hand:
 * 3.000,00 + periculosidade 900,00 = 3.900,00; hour 3.900/220 = 17,7273; HE 10 h × 1,5 = 265,91,
 * 2 h × 1,5 = 53,18, 1 h × 2 = 35,45; night 20 h × 20 % = 70,91; DSR (354,55/26 × 4) = 54,55;
 * gross 4.380,00; INSS 4.380 × 14 % − 163,82 = 449,38; IRRF base 4.380 − 449,38 − 189,59 = 3.741,03,
 * × 15 % − 354,80 = 206,35; VT 250 capped at 6 % = 180,00; VR 22 × 25 × 20 % = 110,00;
 * net 3.434,27; FGTS 8 % = 350,40.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "pt-rBR")
public class SalarioLiquidoTest {

    /**
     * Main page shared by openSL within one test; a new test class instance per test starts it as
     * null.
     */
    private Activity main;

    @After
    public void noPurchases() {
        // Removes the annual premium purchase so the next test starts on the free path.
        BillingClient.clearTestPurchases();
    }

    private Activity openSL() {
        // Only the first openSL builds a main page; later calls click the menu of the same one
        // again, or of one assigned by the test.
        if (main == null) main = Phone.mainPage();
        Phone.click(main, R.id.btn_1);
        Activity clt = Phone.follow(main);
        // The second CLT menu button opens the net-salary form.
        Phone.click(clt, R.id.btn_2);
        return Phone.follow(clt);
    }

    /**
     * Returns null when Calcular starts no screen, which the invalid-input test asserts.
     */
    private static Activity calc(Activity sl) {
        Phone.click(sl, R.id.btn_Calcular);
        return Phone.follow(sl);
    }

    /** The full-month run of the class comment. */
    private Activity fullMonth() {
        Activity sl = openSL();
        Phone.type(sl, R.id.ed_Salario, "300000");
        // rb3 is the periculosidade choice the result shows as 30 %.
        Phone.click(sl, R.id.rb3);
        Phone.type(sl, R.id.ed_Dependentes, "1");
        // 250,00 of transport spending, above the 180,00 cap.
        Phone.type(sl, R.id.ed_Gasto_VT, "25000");
        Phone.type(sl, R.id.ed_Qtde_VR, "22");
        Phone.type(sl, R.id.ed_Valor_VR, "2500");
        Phone.type(sl, R.id.ed_Qtde_Hrs, "20");
        Phone.type(sl, R.id.ed_Qtde_HE_Seg_Sex, "10");
        Phone.type(sl, R.id.ed_Qtde_HE_Sab, "2");
        Phone.type(sl, R.id.ed_Qtde_HE_Dom_Fer, "1");
        return calc(sl);
    }

    @Test
    public void netSalaryOfAWholeMonthWithPericulosidadeOvertimeNightHoursAndVtCap() {
        Activity res = fullMonth();
        assertTrue(res instanceof SL_Resultado);
        assertEquals("3.000,00", text(res, R.id.txt_Salario_PRO));
        assertEquals("30%", text(res, R.id.txt_Perc_Pericul));
        assertEquals("900,00", text(res, R.id.txt_Pericul));
        assertEquals("265,91", text(res, R.id.txt_Total_HE_Seg_Sex));
        assertEquals("53,18", text(res, R.id.txt_Total_HE_Sab));
        assertEquals("35,45", text(res, R.id.txt_Total_HE_Dom_Fer));
        assertEquals("70,91", text(res, R.id.txt_Adic_Noturno));
        assertEquals("54,55", text(res, R.id.txt_Total_DSR));
        assertEquals("4.380,00", text(res, R.id.txt_Base_INSS));
        assertEquals("INSS (14 %)", text(res, R.id.lbl_INSS));
        assertEquals("449,38", text(res, R.id.txt_INSS));
        assertEquals("3.741,03", text(res, R.id.txt_Base_Calculo_IRRF));
        assertEquals("IRRF (15 %)", text(res, R.id.lbl_IRRF));
        assertEquals("206,35", text(res, R.id.txt_IRRF));
        assertEquals("250,00", text(res, R.id.txt_Gasto_Total_VT));
        assertEquals("180,00", text(res, R.id.txt_VT));
        assertEquals("110,00", text(res, R.id.txt_VA));
        assertEquals("R$ 4.380,00", text(res, R.id.txt_Bruto));
        // Discounts: 449,38 + 206,35 + 180,00 + 110,00 = 945,73.
        assertEquals("R$ 945,73", text(res, R.id.txt_Descontos));
        assertEquals("R$ 3.434,27", text(res, R.id.txt_Liquido));
        assertEquals("R$ 350,40", text(res, R.id.txt_FGTS));
        // the data entered, behind the switch
        assertEquals(View.GONE, res.findViewById(R.id.LL_INSERIDOS1).getVisibility());
        Phone.click(res, R.id.sw_Chave);
        assertEquals(View.VISIBLE, res.findViewById(R.id.LL_INSERIDOS1).getVisibility());
        assertEquals("1", text(res, R.id.txt_Num_Dependentes));
        assertEquals("20", text(res, R.id.txt_Qtde_Horas_Noturna));
        assertEquals("50%", text(res, R.id.txt_Perc_HE_Seg_Sex));
        assertEquals("100%", text(res, R.id.txt_Perc_HE_Dom_Fer));
        assertEquals("26", text(res, R.id.txt_Dias_Uteis_DSR));
        // A standard-month run shows no start date.
        assertEquals(View.GONE, res.findViewById(R.id.txt_Dt_Inicial).getVisibility());
    }

    /** 3.000,00 for 01–15/03 = 1.500,00; insalubridade 20 % of 1.212,00 = 242,40; INSS 9 % = 138,64; IRRF base 1.603,76: exempt; VT 50 under the 90 cap. */
    @Test
    public void periodProratesTheSalaryInsalubridadeOnMinimumWageAndIrrfExempt() {
        Activity sl = openSL();
        // The specific-period option reveals the start and end date fields.
        Phone.click(sl, R.id.rb_Calculo_Especifico);
        assertEquals(View.VISIBLE, sl.findViewById(R.id.ed_Dt_Inicial).getVisibility());
        Phone.type(sl, R.id.ed_Dt_Inicial, "01032024");
        Phone.type(sl, R.id.ed_Dt_Final, "15032024");
        Phone.type(sl, R.id.ed_Salario, "300000");
        Phone.click(sl, R.id.rb5);
        Phone.click(sl, R.id.rb20);
        Phone.type(sl, R.id.ed_Gasto_VT, "5000");
        Activity res = calc(sl);
        assertEquals("01/03/2024", text(res, R.id.txt_Dt_Inicial));
        assertEquals("15/03/2024", text(res, R.id.txt_Dt_Final));
        // 3.000,00 × 15 / 30 = 1.500,00: a 30-day divisor even in 31-day March.
        assertEquals("1.500,00", text(res, R.id.txt_Salario_PRO));
        assertEquals("242,40", text(res, R.id.txt_Insalub));
        assertEquals("0,00", text(res, R.id.txt_Pericul));
        // 1.742,40 × 9 % − 18,18 = 138,64.
        assertEquals("138,64", text(res, R.id.txt_INSS));
        assertEquals("IRRF (0 %)", text(res, R.id.lbl_IRRF));
        assertEquals("0,00", text(res, R.id.txt_IRRF));
        assertEquals("50,00", text(res, R.id.txt_VT));
        // Net 1.742,40 − 138,64 − 50,00 = 1.553,76.
        assertEquals("R$ 1.553,76", text(res, R.id.txt_Liquido));
    }

    /** The period choice outlives the screen being recreated: 3.000,00 for 01–15/03 = 1.500,00. */
    @Test
    public void periodChoiceOutlivesTheScreenBeingRecreated() {
        // The form is built directly with a controller so it can be recreated.
        openSL();
        ActivityController<SL> screen = Robolectric.buildActivity(SL.class).setup();
        Phone.click(screen.get(), R.id.rb_Calculo_Especifico);
        // After recreation the date fields must still show and the prorating still apply.
        Activity sl = screen.recreate().get();
        assertEquals(View.VISIBLE, sl.findViewById(R.id.ed_Dt_Inicial).getVisibility());
        Phone.type(sl, R.id.ed_Salario, "300000");
        Phone.type(sl, R.id.ed_Dt_Inicial, "01032024");
        Phone.type(sl, R.id.ed_Dt_Final, "15032024");
        assertEquals("1.500,00", text(calc(sl), R.id.txt_Salario_PRO));
    }

    /**
     * 1.600,00 with 2 absences (106,67) and their DSR (1 week, 53,33), tips 500,00 of which 20 % retained,
     * 2 children (2 × 56,47), 2 dependants, alimony 10 %: INSS base 1.600 + 400 − 106,67 − 53,33 =
     * 1.840,00 → 9 % − 18,18 = 147,42; alimony (2.100 − 307,42) × 10 % = 179,26; IRRF exempt;
     * gross 1.600 + 112,94 + 200 + 150 + 500 = 2.562,94; net 1.796,26; FGTS 1.840 × 8 % = 147,20.
     */
    @Test
    public void absencesTipsAlimonyFamilyAllowanceAndTheOtherEntries() {
        Activity sl = openSL();
        Phone.type(sl, R.id.ed_Salario, "160000");
        Phone.type(sl, R.id.ed_Faltas, "2");
        Phone.click(sl, R.id.rb_Faltas_Sim);
        Phone.click(sl, R.id.rb_DSR_Sim);
        Phone.type(sl, R.id.ed_Dependentes, "2");
        Phone.type(sl, R.id.ed_Perc_Pensao, "10");
        Phone.type(sl, R.id.ed_Adiantamentos, "10000");
        Phone.type(sl, R.id.ed_Gastos_Saude, "5000");
        // Typed in cents, so 3000 becomes 30,00 of other discounts.
        Phone.type(sl, R.id.ed_Outros_Desc, "3000");
        Phone.type(sl, R.id.ed_Ajuda_Custos, "20000");
        Phone.type(sl, R.id.ed_Gratificacoes, "15000");
        Phone.type(sl, R.id.ed_Gorjetas, "50000");
        Phone.type(sl, R.id.ed_Perc_Gorjetas, "20");
        Phone.type(sl, R.id.ed_Num_Filhos, "2");
        Activity res = calc(sl);
        // Tips of 500,00 split as 400,00 passed on and 100,00 retained, 20 %.
        assertEquals("500,00", text(res, R.id.txt_Gorjetas_INS));
        assertEquals("400,00", text(res, R.id.txt_Repasse_Gorjeta_PRO));
        assertEquals("100,00", text(res, R.id.txt_Gorjeta_Retida_DESC));
        assertEquals("106,67", text(res, R.id.txt_Faltas));
        assertEquals("53,33", text(res, R.id.txt_DSR_Faltas));
        assertEquals("112,94", text(res, R.id.txt_Salario_Familia));
        assertEquals("1.840,00", text(res, R.id.txt_Base_INSS));
        assertEquals("147,42", text(res, R.id.txt_INSS));
        assertEquals("179,26", text(res, R.id.txt_Pensao));
        assertEquals("1.484,14", text(res, R.id.txt_Base_Calculo_IRRF));
        assertEquals("30,00", text(res, R.id.txt_Outros_Desc));
        // 15000 typed becomes 150,00 of bonuses.
        assertEquals("150,00", text(res, R.id.txt_Gratificacao));
        assertEquals("R$ 2.562,94", text(res, R.id.txt_Bruto));
        assertEquals("R$ 1.796,26", text(res, R.id.txt_Liquido));
        assertEquals("R$ 147,20", text(res, R.id.txt_FGTS));
    }

    /** Setting "salário base": 40 % of 3.000,00 = 1.200,00; periculosidade chosen first and then left. */
    @Test
    public void insalubridadeOnTheSalaryReplacesPericulosidade() {
        main = Phone.mainPage();
        // The settings screen opens from the main page's options menu; idling lets the click start
        // it.
        shadowOf(main).clickMenuItem(R.id.info_configuracoes);
        ShadowLooper.idleMainLooper();
        Activity conf = Phone.follow(main);
        // Chooses insalubridade on the salary instead of the minimum wage, saved before the form
        // opens.
        Phone.click(conf, R.id.rb_Salario_Base);
        Phone.click(conf, R.id.btn_Salvar);
        Activity sl = openSL();
        Phone.type(sl, R.id.ed_Salario, "300000");
        Phone.click(sl, R.id.rb3);
        // rb5 after rb3 replaces periculosidade, which then shows 0,00.
        Phone.click(sl, R.id.rb5);
        Phone.click(sl, R.id.rb40);
        Activity res = calc(sl);
        assertEquals("1.200,00", text(res, R.id.txt_Insalub));
        assertEquals("0,00", text(res, R.id.txt_Pericul));
        // Gross 3.000,00 + 1.200,00 = 4.200,00.
        assertEquals("R$ 4.200,00", text(res, R.id.txt_Bruto));
    }

    @Test
    public void invalidInputsGetTheirMessageAndNoResult() {
        Activity sl = openSL();
        // A form left empty fails on the salary first.
        assertNull(calc(sl));
        assertEquals("Salário BRUTO Inválido!", dialog());

        Phone.type(sl, R.id.ed_Salario, "300000");
        Phone.click(sl, R.id.rb_Calculo_Especifico);
        Phone.type(sl, R.id.ed_Dt_Inicial, "15032024");
        Phone.type(sl, R.id.ed_Dt_Final, "01032024");
        assertNull(calc(sl));
        assertEquals("Data FINAL anterior a data INICIAL! Corrija...", dialog());

        // Back to a standard month with rb5 but no grade.
        Phone.click(sl, R.id.rb_Calculo_Padrao);
        Phone.click(sl, R.id.rb5);
        assertNull(calc(sl));
        assertEquals("Grau de INSALUBRIDADE inválido!", dialog());
    }

    @Test
    @Config(shadows = ShadowPdfDocument.class)
    public void salvarWritesAOnePagePdfTwice() {
        Activity res = fullMonth();
        Phone.click(res, R.id.btn_Salvar);
        AlertDialog month = ShadowAlertDialog.getLatestAlertDialog();
        // Continuar with no month chosen shows an error dialog.
        month.findViewById(R.id.btn_Continuar).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Mês de Referência do Cálculo INVÁLIDO!", dialog());
        for (int i = 1; i <= 2; i++) {
            ((Spinner) month.findViewById(R.id.sp_Mes_Ref)).setSelection(3);
            ShadowLooper.idleMainLooper();
            month.findViewById(R.id.btn_Continuar).performClick();
            // Continuar with a month opens the create-document picker for a PDF.
            Intent picker = shadowOf(res).getNextStartedActivity();
            assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.getAction());
            assertEquals("application/pdf", picker.getType());
            Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/sl" + i + ".pdf");
            ByteArrayOutputStream file = new ByteArrayOutputStream();
            shadowOf(res.getContentResolver()).registerOutputStream(uri, file);
            // Returns the chosen document as the picker result so the app writes the PDF to the
            // registered stream.
            shadowOf(res).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
            assertEquals("Arquivo PDF gravado com SUCESSO!", ShadowToast.getTextOfLatestToast());
            String pdf = new String(file.toByteArray(), StandardCharsets.UTF_8);
            // The shadow PDF is text; it starts with one page marker and has no second page.
            assertTrue(pdf.startsWith("%PDF\npage 1\n"));
            assertTrue(!pdf.contains("page 2"));
            assertTrue(pdf.contains("Mês de Referência ..: MARÇO"));
            assertTrue(pdf.contains("IRRF .................:     206,35   15 %"));
            assertTrue(pdf.contains("VALOR LÍQUIDO: R$   3.434,27"));
        }
    }

    @Test
    public void chartIsPremiumAndShowsThisRunsTotals() {
        Activity res = fullMonth();
        Phone.click(res, R.id.btn_Grafico);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(res.getString(R.string.premium_version), shadowOf(offer).getTitle().toString());
        assertNull(shadowOf(res).getNextStartedActivity());
        // Accepting the offer opens the premium license screen.
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Licenca_Premium.class.getName(), shadowOf(res).getNextStartedActivity().getComponent().getClassName());

        BillingClient.addTestPurchase("premium_clt_anual"); // the test's own purchase
        // A fresh main page after the purchase, so fullMonth's openSL starts from it.
        main = Phone.mainPage();
        res = fullMonth();
        Phone.click(res, R.id.btn_Grafico);
        Activity chart = Phone.follow(res);
        assertTrue(chart instanceof SL_Grafico_1);
        PieChart pie = (PieChart) ((ViewGroup) chart.findViewById(android.R.id.content)).getChildAt(0);
        // Slice order is gross, discounts, net, FGTS, and label 2 is the net-value string.
        List<Entry> slices = pie.getData().getDataSet().getYVals();
        assertEquals(4380.00f, slices.get(0).getVal(), 0.001f);
        assertEquals(945.73f, slices.get(1).getVal(), 0.001f);
        assertEquals(3434.27f, slices.get(2).getVal(), 0.001f);
        assertEquals(350.40f, slices.get(3).getVal(), 0.001f);
        assertEquals(chart.getString(R.string.resultado_ValorLiquido), pie.getData().getXVals().get(2));

        Activity sl = openSL(); // a gross of millions (two thousands dots) is drawn too
        // 1.000.000,00, charted as the gross slice.
        Phone.type(sl, R.id.ed_Salario, "100000000");
        res = calc(sl);
        Phone.click(res, R.id.btn_Grafico);
        pie = (PieChart) ((ViewGroup) Phone.follow(res).findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1000000f, pie.getData().getDataSet().getYVals().get(0).getVal(), 0.01f);
    }

    @Test
    public void limparResetsTheFormAndBackReturnsToTheMenu() {
        Activity sl = openSL();
        Phone.click(sl, R.id.rb_Calculo_Especifico);
        Phone.type(sl, R.id.ed_Dt_Inicial, "01032024");
        Phone.type(sl, R.id.ed_Salario, "300000");
        Phone.type(sl, R.id.ed_Faltas, "2");
        Phone.click(sl, R.id.rb3);
        Phone.click(sl, R.id.rb_Desc_Gorjetas_Sim);
        // Limpar returns to a standard month, clears the dates and values, and resets the radio
        // groups.
        Phone.click(sl, R.id.btn_Limpar);
        assertEquals(View.GONE, sl.findViewById(R.id.ed_Dt_Inicial).getVisibility());
        assertEquals("", text(sl, R.id.ed_Dt_Inicial));
        assertEquals("R$ 0,00", text(sl, R.id.ed_Salario));
        assertEquals("0", text(sl, R.id.ed_Faltas));
        assertTrue(((android.widget.RadioButton) sl.findViewById(R.id.rb_Calculo_Padrao)).isChecked());
        assertTrue(((android.widget.RadioButton) sl.findViewById(R.id.rb4)).isChecked());
        assertTrue(((android.widget.RadioButton) sl.findViewById(R.id.rb_Desc_Gorjetas_Nao)).isChecked());

        // After Limpar only the salary is typed; periculosidade 0,00 shows rb3 was cleared.
        Phone.type(sl, R.id.ed_Salario, "300000");
        Activity res = calc(sl);
        assertEquals("3.000,00", text(res, R.id.txt_Salario_PRO));
        assertEquals("0,00", text(res, R.id.txt_Pericul));

        // Back from both the form and the result starts the CLT menu.
        sl.onBackPressed();
        assertEquals(Calculos_CLT.class.getName(), shadowOf(sl).getNextStartedActivity().getComponent().getClassName());
        res.onBackPressed();
        assertEquals(Calculos_CLT.class.getName(), shadowOf(res).getNextStartedActivity().getComponent().getClassName());
    }
}
