/*
 * Loads the default tax settings before each test, then drives IrrfHelper's INSS, IRRF and
 * overtime calculations. Every result is read back from WorkScheduleConfig, where the helper
 * stores it instead of returning it. The tests therefore share static state, and each call
 * overwrites the previous result before its own assertions run.
 */
package app.schedule;

import static org.junit.Assert.assertEquals;

import app.labor.RemoteConfigApplier;
import app.labor.RemoteConfigValues;

import com.quarelia.ebeneficios.principal.MainPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** INSS, IRRF and overtime on the 2022 tables, loaded as the app loads them (Remote Config defaults). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "pt-rBR")
public class IrrfHelperTest {

    /**
     * Runs before every test, fetching first and applying second, so WorkScheduleConfig holds the
     * defaults before any calculation.
     */
    @Before
    public void applyDefaults() {
        RemoteConfigValues.fetchRemoteConfig();
        RemoteConfigApplier.applyToTaxSettings();
    }

    @Test
    public void defaultsReachTheNamesTheCalculatorsRead() {
        assertEquals(1212.00, WorkScheduleConfig.getSalarioMinimo(), 0.001);
        assertEquals(2427.35, WorkScheduleConfig.getInssFxNova9Fim(), 0.001);
        assertEquals(163.82, WorkScheduleConfig.getInssDeduzFx4(), 0.001);
        assertEquals(1903.99, WorkScheduleConfig.getIrrfFx75Inicio(), 0.001);
        assertEquals(869.36, WorkScheduleConfig.getDeducaoIrrfFx27(), 0.001);
        assertEquals(189.59, WorkScheduleConfig.getDeducaoIrrfDependente(), 0.001);
        assertEquals(6677.55, WorkScheduleConfig.getIrpfPlrIsento(), 0.001);
        assertEquals(2106.08, WorkScheduleConfig.getSdTetoFx3(), 0.001);
        assertEquals(56.47, WorkScheduleConfig.getSfValorFx1(), 0.001);
        assertEquals(303.00, WorkScheduleConfig.getMes3Days75To104(), 0.001);
        assertEquals(2020, WorkScheduleConfig.getAnoBaseAtu());
        assertEquals("08/02/2022", WorkScheduleConfig.getAnoBaseAtuPisJanDtSaque());
        assertEquals("29/12/2022", WorkScheduleConfig.getAnoBaseAtuPasepDtMaxSaque());
    }

    private static void inss(double base, double value, String rate) {
        IrrfHelper.calculateInss(base);
        assertEquals("INSS on " + base, value, WorkScheduleConfig.getInssValue(), 0.001);
        assertEquals(rate, WorkScheduleConfig.getInssRate());
    }

    @Test
    public void inssIsProgressiveUpToTheCeiling() {
        // 2000 gives 90.90 on the first band plus (2000 - 1212) × 9% = 70.92, so 161.82. 5000
        // gives 5000 × 14% - 163.82 = 536.18, using the deduction asserted above. The 828.39
        // reached at the ceiling stays the value for any base above it.
        inss(1000.00, 75.00, "7,5 %");
        inss(1212.00, 90.90, "7,5 %");   // band edge
        inss(2000.00, 161.82, "9 %");
        inss(3000.00, 269.00, "12 %");
        inss(5000.00, 536.18, "14 %");
        inss(7087.22, 828.39, "14 %");   // ceiling
        inss(10000.00, 828.39, "Teto");  // above the ceiling
        inss(0, 0, "0 %");
    }

    /**
     * Same pattern as inss: the call only stores its results, so value and rate are read back
     * right after it.
     */
    private static void irrf(double base, double value, String rate) {
        IrrfHelper.calculateIrrf(base);
        assertEquals("IRRF on " + base, value, WorkScheduleConfig.getIrrfValue(), 0.001);
        assertEquals(rate, WorkScheduleConfig.getIrrfRate());
    }

    @Test
    public void irrfIsZeroWhenExemptAndBandedAbove() {
        irrf(1903.98, 0, "0 %");          // exempt edge
        irrf(-100.00, 0, "0 %");          // base below zero after dependants
        irrf(2000.00, 7.20, "7,5 %");
        irrf(2826.65, 69.20, "7,5 %");    // band edge
        irrf(3000.00, 95.20, "15 %");
        irrf(4000.00, 263.87, "22,5 %");
        // 10000 × 27.5% - 869.36 = 1880.64, the top band minus the deduction checked above.
        irrf(10000.00, 1880.64, "27,5 %");
    }

    @Test
    public void overtimeAndNightPremiumFromTheHourBase() {
        MainPage.lastName = "220";
        WorkScheduleConfig.setOvertimeWeekdayPercent(50);
        WorkScheduleConfig.setOvertimeSaturdayPercent(60);
        WorkScheduleConfig.setOvertimeSundayHolidayPercent(100);
        WorkScheduleConfig.setNightShiftPercent(20);
        WorkScheduleConfig.setQtdeHeSegSex(10);
        WorkScheduleConfig.setQtdeHeSab(5);
        WorkScheduleConfig.setQtdeHeDomFer(2);
        WorkScheduleConfig.setQtdeHorasNoturnas(30);
        // With MainPage.lastName at 220, the hour value is 2200 / 220 = 10. Weekdays give 10 h ×
        // 10 × 1.5 = 150, Saturdays 5 × 10 × 1.6 = 80 and Sundays with holidays 2 × 10 × 2 = 40,
        // together 270. Night hours give 30 × 10 × 20% = 60.
        IrrfHelper.calculateOvertime(2200.00);
        assertEquals(10.00, WorkScheduleConfig.getValorHora(), 0.001);
        assertEquals(150.00, WorkScheduleConfig.getValorHeSegSex(), 0.001);
        assertEquals(80.00, WorkScheduleConfig.getValorHeSab(), 0.001);
        assertEquals(40.00, WorkScheduleConfig.getValorHeDomFer(), 0.001);
        assertEquals(270.00, WorkScheduleConfig.getValorHorasExtras(), 0.001);
        assertEquals(60.00, WorkScheduleConfig.getAdicionalNoturno(), 0.001);
    }
}
