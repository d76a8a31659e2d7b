/*
 * Immutable row of four strings, a name and three column values, each set once by the constructor
 * and returned unchanged by its getter; nothing here checks, trims or converts them.
 */
package model;

public class IncidenciaRow {

    private final String name;
    private final String col1;
    private final String col2;
    private final String col3;

    public IncidenciaRow(String name, String col1, String col2, String col3) {
        this.name = name;
        this.col1 = col1;
        this.col2 = col2;
        this.col3 = col3;
    }

    public String getName() {
        return name;
    }

    public String getCol1() {
        return col1;
    }

    public String getCol2() {
        return col2;
    }

    public String getCol3() {
        return col3;
    }
}
