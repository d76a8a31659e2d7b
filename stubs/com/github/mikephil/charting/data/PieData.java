// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting.data.PieData): the x labels, the
// data set, and how its values are written.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class PieData {

    private final List<String> xVals;
    private final PieDataSet dataSet;
    private ValueFormatter valueFormatter;
    private float valueTextSize = 17f;

    public PieData(List<String> xVals, PieDataSet dataSet) {
        this.xVals = xVals;
        this.dataSet = dataSet;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public void setValueFormatter(ValueFormatter f) {
        valueFormatter = f;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** Text size of the values, in dp. */
    public void setValueTextSize(float size) {
        // Stored here only; the real PieData passes it to each data set, which converts it to
        // pixels.
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }
}
