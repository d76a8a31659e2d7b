// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting.utils.ViewPortHandler): the chart's
// drawing area, handed to value formatters.
package com.github.mikephil.charting.utils;

/**
 * No members here, so formatters get nothing from it, unlike the real handler.
 */
public class ViewPortHandler {
}
