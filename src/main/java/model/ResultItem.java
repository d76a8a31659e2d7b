/*
 * Immutable pair of a title string and a value string, fixed by the constructor and read back
 * unchanged.
 */
package model;

public class ResultItem {

    private final String title;
    private final String value;

    public ResultItem(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
