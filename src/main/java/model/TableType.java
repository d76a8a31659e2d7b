/*
 * Holds one text string, fixed at construction and returned unchanged by getText.
 */
package model;

public class TableType {

    private final String text;

    public TableType(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
