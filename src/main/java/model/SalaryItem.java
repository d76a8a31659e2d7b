/*
 * Wraps one string, fixed at construction and returned unchanged by getText.
 */
package model;

public class SalaryItem {

    private final String text;

    public SalaryItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
