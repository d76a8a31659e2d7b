/*
 * Draws the termination totals as a pie chart with four slices: gross earnings, discounts, net
 * balance and FGTS base, all read from WorkScheduleConfig. onCreate first sets a layout, and
 * setupChart, reached only when a network is available, replaces it with a chart built in code.
 * Each value passes through a format-and-parse round trip before it becomes an entry, and the
 * nested CurrencyValueFormatter renders the slice labels. Back returns to Rescisao_Resultado with
 * CLEAR_TOP.
 */
package com.quarelia.ebeneficios.calculos.rescisao;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.schedule.WorkScheduleConfig;

import com.github.mikephil.charting.charts.PieChart;
import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.MainPage;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;

import util.ConnectionAlert;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class Rescisao_Grafico_1 extends AppCompatActivity
{
    
    @Override
    public void onBackPressed()
    {
        MainPage.pendingIntent = new Intent(this, Rescisao_Resultado.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.act_grafico);
        
        if (!MainPage.isNetworkAvailable(this))
            ConnectionAlert.show(this);
        else
            setupChart();

    }
    
    private void setupChart()
    {
        // Label positions must match the x-index given to each Entry below: 0 is gross, 1 is
        // discounts, 2 is net and 3 is FGTS.
        ArrayList<String> dataLabel = new ArrayList<>();
        dataLabel.add(getString(R.string.resultado_ValorBruto));
        dataLabel.add(getString(R.string.resultado_ValorDescontos));
        dataLabel.add(getString(R.string.resultado_ValorLiquido));
        dataLabel.add(getString(R.string.resultado_ValorFGTS));

        // Formatted amounts are turned back into plain decimal strings before parsing
        ArrayList<Entry> values = new ArrayList<>();
        // Example: formatted text "1.234,56" loses its dots and has its comma turned into a
        // dot, giving "1234.56". The second argument is the slice index, matching dataLabel's
        // order.
        values.add(new Entry(Float.parseFloat(MainPage.moneyFormat.format(WorkScheduleConfig.getTotalProventos()).replaceAll("[.]", "").replaceAll("[,]", ".")), 0));
        // Discounts are not stored; they are derived as gross minus net plus the negative net.
        // For example, 5000 and 4200 give 800.
        values.add(new Entry(Float.parseFloat(MainPage.moneyFormat.format(WorkScheduleConfig.getTotalProventos() - WorkScheduleConfig.getSaldoLiquido() + WorkScheduleConfig.getLiquidoNegativo()).replaceAll("[.]", "").replaceAll("[,]", ".")), 1));
        values.add(new Entry(Float.parseFloat(MainPage.moneyFormat.format(WorkScheduleConfig.getSaldoLiquido()).replaceAll("[.]", "").replaceAll("[,]", ".")), 2));
        // The FGTS slice reads the baseFgts field directly, while the other slices go through
        // getters.
        values.add(new Entry(Float.parseFloat(MainPage.moneyFormat.format(WorkScheduleConfig.baseFgts).replaceAll("[.]", "").replaceAll("[,]", ".")), 3));

        PieDataSet dataSet = new PieDataSet(values, "");
        dataSet.setValueTypeface(Typeface.DEFAULT_BOLD);

        PieChart chart = new PieChart(this);
        // The chart replaces the act_grafico layout as the whole content view.
        setContentView(chart);

        // This PieData constructor takes the x-value labels as a list beside the data set, pairing
        // each label with the entry of the same index.
        PieData data = new PieData(dataLabel, dataSet);
        data.setValueFormatter(new CurrencyValueFormatter());
        data.setValueTextSize(14f);

        chart.setData(data);
        chart.setCenterText("GRÁFICO ROTACIONÁVEL");
        chart.setDescription("RESCISÃO - GRÁFICO DE TOTALIZAÇÃO");
        chart.setDescriptionTypeface(Typeface.DEFAULT_BOLD);
        chart.setDescriptionTextSize(18);
        chart.setBackgroundColor(Color.LTGRAY);
        chart.setDrawSliceText(true);

        Legend legend = chart.getLegend();
        legend.setPosition(Legend.LegendPosition.LEFT_OF_CHART);
        legend.setXEntrySpace(9f);
        legend.setYEntrySpace(3f);
        legend.setTextSize(14f);

        // Slices take colours in list order, so the VORDIPLOM colours are used before the COLORFUL
        // ones.
        ArrayList<Integer> colors = new ArrayList<>();
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        // Colours and slice spacing are set after setData on the same dataSet object that the
        // chart data already holds.
        dataSet.setColors(colors);
        dataSet.setSliceSpace(10);
    }
    
    private static class CurrencyValueFormatter implements ValueFormatter
    {
        /**
         * Grouping and decimal separators follow the default locale, and the pattern always gives
         * at least one integer digit and two decimals. So 1234.5 reads "1,234.50" with US symbols
         * and "1.234,50" with Brazilian ones.
         */
        private final DecimalFormat formatter = new DecimalFormat("###,###,##0.00");
        
        CurrencyValueFormatter()
        {
        }
        
        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler)
        {
            // Every slice value gets the "R$ " prefix; the entry, data set index and viewport
            // arguments are not used.
            return "R$ " + formatter.format(value);
        }
    }
}
