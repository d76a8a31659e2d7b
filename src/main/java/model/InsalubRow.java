/*
 * Immutable row of a date, a salary and a value, all kept as the strings passed in; the
 * constructor fixes them and the getters return them as is.
 */
package model;

public class InsalubRow {

    private final String date;
    private final String salary;
    private final String value;

    public InsalubRow(String date, String salary, String value) {
        this.date = date;
        this.salary = salary;
        this.value = value;
    }

    public String getDate() {
        return date;
    }

    public String getSalary() {
        return salary;
    }

    public String getValue() {
        return value;
    }
}
