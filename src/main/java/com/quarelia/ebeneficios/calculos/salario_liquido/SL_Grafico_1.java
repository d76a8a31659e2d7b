/*
 * Builds a pie chart of four payroll totals: gross pay, deductions, net pay and FGTS, all read
 * from WorkScheduleConfig. onCreate first shows the act_grafico layout, then either raises a
 * connection alert when no network is reported or calls setupChart. setupChart formats each amount
 * with the shared MainPage.moneyFormat, parses it back to a float and replaces the layout with a
 * chart built in code. Pressing back opens SL_Resultado through the shared MainPage.pendingIntent.
 */
package com.quarelia.ebeneficios.calculos.salario_liquido;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.PieChart;
import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.MainPage;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.github.mikephil.charting.utils.ColorTemplate;

import app.schedule.WorkScheduleConfig;

import util.ConnectionAlert;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class SL_Grafico_1 extends AppCompatActivity {

    /**
     * Pie value formatter whose pattern forces two decimals and groups digits by three, so 1234.5
     * is shown as "R$ " followed by 1,234.50 with the default locale's separators.
     */
    private static class CurrencyValueFormatter implements ValueFormatter {
        private final DecimalFormat formatter = new DecimalFormat("###,###,##0.00");

        CurrencyValueFormatter() {
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            return "R$ " + formatter.format(value);
        }
    }

    private void setupChart() {
        ArrayList<String> labels = new ArrayList<>();
        labels.add(getString(R.string.resultado_ValorBruto));
        labels.add(getString(R.string.resultado_ValorDescontos));
        labels.add(getString(R.string.resultado_ValorLiquido));
        labels.add(getString(R.string.resultado_ValorFGTS));

        // The formatted text uses "." for thousands and "," for decimals; convert it to a parseable number
        String rawData1 = MainPage.moneyFormat.format(WorkScheduleConfig.getTotalBruto()).replaceAll("[.]", "").replaceAll("[,]", ".");
        // Every "." is removed, then "," becomes the decimal point; for example
        // "1.234.567,89" becomes "1234567,89", then "1234567.89", which parses as a float.
        float data1 = Float.parseFloat(rawData1);

        // Deductions are derived as gross minus net, so a gross of 3000 with a net of 2500 gives a
        // 500 slice.
        String rawData2= MainPage.moneyFormat.format((WorkScheduleConfig.getTotalBruto() - WorkScheduleConfig.getTotalLiquido())).replaceAll("[.]", "").replaceAll("[,]", ".");
        float data2 = Float.parseFloat(rawData2);

        String rawData3= MainPage.moneyFormat.format(WorkScheduleConfig.getTotalLiquido()).replaceAll("[.]", "").replaceAll("[,]", ".");
        float data3 = Float.parseFloat(rawData3);

        String rawData4= MainPage.moneyFormat.format(WorkScheduleConfig.valorFgts).replaceAll("[.]", "").replaceAll("[,]", ".");
        float data4 = Float.parseFloat(rawData4);

        // The second Entry argument is a position from 0 to 3 matching each value to the label at
        // the same index in labels, so both lists must keep the same order.
        ArrayList<Entry> entries = new ArrayList<>();
        entries.add(new Entry(data1, 0));
        entries.add(new Entry(data2, 1));
        entries.add(new Entry(data3, 2));
        entries.add(new Entry(data4, 3));

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setValueTypeface(Typeface.DEFAULT_BOLD);

        // The chart is created in code and set as the content view, replacing the act_grafico
        // layout that onCreate set first.
        final PieChart pieChart = new PieChart(this);
        setContentView(pieChart);

        final PieData data = new PieData(labels, dataSet);
        data.setValueFormatter(new CurrencyValueFormatter());
        data.setValueTextSize(14f);
        pieChart.setData(data);
        pieChart.setCenterText("GRÁFICO ROTACIONÁVEL");
        pieChart.setDescription("SALÁRIO LÍQUIDO - GRÁFICO DE TOTALIZAÇÃO");
        pieChart.setDescriptionTypeface(Typeface.DEFAULT_BOLD);
        pieChart.setDescriptionTextSize(18f);
        pieChart.setBackgroundColor(Color.LTGRAY);
        pieChart.setDrawSliceText(true);
        Legend legend = pieChart.getLegend();
        legend.setPosition(Legend.LegendPosition.LEFT_OF_CHART);
        legend.setXEntrySpace(9f);
        legend.setYEntrySpace(3f);
        legend.setTextSize(14.0f);

        // Colors from both templates are joined into one list, and slices take them in list order.
        ArrayList<Integer> colors = new ArrayList<>();

        for (int color : ColorTemplate.VORDIPLOM_COLORS) {
            colors.add(color);
        }

        for (int color : ColorTemplate.COLORFUL_COLORS) {
            colors.add(color);
        }
        dataSet.setColors(colors);
        dataSet.setSliceSpace(10f);
    }

    @Override
    public void onBackPressed() {
        // The intent is kept in a field shared through MainPage; with FLAG_ACTIVITY_CLEAR_TOP, an
        // SL_Resultado already in the back stack is reused and the activities above it are closed.
        // The default back behaviour is not called.
        MainPage.pendingIntent = new Intent(this, SL_Resultado.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_grafico);
        // The chart is built only when a network is reported; otherwise the alert appears over the
        // plain layout and no chart is shown.
        if (!MainPage.isNetworkAvailable(this)) {
            ConnectionAlert.show(this);
        } else {
            setupChart();
        }
    }
}
