/*
 * Drives the CLT calculators behind the main page's btn_1 menu the way a user would, on a
 * Robolectric phone set to Brazilian Portuguese. Each test opens a screen, types inputs, presses
 * Calcular and compares the rows of the started result screen with hand-worked figures. The
 * helpers chain together: clt() reaches Calculos_CLT, open() follows one of its buttons, calc()
 * presses Calcular and follows the next started activity, and rows()/assertRows() read the result
 * ListView. Rejected input is checked through the latest alert dialog or toast. Two tests change
 * process-wide state (the default time zones, the network) and restore it in finally blocks so
 * later tests are unaffected.
 */
package com.quarelia.ebeneficios.calculos.outros;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.Calculos_CLT;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

import testutil.Phone;

/**
 * The outros-A calculators run
 * as a user runs them, MainPage → Calculos_CLT → the screen → Calcular → the result, figures checked
 * by hand against the 2022 tables of remote_config_defaults (INSS 1.212,00 / 2.427,35 / 3.641,03 /
 * 7.087,22, IRRF from 1.903,99, dependant 189,59, PLR exempt up to 6.677,55, minimum wage 1.212,00).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "pt-rBR")
public class OutrosATest {

    /**
     * Created by the first clt() call and then reused, so every screen a test opens starts from
     * the same main page.
     */
    private Activity main;

    /**
     * Clicks btn_1 on the main page and returns the activity it started; every open() calls it
     * again, so each calculator gets a fresh Calculos_CLT.
     */
    private Activity clt() {
        if (main == null) main = Phone.mainPage();
        Phone.click(main, R.id.btn_1);
        return Phone.follow(main);
    }

    /**
     * Opens one calculator by its Calculos_CLT button id and returns that input screen.
     */
    private Activity open(int button) {
        Activity clt = clt();
        Phone.click(clt, button);
        return Phone.follow(clt);
    }

    /**
     * Returns whatever activity Calcular started; the tests treat null as the input having been
     * rejected before any result screen opened.
     */
    private static Activity calc(Activity screen) {
        Phone.click(screen, R.id.btn_Calcular);
        return Phone.follow(screen);
    }

    /**
     * Types one field and then calculates, so a test can rerun the same screen with one changed
     * value while the other fields keep what was typed earlier.
     */
    private static Activity calc(Activity screen, int field, String value) {
        Phone.type(screen, field, value);
        return calc(screen);
    }

    /**
     * Row texts of the result's Listview in display order, each in the form label | value, as the
     * assertions show.
     */
    private static List<String> rows(Activity result) {
        return Phone.rows(result, R.id.Listview);
    }

    /**
     * Compares whole lists, so an extra or missing row fails just as a wrong figure does.
     */
    private static void assertRows(Activity result, String... rows) {
        assertEquals(Arrays.asList(rows), rows(result));
    }

    /**
     * Reads the message of the latest alert dialog, or null if none was shown, then resets the
     * record so a later call cannot pick up this dialog again.
     */
    private static String dialog() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ShadowAlertDialog.reset();
        return d == null ? null : String.valueOf(shadowOf(d).getMessage());
    }

    /**
     * The main looper is idled after setSelection so the spinner's selection listener has run
     * before the test types or calculates.
     */
    private static void select(Activity a, int spinner, int position) {
        ((Spinner) a.findViewById(spinner)).setSelection(position);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Back must start Calculos_CLT explicitly; the started intent's component is checked, not
     * merely that the screen finished.
     */
    private static void assertBackToCalculosClt(Activity screen) {
        screen.onBackPressed();
        assertEquals(Calculos_CLT.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    // ------------------------------------------------------------------ INSS, IRRF, PLR

    @Test
    public void inssByBandUpToTheCeilingAndTimesTwelve() {
        // The same INSS input screen is reused for every case below, with each calc() typing a new
        // salary.
        Activity inss = open(R.id.btn_10);
        Activity r = calc(inss, R.id.ed_Salario, "R$ 3.000,00");
        // 3000 × 12 % − 91,00 = 269,00; × 12 = 3.228,00
        assertRows(r, "Salário Bruto | R$ 3.000,00", "Alíquota INSS | 12 %", "Dedução INSS Mensal | R$ 269,00",
                "Dedução INSS Anual | R$ 3.228,00");
        assertEquals(1, ((ViewGroup) r.findViewById(R.id.LL_Banner)).getChildCount()); // free version: banner
        // Back from the result screen must also start Calculos_CLT.
        assertBackToCalculosClt(r);
        // band edges: 1212 × 7,5 %; 1212,01 × 9 % − 18,18; the ceiling and above it: 7087,22 × 14 % − 163,82
        assertEquals("Dedução INSS Mensal | R$ 90,90", rows(calc(inss, R.id.ed_Salario, "R$ 1.212,00")).get(2));
        // One cent above the first band edge, so the rate row must switch to 9 %.
        assertEquals("Alíquota INSS | 9 %", rows(calc(inss, R.id.ed_Salario, "R$ 1.212,01")).get(1));
        // At exactly the ceiling: 7087,22 × 14 % = 992,2108, minus 163,82 gives 828,39.
        assertEquals("Dedução INSS Mensal | R$ 828,39", rows(calc(inss, R.id.ed_Salario, "R$ 7.087,22")).get(2));
        // Above the ceiling the rate row reads Teto and the deduction stays at the ceiling's
        // 828,39 instead of growing with the salary.
        List<String> top = rows(calc(inss, R.id.ed_Salario, "R$ 8.000,00"));
        assertEquals(Arrays.asList("Alíquota INSS | Teto", "Dedução INSS Mensal | R$ 828,39"), top.subList(1, 3));
        // A zero salary starts no result screen and shows the invalid-salary dialog instead.
        assertNull(calc(inss, R.id.ed_Salario, "R$ 0,00"));
        assertEquals("Salário Bruto Inválido!", dialog());
        // Back also works from the input screen itself.
        assertBackToCalculosClt(inss);
    }

    @Test
    public void irrfNineRowsExemptToastAndHelp() {
        // The dependants field is typed before the salary and keeps its value across the later
        // runs on this screen.
        Activity irrf = open(R.id.btn_11);
        Phone.type(irrf, R.id.ed_Dependentes, "2");
        // INSS 5000 × 14 % − 163,82 = 536,18; base 5000 − 536,18 − 2 × 189,59 = 4.084,64;
        // 4084,64 × 22,5 % − 636,13 = 282,91
        assertRows(calc(irrf, R.id.ed_Salario, "R$ 5.000,00"), "Salário Bruto | R$ 5.000,00", "Nº de Dependentes | 2",
                "Valor por Dependente | R$ 189,59", "Total da Dedução de Dependentes | R$ 379,18",
                "Alíquota INSS | 14 %", "Valor do INSS Descontado | R$ 536,18",
                "Base de Cálculo do IRRF | R$ 4.084,64", "Alíquota IR | 22,5 %", "Valor do IRRF | R$ 282,91");
        // 2000 − 161,82 = 1.838,18 < 1.903,99: exempt, no result screen
        Phone.type(irrf, R.id.ed_Dependentes, "0");
        // An exempt salary shows a toast and starts no result screen; 2000 × 9 % − 18,18 gives the
        // 161,82 INSS above.
        assertNull(calc(irrf, R.id.ed_Salario, "R$ 2.000,00"));
        assertEquals("Você está ISENTO da DEDUÇÃO de IRRF no seu salário!", ShadowToast.getTextOfLatestToast());
        // A non-numeric dependants count is rejected with a dialog.
        Phone.type(irrf, R.id.ed_Dependentes, "x");
        assertNull(calc(irrf, R.id.ed_Salario, "R$ 2.000,00"));
        assertEquals("Nº de Dependentes INVÁLIDO!", dialog());
        // Help text appears in an alert dialog and is checked only by its opening words.
        Phone.click(irrf, R.id.btn_Ajuda);
        assertTrue(dialog().startsWith("IRRF - Imposto de Renda Retido na Fonte."));
    }

    @Test
    public void plrTableFromTheRemoteConfigBands() {
        // PLR rows show amounts without the R$ prefix, unlike the INSS and IRRF screens.
        Activity plr = open(R.id.btn_12);
        // 10000 × 15 % − 1244,99 = 255,01
        assertRows(calc(plr, R.id.ed_Valor_Base, "R$ 10.000,00"), "Valor Base da PLR | 10.000,00", "Alíquota IR | 15 %",
                "IR Calculado | 255,01", "Valor Líquido da PLR | 9.744,99");
        assertEquals("Alíquota IR | 0 %", rows(calc(plr, R.id.ed_Valor_Base, "R$ 5.000,00")).get(1)); // exempt band
        // 20000 × 27,5 % − 3051,53 = 2.448,47
        assertEquals("IR Calculado | 2.448,47", rows(calc(plr, R.id.ed_Valor_Base, "R$ 20.000,00")).get(2));
        // An empty base starts no result and shows the invalid-base dialog.
        assertNull(calc(plr, R.id.ed_Valor_Base, ""));
        assertEquals("Valor Base Inválido!", dialog());
    }

    // ------------------------------------------------------- Férias, 13º, ...

    @Test
    public void feriasWithAbonoThenWithoutThenWithTheFirst13thInstallment() {
        // These four fields are typed once and stay in place for every later run on this screen.
        Activity f = open(R.id.btn_13);
        Phone.type(f, R.id.ed_Salario, "R$ 3.000,00");
        Phone.type(f, R.id.ed_Ganhos_Extras, "R$ 0,00");
        Phone.type(f, R.id.ed_Dependentes, "0");
        Phone.type(f, R.id.ed_Faltas, "0");
        // 20 days: abono of 10; INSS (2000 + 666,67) × 12 % − 91 = 229; IRRF 2437,67 × 7,5 % − 142,80
        assertRows(calc(f, R.id.ed_Qtde_Dias, "20"), "20 Dias de Férias + Média de Ganhos Extras | R$ 2.000,00",
                "1/3 de Férias | R$ 666,67", "Valor Total das Férias | R$ 2.666,67", "10 Dias de Abono | R$ 1.000,00",
                "1/3 do Abono Pecuniário | R$ 333,33", "Valor Total do Abono Pecuniário | R$ 1.333,33",
                "Desconto 12 % INSS | R$ 229,00", "Desconto 7,5 % IRRF | R$ 40,02", "Valor Total dos Descontos | R$ 269,02",
                "1ª Parcela do 13º Salário | R$ 0,00", "Valor Líquido a Receber | R$ 3.730,98");
        // 10 absences cut 6 of the 20 days; the abono stays the 10 days sold
        Phone.type(f, R.id.ed_Faltas, "10");
        assertEquals("10 Dias de Abono | R$ 1.000,00", rows(calc(f, R.id.ed_Qtde_Dias, "20")).get(3));
        // Absences are cleared again so the 30-day run below is compared without them.
        Phone.type(f, R.id.ed_Faltas, "0");
        // 30 days, the next run: no abono rows left over; IRRF (4000 − 396,18) × 15 % − 354,80 = 185,77
        List<String> r = rows(calc(f, R.id.ed_Qtde_Dias, "30"));
        // Selling no days still leaves an abono row, formatted with a leading space and without
        // R$; its position confirms no rows from the earlier run remain.
        assertEquals(Arrays.asList(" 0 Dias de Abono Pecuniário | 0,00", "Desconto 14 % INSS | R$ 396,18",
                "Desconto 15 % IRRF | R$ 185,77"), r.subList(3, 6));
        // Net 4000 − 396,18 − 185,77 = 3.418,05, where INSS is 4000 × 14 % − 163,82.
        assertEquals("Valor Líquido a Receber | R$ 3.418,05", r.get(8));
        // exempt IRRF is 0; the 1st 13th installment is half the salary
        Phone.click(f, R.id.rb_13Salario_Sim);
        // With 1.500,00: holiday pay 1500 + 500 = 2000, INSS 161,82, IRRF base 1838,18 below the
        // exemption, and 2000 − 161,82 + 750 = 2.588,18.
        r = rows(calc(f, R.id.ed_Salario, "R$ 1.500,00"));
        assertEquals(Arrays.asList("Desconto 0 % IRRF | R$ 0,00", "Valor Total dos Descontos | R$ 161,82",
                "1ª Parcela do 13º Salário | R$ 750,00", "Valor Líquido a Receber | R$ 2.588,18"), r.subList(5, 9));
        // Forty absences leave no holiday days, so no result screen opens.
        assertNull(calc(f, R.id.ed_Faltas, "40"));
        assertTrue(dialog().startsWith("NÃO EXISTE FÉRIAS A USUFRUIR"));
        // The help dialog has to mention the extra-earnings average field.
        Phone.click(f, R.id.btn_Ajuda);
        assertTrue(dialog().contains("MÉDIA DOS GANHOS EXTRAS"));
    }

    @Test
    public void decimoTerceiroInstallmentsAndMonthsOneToTwelve() {
        // Salary and dependants stay typed while the months change between runs.
        Activity d = open(R.id.btn_17);
        Phone.type(d, R.id.ed_Salario, "R$ 3.000,00");
        Phone.type(d, R.id.ed_Dependentes, "1");
        // INSS 269; IRRF (3000 − 269 − 189,59) × 7,5 % − 142,80 = 47,81; 2nd = 1500 − 316,81
        assertRows(calc(d, R.id.ed_Meses, "12"), "13º Salário Proporcional | R$ 3.000,00", "1ª Parcela | R$ 1.500,00",
                "2ª Parcela (com descontos) | R$ 1.183,19", "12 % - Desconto INSS | R$ 269,00",
                "7,5 % - Desconto IRRF | R$ 47,81", "13º Salário Líquido | R$ 2.683,19");
        // The proportional amount scales linearly with the months: 3000 / 12 × 6 = 1.500,00.
        assertEquals("13º Salário Proporcional | R$ 1.500,00", rows(calc(d, R.id.ed_Meses, "6")).get(0));
        // Months above 12 are rejected.
        assertNull(calc(d, R.id.ed_Meses, "13"));
        assertEquals("MESES TRABALHADOS INVÁLIDO!", dialog());
    }

    @Test
    public void salarioProporcionalMonthlyFebruaryAndHourly() {
        // This result is read as a flat list of TextView texts instead of list rows, and the
        // assertion starts from index 1.
        Activity s = open(R.id.btn_4);
        Phone.type(s, R.id.ed_Salario, "R$ 3.000,00");
        // 3000 / 30 × 15 = 1500; INSS 1500 × 9 % − 18,18 = 116,82; exempt
        assertEquals(Arrays.asList("Salário Mensal", "R$ 3.000,00", "Dias Trabalhados", "15", "Ganho por Dia", "R$ 100,00",
                "Ganho no Período", "R$ 1.500,00", "INSS", "R$ 116,82", "Alíquota INSS", "9 %", "IRRF", "R$ 0,00",
                "Alíquota IRRF", "0 %", "Salário Líquido do Período", "R$ 1.383,18"),
                Phone.texts(calc(s, R.id.ed_Dias_Trabalhados, "15")).subList(1, 19));
        // Choosing a specific month makes the day value depend on that month's length.
        Phone.click(s, R.id.rb_Mes_Especifico);
        select(s, R.id.sp_Mes, 2);
        Phone.type(s, R.id.ed_Salario, "R$ 2.900,00");
        // The expected value follows the current year, because 2900 / 29 = 100,00 and 2900 / 28 =
        // 103,57.
        int feb = new GregorianCalendar().isLeapYear(new GregorianCalendar().get(GregorianCalendar.YEAR)) ? 29 : 28;
        assertTrue(Phone.texts(calc(s, R.id.ed_Dias_Trabalhados, "1")).contains("R$ " + (feb == 29 ? "100,00" : "103,57")));
        // hourly: 20 × 8 h × 22 days = 3520; INSS 3520 × 12 % − 91 = 331,40; IRRF 3188,60 × 15 % − 354,80 = 123,49
        Phone.click(s, R.id.rb_Hora);
        Phone.type(s, R.id.ed_Salario, "R$ 20,00");
        Phone.type(s, R.id.ed_Horas_Diaria, "8");
        List<String> t = Phone.texts(calc(s, R.id.ed_Dias_Trabalhados, "22"));
        // Hourly mode relabels the first rows as hourly wage and hours per day.
        assertEquals(Arrays.asList("Salário Hora", "R$ 20,00", "Horas por Dia", "8"), t.subList(1, 5));
        // Net 3520 − 331,40 − 123,49 = 3.065,11.
        assertTrue(t.containsAll(Arrays.asList("R$ 3.520,00", "R$ 331,40", "R$ 123,49", "R$ 3.065,11")));
        // Limpar returns to the monthly mode and its labels
        Phone.click(s, R.id.btn_Limpar);
        Phone.type(s, R.id.ed_Salario, "R$ 3.000,00");
        // Only the first label is checked, which is enough to show that monthly mode is back.
        assertEquals("Salário Mensal", Phone.texts(calc(s, R.id.ed_Dias_Trabalhados, "30")).get(1));
    }

    @Test
    public void faltasWithInsalubridadeThenPericulosidade() {
        // Salary and absence count stay typed across the runs below.
        Activity f = open(R.id.btn_14);
        Phone.type(f, R.id.ed_Salario, "R$ 2.000,00");
        Phone.type(f, R.id.ed_Faltas, "3");
        Phone.click(f, R.id.rb_Insalub_Sim);
        // Insalubridade chosen without a grade starts no result screen.
        assertNull(calc(f));
        assertEquals("Defina o percentual da INSALUBRIDADE!", dialog());
        // Choosing the 20 % grade satisfies that check.
        Phone.click(f, R.id.rb_20);
        // 20 % of the minimum wage 1212 = 242,40; day (2242,40) / 30 = 74,75; 3 absences 224,24, 1 week DSR 74,75
        assertRows(calc(f), "Salário Bruto | 2.000,00", "Recebe Periculosidade? | Não",
                "Adicional de Periculosidade (30%) | R$ 0,00", "Recebe Insalubridade? | SIM", "Grau de Insalubridade | 20 %",
                "Insalubridade calculada sobre | Salário Mínimo", "Insalubridade | R$ 242,40", "Salário Diário | R$ 74,75",
                "Qtde de Faltas | 3", "Descontar Faltas? | Sim", "Valor das Faltas | R$ 224,24", "Semanas com Faltas | 1",
                "Descontar DSR das Faltas? | Sim", "Valor do Desconto do DSR | R$ 74,75", "Total Faltas + DSR | R$ 298,99",
                "Salário Líquido | R$ 1.943,41");
        // periculosidade turns insalubridade off: 30 % = 600; day 86,67
        Phone.click(f, R.id.rb_Pericul_Sim);
        // Absences use the unrounded day value: 3 × 2600 / 30 = 260,00 plus one DSR day of 86,67,
        // so 2600 − 346,67 = 2.253,33.
        List<String> r = rows(calc(f));
        assertEquals(Arrays.asList("Recebe Periculosidade? | Sim", "Adicional de Periculosidade (30%) | R$ 600,00",
                "Recebe Insalubridade? | NÃO", "Salário Diário | R$ 86,67"), r.subList(1, 5));
        assertEquals("Salário Líquido | R$ 2.253,33", r.get(12));
        // 32 is outside the 1-31 range stated in the message.
        assertNull(calc(f, R.id.ed_Faltas, "32"));
        assertEquals("Qtde de FALTAS MENSAL INVÁLIDA! Faixa válida: 1-31.", dialog());
    }

    @Test
    public void faltasKeepsTheChosenWeekAndPericulosidadeWhenTheScreenIsRecreated() {
        // Calculos_CLT is reached first; the absences screen is then built directly with an
        // ActivityController so that it can be recreated.
        clt();
        ActivityController<Faltas_Injustif> screen = Robolectric.buildActivity(Faltas_Injustif.class).setup();
        // The third week and periculosidade are chosen before recreation, and the result must
        // still reflect both.
        Phone.click(screen.get(), R.id.rb_Sem3);
        Phone.click(screen.get(), R.id.rb_Pericul_Sim);
        // recreate() runs the save and restore cycle of a configuration change and returns the new
        // instance, which receives the later input.
        Activity f = screen.recreate().get();
        Phone.type(f, R.id.ed_Salario, "R$ 2.000,00");
        // day (2000 + 600) / 30 = 86,67; 3 absences 260,00 and 3 weeks of DSR 260,00
        List<String> r = rows(calc(f, R.id.ed_Faltas, "3"));
        assertEquals("Recebe Periculosidade? | Sim", r.get(1));
        assertEquals(Arrays.asList("Semanas com Faltas | 3", "Descontar DSR das Faltas? | Sim",
                "Valor do Desconto do DSR | R$ 260,00"), r.subList(8, 11));
    }

    @Test
    public void tempoDeTrabalhoAndAnInvalidDate() {
        // This screen writes its result onto itself instead of starting another activity, so its
        // own texts are searched.
        Activity t = open(R.id.btn_15);
        Phone.type(t, R.id.ed_De, "01/01/2020");
        Phone.type(t, R.id.ed_Ate, "15/06/2022");
        Phone.click(t, R.id.btn_Calcular);
        // 366 + 365 + 165 days
        assertTrue(Phone.texts(t).contains("896 dia(s), equivalente a 2 ano(s) e 5 mês(es)."));
        // a Brazilian phone: 04/11/2018 began daylight saving at midnight in São Paulo
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // The JDK and Joda-Time defaults are both saved and switched, then restored in finally,
        // because they are process-wide and would otherwise leak into later tests.
        org.joda.time.DateTimeZone jodaZone = org.joda.time.DateTimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/Sao_Paulo"));
        org.joda.time.DateTimeZone.setDefault(org.joda.time.DateTimeZone.forID("America/Sao_Paulo"));
        try {
            Phone.type(t, R.id.ed_De, "04/11/2018");
            Phone.click(t, R.id.btn_Calcular);
            // The day count must not lose or gain a day at the midnight transition in that zone.
            assertTrue(Phone.texts(t).contains("1.319 dia(s), equivalente a 3 ano(s) e 7 mês(es)."));
        } finally {
            java.util.TimeZone.setDefault(zone);
            org.joda.time.DateTimeZone.setDefault(jodaZone);
        }
        // An end earlier than the start is reported by toast.
        Phone.type(t, R.id.ed_Ate, "01/01/2018");
        Phone.click(t, R.id.btn_Calcular);
        assertEquals("A data FINAL é anterior à data INICIAL!", ShadowToast.getTextOfLatestToast());
        // An impossible day of the month must be rejected, not rolled over into the next month.
        Phone.type(t, R.id.ed_Ate, "31/02/2022");
        Phone.click(t, R.id.btn_Calcular);
        assertEquals("Alguma DATA está INVÁLIDA!", ShadowToast.getTextOfLatestToast());
        assertBackToCalculosClt(t);
    }

    // --------------------------------------------- FGTS and Saque-Aniversário

    @Test
    public void fgtsIsEightPercentOfTheSalary() {
        // FGTS also writes its rows onto its own screen: 3000 × 8 % = 240,00.
        Activity f = open(R.id.btn_22);
        Phone.type(f, R.id.ed_Salario, "R$ 3.000,00");
        Phone.click(f, R.id.btn_Calcular);
        assertRows(f, "Salário Bruto | R$ 3.000,00", "FGTS | R$ 240,00");
        // Clearing the salary leads to the invalid-salary dialog.
        Phone.type(f, R.id.ed_Salario, "");
        Phone.click(f, R.id.btn_Calcular);
        assertEquals("Salário Bruto Inválido!", dialog());
        assertBackToCalculosClt(f);
    }

    @Test
    public void saqueAniversarioByBandAndBirthMonth() {
        // btn_23 first shows an alert dialog, whose positive button has to be pressed before the
        // screen starts.
        Activity clt = clt();
        Phone.click(clt, R.id.btn_23);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the click's handling run, so the start can be followed.
        ShadowLooper.idleMainLooper();
        Activity s = Phone.follow(clt);
        // Without a birth month no result screen opens.
        assertNull(calc(s, R.id.ed_Saldo, "R$ 5.000,00"));
        assertEquals("Selecione o MÊS de ANIVERSÁRIO!", dialog());
        // Spinner position 3 appears in the result as MARÇO.
        select(s, R.id.sp_Mes, 3);
        Activity r = calc(s);
        // 5000 × 30 % + 150
        assertRows(r, "Saldo do FGTS | R$ 5.000,00", "Percentual de Saque | 30%", "Valor Permitido de Saque | R$ 1.500,00",
                "Parcela Adicional | R$ 150,00", "Valor Total do Saque | R$ 1.650,00", "Mês de Aniversário | MARÇO",
                "Período de Saque | Do 1º dia útil de MARÇO até o último dia útil de MAIO");
        assertBackToCalculosClt(r);
        // band edges: 500 → 50 %; 500,01 → 40 % + 50; above 20000 → 5 % + 2900
        assertEquals("Valor Total do Saque | R$ 250,00", rows(calc(s, R.id.ed_Saldo, "R$ 500,00")).get(4));
        // One cent above moves the balance into the next band.
        assertEquals("Parcela Adicional | R$ 50,00", rows(calc(s, R.id.ed_Saldo, "R$ 500,01")).get(3));
        select(s, R.id.sp_Mes, 12);
        // 30000 × 5 % + 2900 = 4.400,00; month position 12 yields a window that wraps around into
        // FEVEREIRO.
        List<String> top = rows(calc(s, R.id.ed_Saldo, "R$ 30.000,00"));
        assertEquals("Valor Total do Saque | R$ 4.400,00", top.get(4));
        assertEquals("Período de Saque | Do 1º dia útil de DEZEMBRO até o último dia útil de FEVEREIRO", top.get(6));
    }

    @Test
    public void offlineCalcularShowsTheConnectionAlert() {
        // Offline, Calcular starts no result screen and shows a connection alert.
        Activity inss = open(R.id.btn_10);
        Phone.type(inss, R.id.ed_Salario, "R$ 3.000,00");
        // The network is restored in finally so that later tests run online.
        Phone.offline(true);
        try {
            assertNull(calc(inss));
            assertEquals("Conexão Internet INEXISTENTE!", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        } finally {
            Phone.offline(false);
        }
    }
}
