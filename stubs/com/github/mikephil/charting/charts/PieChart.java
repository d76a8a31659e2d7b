// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting.charts.PieChart): a plain View that
// draws each entry's share of the circle in its colour, with its formatted value and x label,
// the centre text in the hole, the legend left of the chart and the description bottom right.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class PieChart extends View {

    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint descPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PieData data;
    private String centerText = "";
    private String description = "Description";
    private boolean drawSliceText = true;

    public PieChart(Context context) {
        super(context);
        descPaint.setTextAlign(Paint.Align.RIGHT);
        descPaint.setTextSize(dp(9f));
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public void setCenterText(String text) {
        centerText = text;
    }

    public void setDescription(String desc) {
        description = desc;
    }

    public void setDescriptionTypeface(Typeface t) {
        descPaint.setTypeface(t);
    }

    /** Between 6 and 16 dp. */
    public void setDescriptionTextSize(float size) {
        descPaint.setTextSize(dp(Math.max(6f, Math.min(16f, size))));
    }

    public void setDrawSliceText(boolean enabled) {
        drawSliceText = enabled;
    }

    public Legend getLegend() {
        return legend;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn without data here, whereas the library writes its no-data text in the
        // middle of the chart.
        if (data == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        List<Entry> entries = set.getYVals();
        List<String> xVals = data.getXVals();

        // Legend, left of the chart: a colour square and the x label of each entry.
        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(dp(legend.getTextSize()));
        float form = paint.getTextSize();
        float space = dp(legend.getXEntrySpace());
        float legendWidth = 0f;
        for (Entry e : entries) {
            legendWidth = Math.max(legendWidth, paint.measureText(xVals.get(e.getXIndex())));
        }
        legendWidth += form + 3 * space;
        float y = dp(10f) + form;
        for (int i = 0; i < entries.size(); i++) {
            paint.setColor(set.getColor(i));
            canvas.drawRect(space, y - form, space + form, y, paint);
            paint.setColor(Color.BLACK);
            canvas.drawText(xVals.get(entries.get(i).getXIndex()), 2 * space + form, y, paint);
            y += form + dp(legend.getYEntrySpace()) + dp(4f);
        }

        // Slices: each entry's share of 360 degrees, starting at the top, clockwise.
        float total = 0f;
        for (Entry e : entries) {
            total += e.getVal();
        }
        float width = getWidth() - legendWidth;
        float height = getHeight() - descPaint.getTextSize() - dp(10f);
        float radius = Math.min(width, height) / 2f * 0.9f;
        float cx = legendWidth + width / 2f;
        float cy = height / 2f;
        RectF box = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = 270f;
        float sliceSpace = set.getSliceSpace();
        for (int i = 0; i < entries.size(); i++) {
            float sweep = total == 0f ? 0f : entries.get(i).getVal() / total * 360f;
            paint.setColor(set.getColor(i));
            canvas.drawArc(box, angle + sliceSpace / 2f, Math.max(0f, sweep - sliceSpace / 2f), true, paint);
            angle += sweep;
        }

        // Hole with the centre text.
        paint.setColor(Color.WHITE);
        // Only the hole is drawn here, whereas the library by default also draws a translucent
        // ring just outside it.
        canvas.drawCircle(cx, cy, radius * 0.5f, paint);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dp(12f));
        canvas.drawText(centerText, cx, cy + paint.getTextSize() / 3f, paint);

        // Value (and x label) in the middle of each slice, between the hole and the rim.
        paint.setTypeface(set.getValueTypeface());
        paint.setTextSize(dp(data.getValueTextSize()));
        angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float sweep = total == 0f ? 0f : e.getVal() / total * 360f;
            double middle = Math.toRadians(angle + sweep / 2f);
            float x = cx + (float) (radius * 0.75f * Math.cos(middle));
            float ty = cy + (float) (radius * 0.75f * Math.sin(middle));
            String value = data.getValueFormatter() == null ? String.valueOf(e.getVal())
                    : data.getValueFormatter().getFormattedValue(e.getVal(), e, 0, viewPortHandler);
            canvas.drawText(value, x, ty, paint);
            if (drawSliceText) {
                canvas.drawText(xVals.get(e.getXIndex()), x, ty + paint.getTextSize(), paint);
            }
            angle += sweep;
        }

        // Description, bottom right.
        canvas.drawText(description, getWidth() - dp(10f), getHeight() - dp(10f), descPaint);
    }
}
