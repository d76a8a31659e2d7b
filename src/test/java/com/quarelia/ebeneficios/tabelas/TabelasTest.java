/*
 * Checks the INSS and IRRF tables that the Deduções e Ganhos screen shows for the chosen year, and
 * the rows of the two premium tables after a test purchase. Spinners are driven through choose,
 * which sets a position and lets the looper run long enough for layout and the selection listener.
 * The @Before property makes Robolectric report selections the way a phone does, and @After clears
 * it along with any purchase so other test classes are unaffected. Every expected figure is the
 * formatted string the screen shows, with Brazilian decimal and thousands separators.
 */
package com.quarelia.ebeneficios.tabelas;

import static testutil.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.Tabelas;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import testutil.Phone;

/** Deduções e Ganhos per year and the premium tables' contents. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "pt-rBR")
public class TabelasTest {

    @Before
    public void phoneSpinners() {
        // A phone's spinner tells its listener of a new selection after layout; Robolectric's by
        // default on every setSelection, which Tab_Deducoes_Ganhos' listener calls itself.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void noPurchase() {
        BillingClient.clearTestPurchases();
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    private static Activity open(Activity from, int buttonId) {
        Phone.click(from, buttonId);
        Activity screen = Phone.follow(from);
        ShadowLooper.idleMainLooper(); // billing answers
        return screen;
    }

    private static void choose(Activity a, int spinnerId, int position) {
        ((Spinner) a.findViewById(spinnerId)).setSelection(position);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // layout, then the listener
    }

    @Test
    public void deductionsAndGainsShowTheChosenYear() {
        Activity tables = open(Phone.mainPage(), R.id.btn_5);
        Activity tdg = open(tables, R.id.btn_1);
        assertTrue(tdg instanceof Tab_Deducoes_Ganhos);

        choose(tdg, R.id.sp_INSS, 3); // 2019: three bands, no deductions
        assertEquals("1.751,81", text(tdg, R.id.tv_INSS_fx_1));
        assertEquals("8 %", text(tdg, R.id.txt_Perc_FX_1));
        assertEquals("642,34", text(tdg, R.id.tv_INSS_Teto)); // 5839.45 x 11 %
        // With only three bands, both the fourth row and the deduction label are hidden.
        assertEquals(View.GONE, tdg.findViewById(R.id.table_row_FX_4).getVisibility());
        assertEquals(View.GONE, tdg.findViewById(R.id.lbl_INSS_Deduz).getVisibility());

        choose(tdg, R.id.sp_INSS, 0); // 2022: four bands with deductions
        assertEquals("1.212,00", text(tdg, R.id.tv_INSS_fx_1));
        assertEquals("7.087,22", text(tdg, R.id.tv_INSS_fx_4_fim));
        // This ceiling amount is the one subtracted in the fourth band's deduction checked below.
        assertEquals("828,39", text(tdg, R.id.tv_INSS_Teto));
        assertEquals("18,18", text(tdg, R.id.txt_Deduz_FX_2));
        assertEquals("163,82", text(tdg, R.id.txt_Deduz_FX_4)); // 7087.22 x 14 % - 828.39
        assertEquals(View.VISIBLE, tdg.findViewById(R.id.table_row_FX_4).getVisibility());

        choose(tdg, R.id.sp_IRRF, 6); // IRRF: the deductions it sets are the ones it shows
        assertEquals("1.903,99", text(tdg, R.id.tv_IRRF_7_5_Inicio));
        assertEquals("142,80", text(tdg, R.id.tv_Deducao_Faixa2));
        assertEquals("869,36", text(tdg, R.id.tv_Deducao_Faixa5));
        assertEquals("Dedução por Dependente: 189,59", text(tdg, R.id.tv_Deducao_Dependente));
        // PLR, seguro-desemprego and salário-família from Remote Config
        assertEquals("6.677,55", text(tdg, R.id.lbl_IRPF_PLR_Isento));
        assertEquals("3.051,53", text(tdg, R.id.lbl_Deducao_IRPF_PLR_Acima_22_5));
        assertEquals("1.858,17", text(tdg, R.id.tv_SD_Ate_fx1_fim));
        assertEquals("R$ 2.106,08", text(tdg, R.id.tv_SD_Teto));
        assertEquals("56,47", text(tdg, R.id.tv_SF_Valor_fx1));

        // Going back from this screen starts Tabelas explicitly.
        tdg.onBackPressed();
        assertEquals(Tabelas.class.getName(), shadowOf(tdg).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void premiumTablesListTheirRows() {
        BillingClient.addTestPurchase("premium_clt_anual"); // the test's own purchase
        // Opening the tables screen after adding the purchase lets billing mark the app premium
        // before the locked buttons are clicked.
        Activity tables = open(Phone.mainPage(), R.id.btn_5);

        Activity incid = open(tables, R.id.btn_2);
        // rows renders every adapter row, not only the laid-out ones, and joins each row's texts
        // with " | ".
        List<String> rows = Phone.rows(incid, R.id.Listview);
        assertTrue(rows.size() > 50);
        // Some incidence row must read NÃO, NÃO, SIM in its last three columns.
        assertTrue(rows.stream().anyMatch(r -> r.matches("Participação nos Lucros.* \\| NÃO \\| NÃO \\| SIM")));

        // Both tables are opened from the same tables screen; follow gets this click's intent
        // because the previous one was already removed.
        Activity hist = open(tables, R.id.btn_3);
        rows = Phone.rows(hist, R.id.lv_Historico);
        // The match is exact, leading spaces included, so any change to the history row's text
        // formatting breaks it.
        assertEquals("   R$ 1.212,00 | 10,18 | 01/01/2022", rows.get(0));
    }
}
