/*
 * One row of a minimum-wage table, holding value, percent and date as strings. SalaryHistory
 * parses getDate as dd/MM/yyyy, skipping empty ones, and strips getValue down to digits and comma.
 */
package model;

public class SalaryMinimumRow {

    private final String value;
    private final String percent;
    private final String date;

    public SalaryMinimumRow(String value, String percent, String date) {
        this.value = value;
        this.percent = percent;
        this.date = date;
    }

    public String getValue() {
        return value;
    }

    public String getPercent() {
        return percent;
    }

    public String getDate() {
        return date;
    }
}
