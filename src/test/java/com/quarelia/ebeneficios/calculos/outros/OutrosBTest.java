/*
 * Reaches each calculator through the main page and Calculos_CLT, fills its fields, presses
 * Calcular and compares the result screen's TextViews or list rows with hand-worked figures.
 * open() always rebuilds the path from the main page, while settings() goes through the main
 * page's Configurações menu item and saves. A test that changes a setting therefore reopens its
 * calculator afterwards, and the figures after that point rely on the new setting. The shared main
 * activity is created lazily by whichever helper runs first. Dialog messages come from the
 * statically imported Phone.dialog.
 */
package com.quarelia.ebeneficios.calculos.outros;

import static testutil.Phone.text;
import static testutil.Phone.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.Calculos_CLT;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import testutil.Phone;

/**
 * Each calculator of the outros-B area run as
 * a user runs it, MainPage → Calculos_CLT → the screen → Calcular → the result, figures checked by
 * hand against the defaults of a first launch (HE 50/50/100 %, night 20 % urban, DSR 26/4, base M,
 * minimum wage 1.212,00, INSS/IRRF tables of remote_config_defaults).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "pt-rBR")
public class OutrosBTest {

    /**
     * Created by whichever of open() or settings() runs first, and kept for the rest of the test.
     */
    private Activity main;

    /** Opens a calculator from Calculos_CLT (its button id), as the menu does. */
    private Activity open(int button) {
        // The main page is created once; each call then clicks btn_1 and follows into a fresh
        // Calculos_CLT.
        if (main == null) main = Phone.mainPage();
        Phone.click(main, R.id.btn_1);
        Activity clt = Phone.follow(main);
        Phone.click(clt, button);
        return Phone.follow(clt);
    }

    /** Changes settings in Configurações (from the main menu) and saves them. */
    private void settings(int... clicks) {
        if (main == null) main = Phone.mainPage();
        // Configurações is reached through the options menu item, and the looper is idled so its
        // start can be followed.
        shadowOf(main).clickMenuItem(R.id.info_configuracoes);
        ShadowLooper.idleMainLooper();
        Activity conf = Phone.follow(main);
        // Ids are clicked in order, so a radio button given later overrides an earlier one in the
        // same group.
        for (int id : clicks) Phone.click(conf, id);
        // Tests open their calculators only after this save, and then expect the changed setting
        // in the figures.
        Phone.click(conf, R.id.btn_Salvar);
    }

    /**
     * Idles the main looper so the selection listener has run before the next step.
     */
    private static void select(Activity a, int spinner, int position) {
        ((Spinner) a.findViewById(spinner)).setSelection(position);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns the activity that Calcular started, or null if none started.
     */
    private static Activity calc(Activity screen) {
        Phone.click(screen, R.id.btn_Calcular);
        return Phone.follow(screen);
    }

    /**
     * The whole list must match, so extra or missing rows fail as well.
     */
    private static void assertRows(Activity result, String... rows) {
        assertEquals(Arrays.asList(rows), Phone.rows(result, R.id.Listview));
    }

    // ---------------------------------------------------------------- HE + DSR

    @Test
    public void heDsrPresetWithPericulosidade() {
        // The inputs typed here are reused by the preset loop at the end.
        Activity he = open(R.id.btn_6);
        Phone.type(he, R.id.ed_Salario, "R$ 2.200,00");
        Phone.type(he, R.id.ed_Qtde_HE_Seg_Sex, "10");
        Phone.type(he, R.id.ed_Qtde_HE_Dom_Fer, "2");
        Phone.click(he, R.id.rb_Pericul_Sim);
        // Periculosidade adds 30 % to the hour base: 2200 × 1,3 = 2860.
        Activity r = calc(he);
        // (2200 + 660) / 220 = 13,00; 13 × 1,5 × 10 = 195; 13 × 2 × 2 = 52; DSR 247 / 26 × 4 = 38
        assertEquals("R$ 13,00", text(r, R.id.txt_Valor_Hora));
        assertEquals("R$ 195,00", text(r, R.id.txt_Total_HE_Seg_Sex));
        assertEquals("R$ 52,00", text(r, R.id.txt_Total_HE_Dom_Fer));
        assertEquals("R$ 38,00", text(r, R.id.txt_Total_DSR));
        // INSS base 195 + 52 + 38 = 285 at 7,5 % is 21,375, rounded to 21,38; net 285 − 21,38 =
        // 263,62.
        assertEquals("R$ 285,00", text(r, R.id.txt_Base_Calculo_INSS));
        assertEquals("7,5 %", text(r, R.id.txt_Aliquota_INSS));
        assertEquals("R$ 21,38", text(r, R.id.txt_Total_INSS));
        assertEquals("R$ 263,62", text(r, R.id.txt_Total_HE_DSR2));
        // the switch shows what was typed
        assertEquals(View.GONE, r.findViewById(R.id.LL_INSERIDO).getVisibility());
        Phone.click(r, R.id.sw_Chave);
        assertEquals(View.VISIBLE, r.findViewById(R.id.LL_INSERIDO).getVisibility());
        assertEquals("220", text(r, R.id.txt_Base_Horas_Mensal));
        assertEquals("Sim", text(r, R.id.txt_Recebe_Pericul));
        // the other presets: 2860 / 200, 180, 170, 150
        String[] hour = {"R$ 14,30", "R$ 15,89", "R$ 16,82", "R$ 19,07"};
        // Positions 1 to 4 select the other presets, for example 2860 / 180 = 15,89, 2860 / 170 =
        // 16,82, 2860 / 150 = 19,07, recalculated from the same input screen.
        for (int i = 1; i <= 4; i++) {
            select(he, R.id.sp_Base_Horas, i);
            assertEquals(hour[i - 1], text(calc(he), R.id.txt_Valor_Hora));
        }
    }

    @Test
    public void heDsrCustomWorkloadAnd12x36WithInsalubridadeOnMinimumWageThenOnSalary() {
        Activity he = open(R.id.btn_6);
        Phone.type(he, R.id.ed_Salario, "R$ 1.787,60");
        // Position 6 is the custom workload, read from ed_Carga_Horaria.
        select(he, R.id.sp_Base_Horas, 6);
        // 100 hours is rejected as a base and starts no result.
        Phone.type(he, R.id.ed_Carga_Horaria, "100");
        Phone.type(he, R.id.ed_Qtde_HE_Seg_Sex, "1");
        Phone.click(he, R.id.btn_Calcular);
        assertTrue(dialog().startsWith("BASE DE HORAS INVÁLIDA!"));
        Phone.type(he, R.id.ed_Carga_Horaria, "200");
        Phone.click(he, R.id.rb_Insalub_Sim);
        // With insalubridade chosen a grade is needed; the default setting applies it to the
        // minimum wage.
        Phone.click(he, R.id.rb_20);
        Activity r = calc(he);
        // (1787,60 + 20 % of 1212) / 200 = 10,15
        assertEquals("R$ 10,15", text(r, R.id.txt_Valor_Hora));
        assertEquals("Salário Mínimo", text(r, R.id.txt_Insalub_Por));

        // After the base-salary setting is saved, the calculator is reopened and the 10 % below is
        // taken from the typed salary.
        settings(R.id.rb_Salario_Base);
        he = open(R.id.btn_6);
        Phone.type(he, R.id.ed_Salario, "R$ 2.000,00");
        // Position 5 is the 12x36 scale, whose divisor is typed into ed_Div_Padrao.
        select(he, R.id.sp_Base_Horas, 5);
        Phone.type(he, R.id.ed_Div_Padrao, "200");
        // Saturday hours get their own total, here at 1,5 times the hour value.
        Phone.type(he, R.id.ed_Qtde_HE_Sab, "4");
        Phone.click(he, R.id.rb_Insalub_Sim);
        Phone.click(he, R.id.rb_10);
        r = calc(he);
        // (2000 + 200) / 200 = 11; 11 × 1,5 × 4 = 66
        assertEquals("R$ 11,00", text(r, R.id.txt_Valor_Hora));
        assertEquals("R$ 66,00", text(r, R.id.txt_Total_HE_Sab));
        assertEquals("Salário Base", text(r, R.id.txt_Insalub_Por));
    }

    @Test
    public void heDsrLimparResetsEveryOption() {
        Activity he = open(R.id.btn_6);
        Phone.type(he, R.id.ed_Salario, "R$ 2.200,00");
        select(he, R.id.sp_Base_Horas, 6);
        Phone.click(he, R.id.rb_Pericul_Sim);
        // Limpar must reset the spinner to its first position, hide the custom workload and drop
        // periculosidade.
        Phone.click(he, R.id.btn_Limpar);
        // The looper is idled so that the spinner reset has taken effect before its position is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals(0, ((Spinner) he.findViewById(R.id.sp_Base_Horas)).getSelectedItemPosition());
        assertEquals(View.GONE, he.findViewById(R.id.LL_Carga_Horaria).getVisibility());
        Phone.type(he, R.id.ed_Salario, "R$ 2.200,00");
        Activity r = calc(he);
        assertEquals("R$ 10,00", text(r, R.id.txt_Valor_Hora)); // no 30 % left over
        // A second Limpar empties the salary as well, so Calcular now fails.
        Phone.click(he, R.id.btn_Limpar);
        Phone.click(he, R.id.btn_Calcular);
        assertEquals("Salário INVÁLIDO!", dialog());
        // Back from the input screen starts Calculos_CLT.
        he.onBackPressed();
        assertEquals(Calculos_CLT.class.getName(),
                shadowOf(he).getNextStartedActivity().getComponent().getClassName());
    }

    // ------------------------------------------------------- Adicional noturno

    @Test
    public void adicionalNoturnoUrbanThenRuralFromConfiguracoes() {
        // The default urban setting gives 20 %.
        Activity an = open(R.id.btn_7);
        Phone.type(an, R.id.ed_Salario, "R$ 2.200,00");
        Phone.type(an, R.id.ed_Qtde_Hrs, "20");
        // 2200 / 220 = 10; 20 % → 2,00 × 20 = 40; DSR 40 / 26 × 4 = 6,15
        assertRows(calc(an), "Adicional Noturno | Urbano / Doméstico", "Percentual (%) Utilizado | 20%",
                "Salário Bruto | R$ 2.200,00", "Salário por Hora | R$ 10,00", "Valor da Hora Noturna | R$ 2,00",
                "Qtde de Horas Trabalhadas | 20.0", "Total de Adicional Noturno | R$ 40,00",
                "Total de DSR Noturno | R$ 6,15", "Total Adicional Noturno + DSR | R$ 46,15");

        // The rural setting gives 25 % on a freshly opened screen.
        settings(R.id.rb_Rural);
        an = open(R.id.btn_7);
        Phone.type(an, R.id.ed_Salario, "R$ 2.200,00");
        // 12x36 with divisor 200 instead of the 220 preset.
        select(an, R.id.sp_Base_Horas, 5);
        Phone.type(an, R.id.ed_Div_Padrao, "200");
        Phone.type(an, R.id.ed_Qtde_Hrs, "10");
        List<String> rows = Phone.rows(calc(an), R.id.Listview);
        // 2200 / 200 = 11; 25 % → 2,75 × 10 = 27,50
        assertEquals("Adicional Noturno | Rural", rows.get(0));
        assertEquals("Total de Adicional Noturno | R$ 27,50", rows.get(6));
    }

    // ---------------------------------------------------------- Média de HE

    @Test
    public void mediaHeOver12MonthsOrOverTheMonthsFilled() {
        // Only two of the months are filled; the rest stay empty.
        Activity m = open(R.id.btn_8);
        Phone.type(m, R.id.ed_Valor_1, "R$ 100,00");
        Phone.type(m, R.id.ed_Valor_3, "R$ 200,00");
        assertRows(calc(m), "Média sobre 12 Meses | Sim", "Qtde de Meses da Média | 12",
                "Soma dos Valores Inseridos | R$ 300,00", "Média de HE Calculada | R$ 25,00");
        // Clicking the checkbox changes the division from 12 months to the 2 filled months: 300 /
        // 2 = 150,00.
        Phone.click(m, R.id.cb_Media);
        assertRows(calc(m), "Média sobre 12 Meses | Não", "Qtde de Meses da Média | 2",
                "Soma dos Valores Inseridos | R$ 300,00", "Média de HE Calculada | R$ 150,00");
        // After Limpar every month is zero, and that is rejected.
        Phone.click(m, R.id.btn_Limpar);
        Phone.click(m, R.id.btn_Calcular);
        assertTrue(dialog().startsWith("Todos os MESES estão com SALÁRIOS ZERADOS!"));

        // Help opens its own activity with a list instead of a dialog, and back from it restarts
        // Media_HE.
        Phone.click(m, R.id.btn_Ajuda);
        Activity help = Phone.follow(m);
        assertTrue(Phone.rows(help, R.id.Listview).get(1).contains("sempre dividida por 12"));
        help.onBackPressed();
        assertEquals(Media_HE.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }

    // ------------------------------------------------------- Sobreaviso, salário hora (4, 5)

    @Test
    public void horasDeSobreaviso() {
        // The total uses the unrounded third, 10 / 3 × 30 = 100,00 rather than 3,33 × 30; net
        // 115,38 − 8,65 = 106,73. The first row has two spaces after R$, and the assertion has to
        // match them.
        Activity s = open(R.id.btn_9);
        Phone.type(s, R.id.ed_Salario, "R$ 2.200,00");
        Phone.type(s, R.id.ed_Qtde_Hrs, "30");
        // 10,00 / 3 = 3,33; × 30 = 100; DSR 100 / 26 × 4 = 15,38; INSS 7,5 % of 115,38 = 8,65
        assertRows(calc(s), "Salário Bruto | R$  2.200,00", "Qtde de Horas de Sobreaviso | 30",
                "Base de Horas Mensal | 220", "Valor da Hora Normal | R$ 10,00",
                "Valor da Hora de Sobreaviso (1/3) | R$ 3,33", "Total das Horas de Sobreaviso | R$ 100,00",
                "Total de DSR sobre o Sobreaviso | R$ 15,38", "Desconto INSS (7,5 %) | R$ 8,65",
                "Valor Líquido a Receber | R$ 106,73");
    }

    @Test
    public void salarioHoraPresetAndCustomDivisor() {
        // 2200 / 220 = 10,00 with the default preset.
        Activity h = open(R.id.btn_3);
        Phone.type(h, R.id.ed_Salario, "R$ 2.200,00");
        assertRows(calc(h), "Salário Bruto | R$ 2.200,00", "Base de Horas Mensal | 220hs", "Salário Hora | R$ 10,00");
        select(h, R.id.sp_Base_Horas, 5);
        // 170 is refused as a 12x36 divisor.
        Phone.type(h, R.id.ed_Div_Padrao, "170");
        Phone.click(h, R.id.btn_Calcular);
        assertTrue(dialog().startsWith("O DIVISOR PADRÃO da escala 12/36 é INVÁLIDO!"));
        // 200 is accepted: 2200 / 200 = 11,00.
        Phone.type(h, R.id.ed_Div_Padrao, "200");
        assertRows(calc(h), "Salário Bruto | R$ 2.200,00", "Base de Horas Mensal | 200hs", "Salário Hora | R$ 11,00");
        // After Limpar, the custom-workload position enables ed_Carga_Horaria.
        Phone.click(h, R.id.btn_Limpar);
        select(h, R.id.sp_Base_Horas, 6);
        assertTrue(h.findViewById(R.id.ed_Carga_Horaria).isEnabled());
    }

    // ------------------------------------------------------ Aumento salarial

    @Test
    public void aumentoSalarialByPercentAndByDesiredSalary() {
        // A 10 % raise on 3.200,00 gives 3.520,00.
        Activity a = open(R.id.btn_16);
        Phone.type(a, R.id.ed_Salario, "R$ 3.200,00");
        Phone.type(a, R.id.ed_Percentual, "10");
        Activity r = calc(a);
        // INSS 3200 × 12 % − 91 = 293; IRRF (3200 − 293) × 15 % − 354,80 = 81,25; net 2825,75
        assertEquals("R$ 293,00", text(r, R.id.txt_INSS_Mensal_Atual));
        assertEquals("R$ 81,25", text(r, R.id.txt_IRRF_Mensal_Atual));
        assertEquals("R$ 2.825,75", text(r, R.id.txt_Sal_Liq_Atual));
        // 3520: INSS 331,40; IRRF 3188,60 × 15 % − 354,80 = 123,49; net 3065,11
        assertEquals("R$ 320,00", text(r, R.id.txt_Valor_Aumento));
        // Differences are new minus current: INSS 331,40 − 293,00 = 38,40 and IRRF 123,49 − 81,25
        // = 42,24.
        assertEquals("R$ 38,40", text(r, R.id.txt_INSS_Diferenca_Mensal));
        assertEquals("R$ 42,24", text(r, R.id.txt_IRRF_Diferenca_Mensal));
        assertEquals("R$ 3.065,11", text(r, R.id.txt_Salario_Liquido));

        // Valor mode takes a desired salary and shows the percent it implies: 3520 / 3200 − 1 =
        // 10,00 %.
        Phone.click(a, R.id.rb_Valor);
        Phone.type(a, R.id.ed_Salario_Desejado, "R$ 3.520,00");
        r = calc(a);
        assertEquals(View.VISIBLE, r.findViewById(R.id.txt_Percentual_Alvo).getVisibility());
        assertEquals("10,00", text(r, R.id.txt_Percentual_Alvo));
        // After Limpar, percent mode has to come back with the raise value visible again.
        Phone.click(a, R.id.btn_Limpar);
        Phone.type(a, R.id.ed_Salario, "R$ 3.200,00");
        Phone.type(a, R.id.ed_Percentual, "10");
        r = calc(a);
        assertEquals(View.VISIBLE, r.findViewById(R.id.txt_Valor_Aumento).getVisibility());
        assertEquals("R$ 320,00", text(r, R.id.txt_Valor_Aumento));
    }

    // ------------------------------------------------ Periculosidade, insalubridade (13: 1, 2)

    @Test
    public void periculosidadeWithAndWithoutDependants() {
        // 1800 − 143,82 = 1.656,18 net, since the IRRF base is below the exemption.
        Activity p = open(R.id.btn_18);
        Phone.type(p, R.id.ed_Salario, "R$ 2.000,00");
        Phone.type(p, R.id.ed_Meses, "3");
        // 2000 × 30 % × 3 = 1800; FGTS 144; INSS 1800 × 9 % − 18,18 = 143,82; IRRF exempt
        assertRows(calc(p), "Salário Bruto | R$ 2.000,00", "Meses Trabalhados | 3",
                "Salário × Meses Trabalhados | R$ 6.000,00", "Adicional de Periculosidade (30%) | R$ 1.800,00",
                "FGTS Ganho (8%) | R$ 144,00", "Dedução INSS (9 %) | R$ 143,82",
                "Base de Cálculo do IRRF | R$ 1.656,18", "Dependentes | 0",
                "Dedução IRRF (0 %) | R$ 0,00", "Valor Líquido a Receber | R$ 1.656,18");
        // Second case: 5000 × 30 % × 2 = 3000, INSS 3000 × 12 % − 91 = 269, then one dependant.
        Phone.type(p, R.id.ed_Salario, "R$ 5.000,00");
        Phone.type(p, R.id.ed_Meses, "2");
        Phone.type(p, R.id.ed_Dependentes, "1");
        List<String> rows = Phone.rows(calc(p), R.id.Listview);
        // 3000 − 269 − 189,59 = 2541,41 → IRRF 7,5 % − 142,80 = 47,81
        assertEquals("Base de Cálculo do IRRF | R$ 2.541,41", rows.get(6));
        assertEquals("Dedução IRRF (7,5 %) | R$ 47,81", rows.get(8));
        // Zero months are rejected.
        Phone.type(p, R.id.ed_Meses, "0");
        Phone.click(p, R.id.btn_Calcular);
        assertEquals("Qtde INVÁLIDA de meses!", dialog());
    }

    @Test
    public void insalubridadeOnTheMinimumWageOfEachMonthThenOnTheSalary() {
        Activity i = open(R.id.btn_19);
        // With the default minimum-wage base the salary field is hidden, and each month uses that
        // year's minimum wage.
        assertEquals(View.GONE, i.findViewById(R.id.ed_Salario).getVisibility());
        Phone.type(i, R.id.ed_Data_Inicial, "01/12/2021");
        Phone.type(i, R.id.ed_Data_Final, "01/01/2022");
        Phone.click(i, R.id.rb_20);
        Activity r = calc(i);
        // 20 % of 1100,00 (2021) and of 1212,00 (2022)
        assertEquals(Arrays.asList("01/12/2021 | 1.100,00 |    220,00", "01/01/2022 | 1.212,00 |    242,40"),
                Phone.rows(r, R.id.lv_Insalub));
        // FGTS 462,40 × 8 % = 36,99; INSS 7,5 % = 34,68; net 462,40 − 34,68 = 427,72.
        assertEquals("R$ 462,40", text(r, R.id.txt_Insalub));
        assertEquals("R$ 36,99", text(r, R.id.txt_FGTS));
        assertEquals("R$ 34,68", text(r, R.id.txt_INSS));
        assertEquals("R$ 427,72", text(r, R.id.txt_Liquido));
        // recreated, as on a rotation, the screen lists the same months and total
        Phone.click(i, R.id.btn_Calcular);
        // The intent the input screen started is replayed into a controller, so the result can be
        // recreated and must keep its months.
        r = Robolectric.buildActivity(Insalub_Result.class, shadowOf(i).getNextStartedActivity()).setup().recreate().get();
        assertEquals(2, Phone.rows(r, R.id.lv_Insalub).size());
        assertEquals("R$ 462,40", text(r, R.id.txt_Insalub));
        // free version: the banner is shown, as on every other result screen
        assertEquals(1, ((android.view.ViewGroup) r.findViewById(R.id.LL_Banner)).getChildCount());

        // With the base-salary setting, the salary field becomes required.
        settings(R.id.rb_Salario_Base);
        i = open(R.id.btn_19);
        Phone.type(i, R.id.ed_Data_Inicial, "01/01/2023");
        Phone.type(i, R.id.ed_Data_Final, "01/02/2023");
        Phone.click(i, R.id.btn_Calcular);
        assertEquals("SALÁRIO BASE INVÁLIDO!", dialog());
        // 40 % of 3000 is 1200 per month, which gives 2.400,00 over the two months.
        Phone.type(i, R.id.ed_Salario, "R$ 3.000,00");
        Phone.click(i, R.id.rb_40);
        r = calc(i);
        assertEquals("01/02/2023 | 3.000,00 |    1.200,00", Phone.rows(r, R.id.lv_Insalub).get(1));
        assertEquals("R$ 2.400,00", text(r, R.id.txt_Insalub));
    }

    // --------------------------------------------------------- Salário-família

    @Test
    public void salarioFamiliaWithinTheLimitOrOnlyTheSemDireitoMessage() {
        Activity f = open(R.id.btn_5);
        Phone.type(f, R.id.ed_Salario, "R$ 1.500,00");
        Phone.type(f, R.id.ed_Num_Filhos, "2");
        select(f, R.id.sp_Categoria, 1);
        select(f, R.id.sp_Situacao, 1);
        // Two children at 56,47 each gives 112,94.
        assertRows(calc(f), "Cota do Salário-Família por Filho | R$ 56,47", "Nº de Filhos | 2",
                "Total a Receber | R$ 112,94");
        // Above the limit only the dialog appears: no toast and no started activity.
        Phone.type(f, R.id.ed_Salario, "R$ 2.000,00");
        Phone.click(f, R.id.btn_Calcular);
        assertEquals("Para ter direito ao benefício, o salário não deve ultrapassar R$ 1.655,98", dialog());
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(f).getNextStartedActivity());
    }

    // ------------------------------------------------------------------- VT, VA (13: 4, 5)

    @Test
    public void valeTransporteTakesTheLesserAndGoesBackToVt() {
        // The discount is the lesser of 6 % of the salary and the monthly cost: 120,00 against 10
        // × 22 = 220, then 5 × 22 = 110 against 120.
        Activity v = open(R.id.btn_20);
        Phone.type(v, R.id.ed_Salario, "R$ 2.000,00");
        Phone.type(v, R.id.ed_Gasto_Total_Diario, "R$ 10,00");
        Phone.type(v, R.id.ed_Dias_Trab, "22");
        Activity r = calc(v);
        assertEquals("Desconto Total no Holerite | R$ 120,00", Phone.rows(r, R.id.Listview).get(5));
        Phone.type(v, R.id.ed_Gasto_Total_Diario, "R$ 5,00");
        r = calc(v);
        assertEquals("Desconto Total no Holerite | R$ 110,00", Phone.rows(r, R.id.Listview).get(5));
        // Back from the result restarts VT itself, not Calculos_CLT.
        r.onBackPressed();
        assertEquals(VT.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineCalcularShowsTheConnectionAlertInsteadOfTheResult() {
        Activity v = open(R.id.btn_20);
        Phone.type(v, R.id.ed_Salario, "R$ 2.000,00");
        Phone.type(v, R.id.ed_Gasto_Total_Diario, "R$ 10,00");
        Phone.offline(true);
        Phone.click(v, R.id.btn_Calcular);
        assertEquals("Conexão Internet INEXISTENTE!",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Offline, no result activity is started.
        assertNull(shadowOf(v).getNextStartedActivity());
    }

    @Test
    public void valeAlimentacao() {
        // 22 × 30 = 660, and the default 20 % discount is 132,00.
        Activity v = open(R.id.btn_21);
        Phone.type(v, R.id.ed_Qtde_Mensal, "22");
        Phone.type(v, R.id.ed_V_Unitario, "R$ 30,00");
        assertRows(calc(v), "Qtde Mensal de Refeições | 22", "Gasto Total Diário | R$ 30,00",
                "Percentual de Desconto (%) | 20", "Gasto Total Mensal | R$ 660,00",
                "Desconto Total no Holerite | R$ 132,00");
        // 25 % is outside what the screen accepts.
        Phone.type(v, R.id.ed_Perc_Desc, "25");
        Phone.click(v, R.id.btn_Calcular);
        assertTrue(dialog().startsWith("Percentual de desconto INVÁLIDO!"));
    }
}
