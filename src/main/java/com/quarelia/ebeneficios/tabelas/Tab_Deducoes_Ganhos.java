/*
 * Shows reference tables for payroll deductions: INSS and IRRF, each with a year spinner, plus
 * fixed PLR and SD/SF tables. Picking a year writes that year's figures into WorkScheduleConfig
 * through static setters. updateLabels then reads every figure back from WorkScheduleConfig and
 * formats it with MainPage.moneyFormat into the bound text views. The PLR and SD/SF figures are
 * only read here, never set. onCreate binds views first, and fills spinners, labels and listeners
 * only when a network is available; otherwise it shows a connection alert.
 */
package com.quarelia.ebeneficios.tabelas;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.Tabelas;
import com.quarelia.ebeneficios.principal.MainPage;
import com.quarelia.ebeneficios.principal.Splash;

import app.schedule.WorkScheduleConfig;

import ads.AdManager;

import util.ConnectionAlert;

/**
 * The activity keeps no table values of its own: every figure it shows goes into and comes back
 * out of WorkScheduleConfig through static calls, so setters must always run before updateLabels
 * reads them.
 */
public class Tab_Deducoes_Ganhos extends AppCompatActivity {

    /**
     * Both spinners use the same yearOptions array, so a position means the same year in each: 0
     * is 2022, 1 is 2021, and so on down to 6 for 2016.
     */
    private Spinner inssSpinner;
    private Spinner irrfSpinner;

    // INSS table views
    private TextView inssBracket1Text;
    private TextView inssBracket2StartText;
    private TextView inssBracket2EndText;
    private TextView inssBracket3StartText;
    private TextView inssBracket3EndText;
    private TextView inssBracket4StartText;
    private TextView inssBracket4EndText;
    private TextView inssAboveBracketsText;
    private TextView inssCeilingText;
    private TextView inssRate1Text;
    private TextView inssRate2Text;
    private TextView inssRate3Text;
    private TextView inssRate4Text;
    private TextView inssDeductionLabel;
    private TextView inssDeduction1Text;
    private TextView inssDeduction2Text;
    private TextView inssDeduction3Text;
    private TextView inssDeduction4Text;
    /**
     * Held as a TableRow so the whole fourth-bracket row can be hidden at once; it is visible only
     * for 2020 to 2022 and gone for 2016 to 2019.
     */
    private TableRow inssRow4;

    // IRRF table views
    private TextView irrfBracket75StartText;
    private TextView irrfBracket75EndText;
    private TextView irrfBracket15StartText;
    private TextView irrfBracket15EndText;
    private TextView irrfBracket225StartText;
    private TextView irrfBracket225EndText;
    private TextView irrfAboveBracket225Text;
    /**
     * Unlike the other IRRF views, this one is given a Portuguese label followed by the amount,
     * not the amount alone.
     */
    private TextView dependentDeductionText;
    private TextView deductionBracket2Text;
    private TextView deductionBracket3Text;
    private TextView deductionBracket4Text;
    private TextView deductionBracket5Text;

    // PLR table views
    private TextView plrExemptText;
    /**
     * The PLR views here and the SD/SF views below show values this screen never sets; they
     * display whatever WorkScheduleConfig holds when updateLabels runs.
     */
    private TextView plrRate75StartText;
    private TextView plrRate75EndText;
    private TextView plrRate15StartText;
    private TextView plrRate15EndText;
    private TextView plrRate225StartText;
    private TextView plrRate225EndText;
    private TextView plrAboveRate225Text;
    private TextView plrDeduction75Text;
    private TextView plrDeduction15Text;
    private TextView plrDeduction225Text;
    private TextView plrDeductionAbove225Text;

    // SD and SF views
    private TextView simplifiedUpTo1EndText;
    private TextView simplifiedFrom2StartText;
    private TextView simplifiedUpTo2EndText;
    private TextView simplifiedAbove3Text;
    private TextView simplifiedCeilingText;
    private TextView simplifiedFx1EndText;
    private TextView simplifiedFx1ValueText;

    /**
     * Order matters: the INSS listener maps positions to years by index, so reordering or
     * inserting a year means changing those position checks as well. An eighth entry would give
     * position 7, which no INSS branch handles and the IRRF listener skips, so the previous values
     * would stay on screen.
     */
    private final String[] yearOptions = {"2022", "2021", "2020", "2019", "2018", "2017", "2016"};

    /**
     * Attaches one listener per spinner. Each listener stores its year's values first and then
     * calls updateLabels; with that order reversed, the screen would show the previous year's
     * figures.
     */
    private void setupListeners() {
        inssSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                inssSpinner.setSelection(position);

                // 2022
                if (position == 0) {
                    // Each bracket start is one cent above the previous end, so at cent precision
                    // the ranges neither overlap nor leave a gap.
                    WorkScheduleConfig.setInssBracket1End(1212.00);
                    WorkScheduleConfig.setInssBracket2Start(1212.01);
                    WorkScheduleConfig.setInssBracket2End(2427.35);
                    WorkScheduleConfig.setInssBracket3Start(2427.36);
                    WorkScheduleConfig.setInssBracket3End(3641.03);
                    WorkScheduleConfig.setInssBracket4Start(3641.04);
                    WorkScheduleConfig.setInssBracket4End(7087.22);
                    // The ceiling is the sum of each full bracket times its rate. For 2022 that is
                    // 1212.00 × 7.5% = 90.90, then 1215.35 × 9% = 109.38, then 1213.68 × 12% =
                    // 145.64, then 3446.19 × 14% = 482.47. The total is 828.39.
                    WorkScheduleConfig.setInssCeiling(828.39);
                    inssRate1Text.setText("7.5 %");
                    inssRate2Text.setText("9 %");
                    inssRate3Text.setText("12 %");
                    inssRate4Text.setText("14 %");
                    WorkScheduleConfig.setInssDeduction1(0.00);
                    // 18.18 is 1212.00 × (9% − 7.5%), the first step of the running deduction.
                    WorkScheduleConfig.setInssDeduction2(18.18);
                    // Each deduction builds on the one before. Here 18.18 + 2427.35 × (12% − 9%) =
                    // 18.18 + 72.82 = 91.00.
                    WorkScheduleConfig.setInssDeduction3(91.00);
                    // Same step again: 91.00 + 3641.03 × (14% − 12%) = 91.00 + 72.82 = 163.82.
                    WorkScheduleConfig.setInssDeduction4(163.82);
                    // The deduction column and fourth row are made visible because the 2016 to
                    // 2019 branches hide them; without this, switching back from one of those
                    // years would leave them hidden.
                    inssDeductionLabel.setVisibility(View.VISIBLE);
                    inssDeduction1Text.setVisibility(View.VISIBLE);
                    inssDeduction2Text.setVisibility(View.VISIBLE);
                    inssDeduction3Text.setVisibility(View.VISIBLE);
                    inssDeduction4Text.setVisibility(View.VISIBLE);
                    inssRow4.setVisibility(View.VISIBLE);
                }

                // 2021
                if (position == 1) {
                    // 2021 uses the same four rates as 2022; only the limits and the ceiling and
                    // deductions derived from them change.
                    WorkScheduleConfig.setInssBracket1End(1100.00);
                    WorkScheduleConfig.setInssBracket2Start(1100.01);
                    WorkScheduleConfig.setInssBracket2End(2203.48);
                    WorkScheduleConfig.setInssBracket3Start(2203.49);
                    WorkScheduleConfig.setInssBracket3End(3305.22);
                    WorkScheduleConfig.setInssBracket4Start(3305.23);
                    WorkScheduleConfig.setInssBracket4End(6433.57);
                    // Same per-bracket sum as 2022: 1100.00 × 7.5% = 82.50, 1103.48 × 9% = 99.31,
                    // 1101.74 × 12% = 132.21, 3128.35 × 14% = 437.97, total 751.99.
                    WorkScheduleConfig.setInssCeiling(751.99);
                    inssRate1Text.setText("7.5 %");
                    inssRate2Text.setText("9 %");
                    inssRate3Text.setText("12 %");
                    inssRate4Text.setText("14 %");
                    WorkScheduleConfig.setInssDeduction1(0.00);
                    // 16.50 = 1100.00 × 1.5%, and 82.60 = 16.50 + 2203.48 × 3% = 16.50 + 66.10.
                    WorkScheduleConfig.setInssDeduction2(16.50);
                    WorkScheduleConfig.setInssDeduction3(82.60);
                    WorkScheduleConfig.setInssDeduction4(148.71);
                    inssDeductionLabel.setVisibility(View.VISIBLE);
                    inssDeduction1Text.setVisibility(View.VISIBLE);
                    inssDeduction2Text.setVisibility(View.VISIBLE);
                    inssDeduction3Text.setVisibility(View.VISIBLE);
                    inssDeduction4Text.setVisibility(View.VISIBLE);
                    inssRow4.setVisibility(View.VISIBLE);
                }

                // 2020
                if (position == 2) {
                    WorkScheduleConfig.setInssBracket1End(1045.00);
                    WorkScheduleConfig.setInssBracket2Start(1045.01);
                    WorkScheduleConfig.setInssBracket2End(2089.60);
                    WorkScheduleConfig.setInssBracket3Start(2089.61);
                    WorkScheduleConfig.setInssBracket3End(3134.40);
                    WorkScheduleConfig.setInssBracket4Start(3134.41);
                    WorkScheduleConfig.setInssBracket4End(6101.06);
                    // 1045.00 × 7.5% = 78.38, 1044.60 × 9% = 94.01, 1044.80 × 12% = 125.38,
                    // 2966.66 × 14% = 415.33, which adds up to 713.10.
                    WorkScheduleConfig.setInssCeiling(713.10);
                    inssRate1Text.setText("7.5 %");
                    inssRate2Text.setText("9 %");
                    inssRate3Text.setText("12 %");
                    inssRate4Text.setText("14 %");
                    WorkScheduleConfig.setInssDeduction1(0.00);
                    WorkScheduleConfig.setInssDeduction2(15.67);
                    WorkScheduleConfig.setInssDeduction3(78.36);
                    WorkScheduleConfig.setInssDeduction4(141.05);
                    inssDeductionLabel.setVisibility(View.VISIBLE);
                    inssDeduction1Text.setVisibility(View.VISIBLE);
                    inssDeduction2Text.setVisibility(View.VISIBLE);
                    inssDeduction3Text.setVisibility(View.VISIBLE);
                    inssDeduction4Text.setVisibility(View.VISIBLE);
                    inssRow4.setVisibility(View.VISIBLE);
                }

                // 2019
                if (position == 3) {
                    // From here on the years use three brackets at 8%, 9% and 11%. Bracket 4 is
                    // folded onto bracket 3, and its row and the deduction column are hidden.
                    WorkScheduleConfig.setInssBracket1End(1751.81);
                    WorkScheduleConfig.setInssBracket2Start(1751.82);
                    WorkScheduleConfig.setInssBracket2End(2919.72);
                    WorkScheduleConfig.setInssBracket3Start(2919.73);
                    WorkScheduleConfig.setInssBracket3End(5839.45);
                    // Bracket 4 end is copied from bracket 3 end, so the "above brackets" label,
                    // which reads bracket 4 end, shows 5839.45. Bracket 4 start and the fourth
                    // rate text are not set here, so they keep whatever the last four-bracket year
                    // left.
                    WorkScheduleConfig.setInssBracket4End(WorkScheduleConfig.getInssBracket3End());
                    // Here the ceiling is the bracket 3 top times the top rate, not a per-bracket
                    // sum: 5839.45 × 11% = 642.34.
                    WorkScheduleConfig.setInssCeiling(642.34);
                    inssRate1Text.setText("8 %");
                    inssRate2Text.setText("9 %");
                    inssRate3Text.setText("11 %");
                    // Zeroed as well as hidden, so WorkScheduleConfig no longer holds a deduction
                    // from a four-bracket year after one of these years is chosen.
                    WorkScheduleConfig.setInssDeduction1(0.00);
                    WorkScheduleConfig.setInssDeduction2(0.00);
                    WorkScheduleConfig.setInssDeduction3(0.00);
                    WorkScheduleConfig.setInssDeduction4(0.00);
                    inssDeductionLabel.setVisibility(View.GONE);
                    inssDeduction1Text.setVisibility(View.GONE);
                    inssDeduction2Text.setVisibility(View.GONE);
                    inssDeduction3Text.setVisibility(View.GONE);
                    inssDeduction4Text.setVisibility(View.GONE);
                    inssRow4.setVisibility(View.GONE);
                }

                // 2018
                if (position == 4) {
                    WorkScheduleConfig.setInssBracket1End(1693.72);
                    WorkScheduleConfig.setInssBracket2Start(1693.73);
                    WorkScheduleConfig.setInssBracket2End(2822.90);
                    WorkScheduleConfig.setInssBracket3Start(2822.91);
                    WorkScheduleConfig.setInssBracket3End(5645.80);
                    WorkScheduleConfig.setInssBracket4End(WorkScheduleConfig.getInssBracket3End());
                    // Same rule as 2019: 5645.80 × 11% = 621.04.
                    WorkScheduleConfig.setInssCeiling(621.04);
                    inssRate1Text.setText("8 %");
                    inssRate2Text.setText("9 %");
                    inssRate3Text.setText("11 %");
                    WorkScheduleConfig.setInssDeduction1(0.00);
                    WorkScheduleConfig.setInssDeduction2(0.00);
                    WorkScheduleConfig.setInssDeduction3(0.00);
                    WorkScheduleConfig.setInssDeduction4(0.00);
                    inssDeductionLabel.setVisibility(View.GONE);
                    inssDeduction1Text.setVisibility(View.GONE);
                    inssDeduction2Text.setVisibility(View.GONE);
                    inssDeduction3Text.setVisibility(View.GONE);
                    inssDeduction4Text.setVisibility(View.GONE);
                    inssRow4.setVisibility(View.GONE);
                }

                // 2017
                if (position == 5) {
                    WorkScheduleConfig.setInssBracket1End(1659.38);
                    WorkScheduleConfig.setInssBracket2Start(1659.39);
                    WorkScheduleConfig.setInssBracket2End(2765.66);
                    WorkScheduleConfig.setInssBracket3Start(2765.67);
                    WorkScheduleConfig.setInssBracket3End(5531.31);
                    WorkScheduleConfig.setInssBracket4End(WorkScheduleConfig.getInssBracket3End());
                    // 5531.31 × 11% = 608.44.
                    WorkScheduleConfig.setInssCeiling(608.44);
                    inssRate1Text.setText("8 %");
                    inssRate2Text.setText("9 %");
                    inssRate3Text.setText("11 %");
                    WorkScheduleConfig.setInssDeduction1(0.00);
                    WorkScheduleConfig.setInssDeduction2(0.00);
                    WorkScheduleConfig.setInssDeduction3(0.00);
                    WorkScheduleConfig.setInssDeduction4(0.00);
                    inssDeductionLabel.setVisibility(View.GONE);
                    inssDeduction1Text.setVisibility(View.GONE);
                    inssDeduction2Text.setVisibility(View.GONE);
                    inssDeduction3Text.setVisibility(View.GONE);
                    inssDeduction4Text.setVisibility(View.GONE);
                    inssRow4.setVisibility(View.GONE);
                }

                // 2016
                if (position == 6) {
                    WorkScheduleConfig.setInssBracket1End(1556.94);
                    WorkScheduleConfig.setInssBracket2Start(1556.95);
                    WorkScheduleConfig.setInssBracket2End(2594.92);
                    WorkScheduleConfig.setInssBracket3Start(2594.93);
                    WorkScheduleConfig.setInssBracket3End(5189.82);
                    WorkScheduleConfig.setInssBracket4End(WorkScheduleConfig.getInssBracket3End());
                    // 5189.82 × 11% = 570.88.
                    WorkScheduleConfig.setInssCeiling(570.88);
                    inssRate1Text.setText("8 %");
                    inssRate2Text.setText("9 %");
                    inssRate3Text.setText("11 %");
                    WorkScheduleConfig.setInssDeduction1(0.00);
                    WorkScheduleConfig.setInssDeduction2(0.00);
                    WorkScheduleConfig.setInssDeduction3(0.00);
                    WorkScheduleConfig.setInssDeduction4(0.00);
                    inssDeductionLabel.setVisibility(View.GONE);
                    inssDeduction1Text.setVisibility(View.GONE);
                    inssDeduction2Text.setVisibility(View.GONE);
                    inssDeduction3Text.setVisibility(View.GONE);
                    inssDeduction4Text.setVisibility(View.GONE);
                    inssRow4.setVisibility(View.GONE);
                }

                // Runs after every position, including one no branch matched, so the labels always
                // show what WorkScheduleConfig currently holds.
                updateLabels();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Falls back to the first entry (2022) and redraws. This call only redraws the
                // values already stored; the 2022 figures are written only if the spinner reports
                // position 0 to onItemSelected.
                inssSpinner.setSelection(0);
                updateLabels();
            }
        });

        irrfSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // All seven positions set the same figures, so every year in the IRRF spinner
                // shows one identical table; the check only excludes positions outside the list.
                if (position == 0 || position == 1 || position == 2 || position == 3 || position == 4 || position == 5 || position == 6) {
                    WorkScheduleConfig.setIrrfExemptLimit(1903.98);
                    WorkScheduleConfig.setIrrfBracket75Start(1903.99);
                    WorkScheduleConfig.setIrrfBracket75End(2826.65);
                    WorkScheduleConfig.setIrrfBracket15Start(2826.66);
                    WorkScheduleConfig.setIrrfBracket15End(3751.05);
                    WorkScheduleConfig.setIrrfBracket225Start(3751.06);
                    WorkScheduleConfig.setIrrfBracket225End(4664.68);
                    // The "above the last bracket" threshold is the 22.5% bracket end itself
                    // (4664.68), not that end plus one cent like the other starts.
                    WorkScheduleConfig.setIrrfAboveBracket225(4664.68);
                    // Each deduction adds the previous bracket end times the rate step: 142.80 =
                    // 1903.98 × 7.5%, 354.80 = 142.80 + 2826.65 × 7.5%, 636.13 = 354.80 + 3751.05
                    // × 7.5%, 869.36 = 636.13 + 4664.68 × 5%.
                    WorkScheduleConfig.setIrrfDeduction75(142.80);
                    WorkScheduleConfig.setIrrfDeduction15(354.80);
                    WorkScheduleConfig.setIrrfDeduction225(636.13);
                    WorkScheduleConfig.setIrrfDeduction275(869.36);
                    WorkScheduleConfig.setDeducaoIrrfDependente(189.59);
                }
                updateLabels();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                irrfSpinner.setSelection(0);
                updateLabels();
            }
        });
    }

    /**
     * A read-and-format pass: it changes no stored value, so extra calls only redraw the screen.
     * Every view field must already be bound, or these setText calls throw NullPointerException;
     * bindViews therefore has to run first.
     */
    private void updateLabels() {
        // INSS ranges
        inssBracket1Text.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getInssBracket1End()));
        inssBracket2StartText.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getInssBracket2Start()));
        inssBracket2EndText.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getInssBracket2End()));
        inssBracket3StartText.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getInssBracket3Start()));
        inssBracket3EndText.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getInssBracket3End()));
        inssBracket4StartText.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getInssBracket4Start()));
        inssBracket4EndText.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getInssBracket4End()));
        // The "above brackets" label reuses bracket 4 end, which for three-bracket years holds the
        // bracket 3 top.
        inssAboveBracketsText.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getInssBracket4End()));
        inssCeilingText.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getInssCeiling()));

        // INSS deductions
        inssDeduction1Text.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getInssDeduction1()));
        // These views are filled even for years that hide them; those years store 0.00, so the
        // hidden views hold formatted zeros.
        inssDeduction2Text.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getInssDeduction2()));
        inssDeduction3Text.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getInssDeduction3()));
        inssDeduction4Text.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getInssDeduction4()));

        // IRRF base ranges and allowed deduction
        irrfBracket75StartText.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getIrrfBracket75Start()));
        irrfBracket75EndText.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getIrrfBracket75End()));

        irrfBracket15StartText.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getIrrfBracket15Start()));
        irrfBracket15EndText.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getIrrfBracket15End()));

        irrfBracket225StartText.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getIrrfBracket225Start()));
        irrfBracket225EndText.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getIrrfBracket225End()));

        irrfAboveBracket225Text.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getIrrfAboveBracket225()));

        // String.format here only inserts the already formatted amount through %s, so the result
        // is the label followed by moneyFormat's output.
        dependentDeductionText.setText(String.format("Dedução por Dependente: %s", MainPage.moneyFormat.format(WorkScheduleConfig.getDeducaoIrrfDependente())));
        // Four deduction views for five IRRF bands: deductionBracket2Text to 5Text take the 7.5%,
        // 15%, 22.5% and 27.5% deductions, and the exempt band has none.
        deductionBracket2Text.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getIrrfDeduction75()));
        deductionBracket3Text.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getIrrfDeduction15()));
        deductionBracket4Text.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getIrrfDeduction225()));
        deductionBracket5Text.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getIrrfDeduction275()));

        // PLR IRPF
        plrExemptText.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getIrpfPlrIsento()));
        // PLR figures are read as-is from WorkScheduleConfig; neither spinner changes them.
        plrRate75StartText.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getIrpfPlr75Inicio()));
        plrRate75EndText.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getIrpfPlr75Fim()));
        plrRate15StartText.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getIrpfPlr15Inicio()));
        plrRate15EndText.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getIrpfPlr15Fim()));
        plrRate225StartText.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getIrpfPlr225Inicio()));
        plrRate225EndText.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getIrpfPlr225Fim()));
        plrAboveRate225Text.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getIrpfPlrAcima225()));

        plrDeduction75Text.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getDeducaoIrpfPlr75()));
        plrDeduction15Text.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getDeducaoIrpfPlr15()));
        plrDeduction225Text.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getDeducaoIrpfPlr225()));
        plrDeductionAbove225Text.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getDeducaoIrpfPlr275()));

        // SD and SF ranges
        simplifiedUpTo1EndText.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getSdFx1()));
        simplifiedFrom2StartText.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getSdFx2Inicio()));
        simplifiedUpTo2EndText.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getSdFx2Fim()));
        simplifiedAbove3Text.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getSdFx3()));
        // Only the SD ceiling gets an "R$ " prefix; every other amount is shown exactly as
        // moneyFormat returns it.
        simplifiedCeilingText.setText(String.format("R$ %s", MainPage.moneyFormat.format(WorkScheduleConfig.getSdTetoFx3())));
        simplifiedFx1EndText.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getSfFx1()));
        simplifiedFx1ValueText.setText(MainPage.moneyFormat.format(WorkScheduleConfig.getSfValorFx1()));
    }

    /**
     * Must run after setContentView, because findViewById searches the inflated layout; an id
     * missing from that layout leaves its field null.
     */
    private void bindViews() {
        // Stored in a static field of MainPage, which the ad code in onCreate then uses; it must
        // be set before that code makes the container visible.
        MainPage.nativeAdContainer = findViewById(R.id.LL_NativeAd);

        inssSpinner = findViewById(R.id.sp_INSS);
        irrfSpinner = findViewById(R.id.sp_IRRF);

        // INSS views
        inssBracket1Text = findViewById(R.id.tv_INSS_fx_1);
        inssBracket2StartText = findViewById(R.id.tv_INSS_fx_2_ini);
        inssBracket2EndText = findViewById(R.id.tv_INSS_fx_2_fim);
        inssBracket3StartText = findViewById(R.id.tv_INSS_fx_3_ini);
        inssBracket3EndText = findViewById(R.id.tv_INSS_fx_3_fim);
        inssBracket4StartText = findViewById(R.id.tv_INSS_fx_4_ini);
        inssBracket4EndText = findViewById(R.id.tv_INSS_fx_4_fim);
        inssAboveBracketsText = findViewById(R.id.tv_INSS_acima_fxs);
        inssCeilingText = findViewById(R.id.tv_INSS_Teto);
        inssRate1Text = findViewById(R.id.txt_Perc_FX_1);
        inssRate2Text = findViewById(R.id.txt_Perc_FX_2);
        inssRate3Text = findViewById(R.id.txt_Perc_FX_3);
        inssRate4Text = findViewById(R.id.txt_Perc_FX_4);
        inssDeductionLabel = findViewById(R.id.lbl_INSS_Deduz);
        inssDeduction1Text = findViewById(R.id.txt_Deduz_FX_1);
        inssDeduction2Text = findViewById(R.id.txt_Deduz_FX_2);
        inssDeduction3Text = findViewById(R.id.txt_Deduz_FX_3);
        inssDeduction4Text = findViewById(R.id.txt_Deduz_FX_4);
        // The row is kept as a whole so one visibility change hides every cell of the fourth INSS
        // bracket.
        inssRow4 = findViewById(R.id.table_row_FX_4);

        // IRRF views
        irrfBracket75StartText = findViewById(R.id.tv_IRRF_7_5_Inicio);
        irrfBracket75EndText = findViewById(R.id.tv_IRRF_7_5_Fim);
        irrfBracket15StartText = findViewById(R.id.tv_IRRF_15_Inicio);
        irrfBracket15EndText = findViewById(R.id.tv_IRRF_15_Fim);
        irrfBracket225StartText = findViewById(R.id.tv_IRRF_22_5_Inicio);
        irrfBracket225EndText = findViewById(R.id.tv_IRRF_22_5_Fim);
        irrfAboveBracket225Text = findViewById(R.id.tv_IRRF_Acima_22_5);
        dependentDeductionText = findViewById(R.id.tv_Deducao_Dependente);
        deductionBracket2Text = findViewById(R.id.tv_Deducao_Faixa2);
        deductionBracket3Text = findViewById(R.id.tv_Deducao_Faixa3);
        deductionBracket4Text = findViewById(R.id.tv_Deducao_Faixa4);
        deductionBracket5Text = findViewById(R.id.tv_Deducao_Faixa5);

        // PLR views
        plrExemptText = findViewById(R.id.lbl_IRPF_PLR_Isento);
        plrRate75StartText = findViewById(R.id.lbl_IRPF_PLR_7_5_Inicio);
        plrRate75EndText = findViewById(R.id.lbl_IRPF_PLR_7_5_Fim);
        plrRate15StartText = findViewById(R.id.lbl_IRPF_PLR_15_Inicio);
        plrRate15EndText = findViewById(R.id.lbl_IRPF_PLR_15_Fim);
        plrRate225StartText = findViewById(R.id.lbl_IRPF_PLR_22_5_Inicio);
        plrRate225EndText = findViewById(R.id.lbl_IRPF_PLR_22_5_Fim);
        plrAboveRate225Text = findViewById(R.id.lbl_IRPF_PLR_Acima_22_5);
        plrDeduction75Text = findViewById(R.id.lbl_Deducao_IRPF_PLR_7_5);
        plrDeduction15Text = findViewById(R.id.lbl_Deducao_IRPF_PLR_15);
        plrDeduction225Text = findViewById(R.id.lbl_Deducao_IRPF_PLR_22_5);
        plrDeductionAbove225Text = findViewById(R.id.lbl_Deducao_IRPF_PLR_Acima_22_5);

        // SD and SF views
        simplifiedUpTo1EndText = findViewById(R.id.tv_SD_Ate_fx1_fim);
        simplifiedFrom2StartText = findViewById(R.id.tv_SD_De_fx2_inicio);
        simplifiedUpTo2EndText = findViewById(R.id.tv_SD_Ate_fx2_fim);
        simplifiedAbove3Text = findViewById(R.id.tv_SD_acima_fx3);
        simplifiedCeilingText = findViewById(R.id.tv_SD_Teto);
        simplifiedFx1EndText = findViewById(R.id.tv_SF_fx1_fim);
        simplifiedFx1ValueText = findViewById(R.id.tv_SF_Valor_fx1);
    }

    /**
     * super is not called. Back always opens Tabelas with CLEAR_TOP, so if Tabelas is
     * already in the task, this screen and any above it are finished.
     */
    @Override
    public void onBackPressed() {
        // The intent is kept in MainPage's static pendingIntent before being started, so that
        // field is left pointing at this Tabelas intent.
        MainPage.pendingIntent = new Intent(this, Tabelas.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);

        // The interstitial is shown only when ads are enabled, an ad object exists and it reports
        // ready; nothing here loads a replacement.
        if (WorkScheduleConfig.isAdsEnabled()) {
            if (Splash.interstitialAd != null && Splash.interstitialAd.isReady()) {
                Splash.interstitialAd.showAd();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_tab_deducoes_ganhos);

        Toolbar toolbar = findViewById(R.id.Toolbar);

        setSupportActionBar(toolbar);

        // The action bar is kept in a static field of MainPage and checked for null before the up
        // arrow is turned on; onOptionsItemSelected handles that arrow.
        MainPage.actionBar = getSupportActionBar();

        if (MainPage.actionBar != null)
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);

        // Bound before the network check, because the ad branch below uses
        // MainPage.nativeAdContainer, which bindViews sets.
        bindViews();

        // Without a network the spinners get no adapter, the labels are never filled and no
        // listeners are attached; the screen shows only the connection alert over the layout as
        // inflated.
        if (MainPage.isNetworkAvailable(this)) {
            if (WorkScheduleConfig.isAdsEnabled()) {
                // A new interstitial is requested only when the shared one exists but is not
                // ready; if Splash.interstitialAd is null, none is loaded here.
                if (Splash.interstitialAd != null && !Splash.interstitialAd.isReady())
                    AdManager.loadInterstitial(this);

                MainPage.nativeAdContainer.setVisibility(View.VISIBLE);
                // A new MainPage instance is made just to call loadSplashNativeAd with this
                // activity as its argument.
                new MainPage().loadSplashNativeAd(this);
            }

            // INSS spinner
            ArrayAdapter<String> inssAdapter = new ArrayAdapter<>(this, R.layout.meu_spinner, yearOptions);
            inssAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            inssSpinner.setAdapter(inssAdapter);
            inssSpinner.setFocusable(true);
            // No listener is attached yet, so this selection runs none of the year branches by
            // itself.
            inssSpinner.setSelection(0);

            // IRRF spinner
            ArrayAdapter<String> irrfAdapter = new ArrayAdapter<>(this, R.layout.meu_spinner, yearOptions);
            irrfAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            irrfSpinner.setAdapter(irrfAdapter);
            irrfSpinner.setFocusable(true);
            irrfSpinner.setSelection(0);

            // This first pass shows whatever WorkScheduleConfig already holds; year values are
            // written only once a listener receives a selection.
            updateLabels();
            setupListeners();
        } else if (!MainPage.isNetworkAvailable(this)) {
            ConnectionAlert.show(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow does the same as back: return to Tabelas, then maybe
            // show an interstitial. It returns true so the event is not handled again.
            MainPage.pendingIntent = new Intent(this, Tabelas.class);
            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(MainPage.pendingIntent);

            if (WorkScheduleConfig.isAdsEnabled()) {
                if (Splash.interstitialAd != null && Splash.interstitialAd.isReady()) {
                    Splash.interstitialAd.showAd();
                }
            }
            return true;
        }
        // Any other menu item is left to AppCompatActivity's default handling.
        return super.onOptionsItemSelected(item);
    }
}
