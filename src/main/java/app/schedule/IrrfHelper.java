/*
 * Computes payroll figures from a base amount and the bracket limits and deductions held in
 * WorkScheduleConfig, writing every result back there instead of returning it. The tax methods
 * pick the first bracket whose upper limit holds the base and apply rate times base minus that
 * bracket's deduction; calculateOvertime builds its amounts in a fixed order, since later setters
 * read values stored by earlier ones.
 */
package app.schedule;

import com.quarelia.ebeneficios.principal.MainPage;

/**
 * INSS, IRRF and overtime / night-premium figures, from the Remote Config tables that
 * RemoteConfigApplier copies into WorkScheduleConfig. Each result goes back to WorkScheduleConfig.
 */
public class IrrfHelper {

    /** Progressive INSS on the contribution base, capped at the ceiling. */
    public static void calculateInss(double base) {
        double value;
        String rate;
        // Brackets are checked in ascending order, so each else-if only sees bases above the
        // previous limit; zero or negative bases pay nothing.
        if (base <= 0) {
            value = 0;
            rate = "0 %";
        } else if (base <= WorkScheduleConfig.getInssFxNova75()) {
            value = base * 0.075 - WorkScheduleConfig.getInssDeduzFx1();
            rate = "7,5 %";
        } else if (base <= WorkScheduleConfig.getInssFxNova9Fim()) {
            value = base * 0.09 - WorkScheduleConfig.getInssDeduzFx2();
            rate = "9 %";
        } else if (base <= WorkScheduleConfig.getInssFxNova12Fim()) {
            value = base * 0.12 - WorkScheduleConfig.getInssDeduzFx3();
            rate = "12 %";
        } else if (base <= WorkScheduleConfig.getInssFxNova14Fim()) {
            value = base * 0.14 - WorkScheduleConfig.getInssDeduzFx4();
            rate = "14 %";
        } else {
            // Above the last bracket the ceiling replaces the base, so every base past it pays the
            // same amount.
            value = WorkScheduleConfig.getInssNovoTeto() * 0.14 - WorkScheduleConfig.getInssDeduzFx4();
            rate = "Teto";
        }
        // Rounded half up to cents by round: 123.456 becomes 12345.6, then 12346, then 123.46.
        WorkScheduleConfig.setInssValue(round(value));
        WorkScheduleConfig.setInssRate(rate);
    }

    /** IRRF on a base already net of INSS and dependants; 0 when exempt. */
    public static void calculateIrrf(double base) {
        double value;
        String rate;
        // Bases under the first bracket's start are exempt; the base <= 0 test also covers a start
        // held at zero or below.
        if (base < WorkScheduleConfig.getIrrfFx75Inicio() || base <= 0) {
            value = 0;
            rate = "0 %";
        } else if (base <= WorkScheduleConfig.getIrrfFx75Fim()) {
            value = base * 0.075 - WorkScheduleConfig.getDeducaoIrrfFx75();
            rate = "7,5 %";
        } else if (base <= WorkScheduleConfig.getIrrfFx15Fim()) {
            value = base * 0.15 - WorkScheduleConfig.getDeducaoIrrfFx15();
            rate = "15 %";
        } else if (base <= WorkScheduleConfig.getIrrfFx225Fim()) {
            value = base * 0.225 - WorkScheduleConfig.getDeducaoIrrfFx225();
            rate = "22,5 %";
        } else {
            value = base * 0.275 - WorkScheduleConfig.getDeducaoIrrfFx27();
            rate = "27,5 %";
        }
        // Clamped at zero so a deduction larger than rate times base never gives a negative tax.
        WorkScheduleConfig.setIrrfValue(round(Math.max(value, 0)));
        WorkScheduleConfig.setIrrfRate(rate);
    }

    /**
     * Hour value (base / hour divisor in MainPage.lastName), overtime per day type with the
     * percentages of the settings, and the night premium.
     */
    public static void calculateOvertime(double base) {
        // MainPage.lastName must hold a number, or Double.parseDouble throws
        // NumberFormatException; a divisor of 0 gives Infinity. Example: base 2200 over 220 gives
        // 10 per hour.
        double hour = base / Double.parseDouble(MainPage.lastName.trim());
        WorkScheduleConfig.setValorHora(hour);
        WorkScheduleConfig.setValorHoraHeSegSex(hour * (1 + WorkScheduleConfig.getOvertimeWeekdayPercent() / 100.0));
        WorkScheduleConfig.setValorHoraHeSab(hour * (1 + WorkScheduleConfig.getOvertimeSaturdayPercent() / 100.0));
        WorkScheduleConfig.setValorHoraHeDomFer(hour * (1 + WorkScheduleConfig.getOvertimeSundayHolidayPercent() / 100.0));
        // Reads the hourly overtime values stored just above, so these lines must follow them; at
        // 50 % on weekdays with 4 hours, 10 × 1.5 × 4 = 60.
        WorkScheduleConfig.setValorHeSegSex(WorkScheduleConfig.getValorHoraHeSegSex() * WorkScheduleConfig.getQtdeHeSegSex());
        WorkScheduleConfig.setValorHeSab(WorkScheduleConfig.getValorHoraHeSab() * WorkScheduleConfig.getQtdeHeSab());
        WorkScheduleConfig.setValorHeDomFer(WorkScheduleConfig.getValorHoraHeDomFer() * WorkScheduleConfig.getQtdeHeDomFer());
        WorkScheduleConfig.setValorHorasExtras(WorkScheduleConfig.getValorHeSegSex() + WorkScheduleConfig.getValorHeSab() + WorkScheduleConfig.getValorHeDomFer());
        // Only the premium part of the hour: 10 per hour at 20 % gives 2, which is then multiplied
        // by the night hours.
        WorkScheduleConfig.setValorHoraNoturna(hour * WorkScheduleConfig.getNightShiftPercent() / 100.0);
        WorkScheduleConfig.setAdicionalNoturno(WorkScheduleConfig.getValorHoraNoturna() * WorkScheduleConfig.getQtdeHorasNoturnas());
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
