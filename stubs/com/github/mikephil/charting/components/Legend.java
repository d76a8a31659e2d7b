// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting.components.Legend): where and how
// the chart lists each slice's colour and label (sizes in dp).
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendPosition {
        LEFT_OF_CHART
    }

    private LegendPosition position = LegendPosition.LEFT_OF_CHART;
    private float xEntrySpace = 6f;
    private float yEntrySpace = 0f;
    private float textSize = 10f;

    public void setPosition(LegendPosition position) {
        this.position = position;
    }

    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }

    public float getYEntrySpace() {
        return yEntrySpace;
    }

    /** Between 6 and 24 dp. */
    public void setTextSize(float size) {
        // Kept in dp here; the real Legend converts this size and the entry spaces to pixels.
        textSize = Math.max(6f, Math.min(24f, size));
    }

    public float getTextSize() {
        return textSize;
    }
}
