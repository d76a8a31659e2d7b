/*
 * Collects either one monthly salary or up to twelve monthly salaries, plus a birth month or
 * inscription digit. From these it works out an average salary and a count of months, and then
 * opens one of two result screens. onCreate resets the shared MainPage and WorkScheduleConfig
 * state, binds the views, chooses the spinner entries and which salary fields show, and attaches
 * listeners only when a network is available. The calculate button runs onCalculateClick, then
 * calculate, which fills monthsWorked, MainPage.abonoAverageSalary and
 * MainPage.withinTwoMinimumWages. It then runs showResult, which turns monthsWorked into a day
 * count and an abono value before it starts the result activity. Results are passed only through
 * static fields of MainPage and WorkScheduleConfig; the intents carry no extras.
 */
package com.quarelia.ebeneficios.calculos.abono_salarial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.Abono_Salarial;
import com.quarelia.ebeneficios.principal.MainPage;
import com.safedk.android.utils.Logger;

import app.schedule.WorkScheduleConfig;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import util.MoneyTextWatcher;
import util.ConnectionAlert;

import util.ListUtil;

/**
 * Each step that touches the twelve monthly inputs handles all twelve, in order 1 to 12: the
 * watchers, the calculation lists, clearFields and both visibility branches in onCreate.
 */
public class Calc_1 extends AppCompatActivity {

    /**
     * Static, so these values are shared by every instance and outlive recreation of the activity.
     * monthsWorked holds the number of counted months that showResult turns into days, and
     * annualSalary holds the annual total in single-salary mode.
     */
    private static double annualSalary = 0.0;
    private static int monthsWorked = 0;
    /**
     * salaryFieldN is the label beside salaryInputN, and onCreate hides or shows each pair
     * together.
     */
    private TextView salaryField9;
    private TextView salaryField10;
    private TextView salaryField11;
    private TextView salaryField12;
    /**
     * Shows month names for PIS and inscription-digit labels otherwise. Position 0 is what
     * calculate and onCalculateClick read as no choice.
     */
    private Spinner birthOrInscriptionSpinner;
    private Button clearButton1;
    private Button calculateButton;
    private Button helpButton1;
    /**
     * Single-salary input, shown instead of the twelve monthly inputs when
     * MainPage.useSingleSalary is set.
     */
    private EditText Ed_Salario;
    private EditText salaryInput1;
    private EditText salaryInput2;
    private EditText salaryInput3;
    private EditText salaryInput4;
    private EditText salaryInput5;
    private EditText salaryInput6;
    private EditText salaryInput7;
    private EditText salaryInput8;
    private EditText salaryInput9;
    private EditText salaryInput10;
    private EditText salaryInput11;
    private EditText salaryInput12;
    private TextView titleLabel;
    private TextView salaryLabel;
    private TextView salaryField1;
    private TextView salaryField2;
    private TextView salaryField3;
    private TextView salaryField4;
    private TextView salaryField5;
    private TextView salaryField6;
    private TextView salaryField7;
    private TextView salaryField8;

    /**
     * Called from onCreate only on the network-available path. Without a network, no field,
     * spinner or button gets a listener.
     */
    private void setupListeners() {
        // Aplica máscara em tempo real para TODOS os EditTexts
        EditText singleSalary = this.Ed_Salario;
        // Each watcher is built with the field it formats, so no instance is shared between
        // fields. Hidden fields get one too.
        singleSalary.addTextChangedListener(new MoneyTextWatcher(singleSalary));
        EditText input1 = this.salaryInput1;
        input1.addTextChangedListener(new MoneyTextWatcher(input1));
        EditText input2 = this.salaryInput2;
        input2.addTextChangedListener(new MoneyTextWatcher(input2));
        EditText input3 = this.salaryInput3;
        input3.addTextChangedListener(new MoneyTextWatcher(input3));
        EditText input4 = this.salaryInput4;
        input4.addTextChangedListener(new MoneyTextWatcher(input4));
        EditText input5 = this.salaryInput5;
        input5.addTextChangedListener(new MoneyTextWatcher(input5));
        EditText input6 = this.salaryInput6;
        input6.addTextChangedListener(new MoneyTextWatcher(input6));
        EditText input7 = this.salaryInput7;
        input7.addTextChangedListener(new MoneyTextWatcher(input7));
        EditText input8 = this.salaryInput8;
        input8.addTextChangedListener(new MoneyTextWatcher(input8));
        EditText input9 = this.salaryInput9;
        input9.addTextChangedListener(new MoneyTextWatcher(input9));
        EditText input10 = this.salaryInput10;
        input10.addTextChangedListener(new MoneyTextWatcher(input10));
        EditText input11 = this.salaryInput11;
        input11.addTextChangedListener(new MoneyTextWatcher(input11));
        EditText input12 = this.salaryInput12;
        input12.addTextChangedListener(new MoneyTextWatcher(input12));

        // Listener do Spinner: usa position como índice
        birthOrInscriptionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The same position goes into a different shared index depending on benefit type,
                // while the other index keeps its previous value, which onCreate set to 0.
                String type = MainPage.benefitType;
                if (type != null && type.equals("PIS")) {
                    MainPage.birthMonthIndex = position;
                } else {
                    MainPage.inscriptionDigitIndex = position;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Both indexes return to 0, the value the calculation guards treat as unset.
                MainPage.birthMonthIndex = 0;
                MainPage.inscriptionDigitIndex = 0;
            }
        });

        // The lambdas forward to private methods. The View argument is passed through, but none of
        // the targets read it.
        calculateButton.setOnClickListener((view) -> {
            Calc_1.this.onCalculateClick(view);
        });
        clearButton1.setOnClickListener((view) -> {
            Calc_1.this.onClearClick(view);
        });
        helpButton1.setOnClickListener((view) -> {
            Calc_1.this.showHelpDialog(view);
        });
    }

    // Converte os meses trabalhados em dias e escolhe o valor proporcional do abono
    private void showResult() {
        // When offline, only the alert appears; the day count, abono value and navigation stay
        // unchanged.
        if (!MainPage.isNetworkAvailable(this)) {
            ConnectionAlert.show(this);
        } else {
            // Each counted month is taken as 30 days, so 1 to 12 months give 30 to 360 days, and n
            // months always land in the n-th band below. For example, 5 months give 150 days,
            // which falls in 135..164 and selects getMes5Days135To164.
            WorkScheduleConfig.setDaysWorked(monthsWorked * 30);
            // The bands don't overlap, so at most one of these twelve checks assigns
            // MainPage.abonoValue. A count below 30 or above 365 matches none and leaves the
            // earlier value in place.
            if (WorkScheduleConfig.getDaysWorked() >= 30 && WorkScheduleConfig.getDaysWorked() <= 44) {
                MainPage.abonoValue = WorkScheduleConfig.getMes1Days30To44();
            }
            if (WorkScheduleConfig.getDaysWorked() >= 45 && WorkScheduleConfig.getDaysWorked() <= 74) {
                MainPage.abonoValue = WorkScheduleConfig.getMes2Days45To74();
            }
            if (WorkScheduleConfig.getDaysWorked() >= 75 && WorkScheduleConfig.getDaysWorked() <= 104) {
                MainPage.abonoValue = WorkScheduleConfig.getMes3Days75To104();
            }
            if (WorkScheduleConfig.getDaysWorked() >= 105 && WorkScheduleConfig.getDaysWorked() <= 134) {
                MainPage.abonoValue = WorkScheduleConfig.getMes4Days105To134();
            }
            if (WorkScheduleConfig.getDaysWorked() >= 135 && WorkScheduleConfig.getDaysWorked() <= 164) {
                MainPage.abonoValue = WorkScheduleConfig.getMes5Days135To164();
            }
            if (WorkScheduleConfig.getDaysWorked() >= 165 && WorkScheduleConfig.getDaysWorked() <= 194) {
                MainPage.abonoValue = WorkScheduleConfig.getMes6Days165To194();
            }
            if (WorkScheduleConfig.getDaysWorked() >= 195 && WorkScheduleConfig.getDaysWorked() <= 224) {
                MainPage.abonoValue = WorkScheduleConfig.getMes7Days195To224();
            }
            if (WorkScheduleConfig.getDaysWorked() >= 225 && WorkScheduleConfig.getDaysWorked() <= 254) {
                MainPage.abonoValue = WorkScheduleConfig.getMes8Days225To254();
            }
            if (WorkScheduleConfig.getDaysWorked() >= 255 && WorkScheduleConfig.getDaysWorked() <= 284) {
                MainPage.abonoValue = WorkScheduleConfig.getMes9Days255To284();
            }
            if (WorkScheduleConfig.getDaysWorked() >= 285 && WorkScheduleConfig.getDaysWorked() <= 314) {
                MainPage.abonoValue = WorkScheduleConfig.getMes10Days285To314();
            }
            if (WorkScheduleConfig.getDaysWorked() >= 315 && WorkScheduleConfig.getDaysWorked() <= 344) {
                MainPage.abonoValue = WorkScheduleConfig.getMes11Days315To344();
            }
            if (WorkScheduleConfig.getDaysWorked() >= 345 && WorkScheduleConfig.getDaysWorked() <= 365) {
                MainPage.abonoValue = WorkScheduleConfig.getMes12Days345To365();
            }
            // withinTwoMinimumWages is true only when the average is at most twice the minimum wage. It
            // routes to Calc_Result1; otherwise Calc_Result2 opens.
            if (MainPage.withinTwoMinimumWages) {
                // Only the target class differs between the branches. The computed values stay in
                // MainPage's static fields.
                MainPage.pendingIntent = new Intent(this, Calc_Result1.class);
            } else {
                MainPage.pendingIntent = new Intent(this, Calc_Result2.class);
            }
            // If the target is already on the back stack, the activities above it are closed
            // instead of another copy being stacked.
            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Goes through the wrapper at the end of the class, which logs the call and skips a
            // null intent.
            safedk_Activity_startActivity(this, MainPage.pendingIntent);
        }
    }

    /**
     * Reached only from onCalculateClick. withinTwoMinimumWages is cleared first, so a true value
     * from an earlier run can't survive an early return or an average that now exceeds the limit.
     */
    private void calculate() {
        MainPage.withinTwoMinimumWages = false;
        // Second guard on the spinner. With a benefit type set and both indexes still 0, the
        // dialog is shown, focus moves to the spinner and nothing is calculated.
        if (MainPage.benefitType != null && MainPage.birthMonthIndex == 0 && MainPage.inscriptionDigitIndex == 0) {
            MainPage.showMessageDialog(this, "MÊS DE NASCIMENTO ou Nº FINAL DE INSCRIÇÃO inválido!");
            birthOrInscriptionSpinner.requestFocus();
        } else {
            double total = 0.0;
            if (MainPage.useSingleSalary && (!Ed_Salario.getText().toString().isEmpty() || Ed_Salario != null)) {
                // Fixing monthsWorked at 12 makes showResult use 360 days, the last band, and
                // makes the average equal to the entered amount. An entry parsed as 1500 gives
                // annualSalary 18000 and an average of 18000 / 12 = 1500.
                monthsWorked = 12;
                // lastValue is a shared MainPage field that holds the text most recently passed to
                // parseCurrency here.
                MainPage.lastValue = Ed_Salario.getText().toString();
                try {
                    // A NumberFormatException from parseCurrency only clears validInput. The check
                    // below then handles it instead of the exception propagating.
                    annualSalary = MainPage.parseCurrency(MainPage.lastValue).doubleValue() * 12.0;
                    MainPage.validInput = true;
                } catch (NumberFormatException e) {
                    MainPage.validInput = false;
                }
                // An amount that parses to zero or less also fails here, so it ends with the
                // invalid-salary dialog and no result screen.
                if (MainPage.validInput && annualSalary > 0.0) {
                    MainPage.abonoAverageSalary = annualSalary / monthsWorked;
                    // The average is compared with twice the minimum wage, inclusive. With a
                    // minimum wage of 1000, an average of exactly 2000 still sets withinTwoMinimumWages,
                    // and withinTwoMinimumWages decides which result screen opens.
                    if (MainPage.abonoAverageSalary <= WorkScheduleConfig.getSalarioMinimo() * 2.0) {
                        MainPage.withinTwoMinimumWages = true;
                    }
                    showResult();
                    // Returning here keeps the invalid-salary dialog below for the failure paths
                    // only.
                    return;
                }
                MainPage.showMessageDialog(this, "Salário INVÁLIDO!");
            } else {
                // The list fixes the order 1 to 12 for both passes over the monthly fields.
                List inputs = ListUtil.listOf(new EditText[]{salaryInput1, salaryInput2, salaryInput3, salaryInput4,
                        salaryInput5, salaryInput6, salaryInput7, salaryInput8, salaryInput9, salaryInput10,
                        salaryInput11, salaryInput12});
                // monthsWorked becomes the count of months with a positive salary. Both the day
                // count in showResult and the divisor of the average use it, so zero-valued months
                // neither add days nor lower the average.
                monthsWorked = 0;
                // Only fields that are all blank after trim stop here. A field holding any
                // non-blank text, even a zero amount, passes, and counting positive values happens
                // in the loop below.
                if (salaryInput1.getText().toString().trim().isEmpty() && salaryInput2.getText().toString().trim().isEmpty()
                        && salaryInput3.getText().toString().trim().isEmpty() && salaryInput4.getText().toString().trim().isEmpty()
                        && salaryInput5.getText().toString().trim().isEmpty() && salaryInput6.getText().toString().trim().isEmpty()
                        && salaryInput7.getText().toString().trim().isEmpty() && salaryInput8.getText().toString().trim().isEmpty()
                        && salaryInput9.getText().toString().trim().isEmpty() && salaryInput10.getText().toString().trim().isEmpty()
                        && salaryInput11.getText().toString().trim().isEmpty() && salaryInput12.getText().toString().trim().isEmpty()) {
                    MainPage.showMessageDialog(this, "Todos os SALÁRIOS estão zerados. Preencha pelo menos 1 campo.");
                    salaryInput1.requestFocus();
                    return;
                } else {
                    try {
                        Iterator iterator = inputs.iterator();
                        // parseCurrency throws on text with no digits, such as an
                        // empty field. The first such field ends the calculation with the error
                        // dialog, and no result screen opens.
                        while (iterator.hasNext()) {
                            MainPage.lastValue = ((EditText) iterator.next()).getText().toString();
                            // Zero and negative amounts both stay out of monthsWorked.
                            if (MainPage.parseCurrency(MainPage.lastValue).doubleValue() > 0.0) {
                                monthsWorked++;
                            }
                        }
                    } catch (NumberFormatException e) {
                        MainPage.showMessageDialog(this, "Erro no preenchimento dos salários, verifique!");
                        return;
                    }
                }
                // With no positive month the average is not recomputed, which also keeps the
                // division below from using a zero divisor.
                if (monthsWorked >= 1) {
                    try {
                        // The second pass reparses the same texts the first pass already parsed
                        // without an exception. Its catch prints the trace and keeps whatever
                        // total was reached.
                        Iterator iterator = inputs.iterator();
                        while (iterator.hasNext()) {
                            MainPage.lastValue = ((EditText) iterator.next()).getText().toString();
                            // Every field is summed, zeros included. For example, three
                            // fields of 1.000,00 and nine of 0,00 give 3000 / 3 = 1000.
                            total += MainPage.parseCurrency(MainPage.lastValue).doubleValue();
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // For example, 2000, 2000 and ten zero fields give monthsWorked 2, a total of
                    // 4000 and an average of 2000. This is the mean over months with salary, not
                    // over twelve months.
                    MainPage.abonoAverageSalary = total / monthsWorked;
                    // Same inclusive comparison with twice the minimum wage as in single-salary
                    // mode.
                    if (MainPage.abonoAverageSalary <= WorkScheduleConfig.getSalarioMinimo() * 2.0) {
                        MainPage.withinTwoMinimumWages = true;
                    }
                }
                // This runs even when every field holds a zero; showResult then gets 0 days and
                // sets no abono value.
                showResult();
            }
        }
    }

    /**
     * && binds tighter than ||. This passes when benefitType is set and birthMonthIndex is
     * non-zero, or whenever inscriptionDigitIndex is non-zero whatever the benefit type.
     */
    private void onCalculateClick(View view) {
        if (MainPage.benefitType != null && MainPage.birthMonthIndex != 0 || MainPage.inscriptionDigitIndex != 0) {
            calculate();
        } else {
            // Nothing is calculated on this path, and the shared indexes are left as they are.
            MainPage.showMessageDialog(this, "Confirme seu MÊS DE NASCIMENTO (PIS) ou FINAL DE INSCRIÇÃO (PASEP) por favor!\n\nIsto influencia na data do SAQUE.");
        }
    }

    /**
     * Builds a one-off dialog that lists what counts toward gross salary; it changes no state.
     */
    private void showHelpDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Composição do SALÁRIO BRUTO para o cálculo:");
        builder.setMessage("Obs: quando existente(s) no HOLERITE\n\n* Salário\n* Gratificações\n* Comissões\n* Participações nos Lucros (PLR)\n* Ajuda de Custos\n* Aviso Prévio Trabalhado\n* Adicional de Férias\n* Quinquênio\n* 13˚ Salário\n* DSR\n* Diárias Superiores a 50% do Salário\n* Horas Extras\n* Insalubridade\n* Periculosidade\n* Adicional Noturno");
        builder.setNeutralButton("OK", (dialog, which) -> onDialogOkClick(dialog, which));
        builder.create().show();
    }

    /**
     * Resets every input in both modes, hidden ones included, to the zero-amount string, so the
     * next calculation starts from zero values in whichever mode is shown.
     */
    private void clearFields() {
        Ed_Salario.setText(this.getString(R.string.lbl_Real_Zerado));
        salaryInput1.setText(this.getString(R.string.lbl_Real_Zerado));
        salaryInput2.setText(this.getString(R.string.lbl_Real_Zerado));
        salaryInput3.setText(this.getString(R.string.lbl_Real_Zerado));
        salaryInput4.setText(this.getString(R.string.lbl_Real_Zerado));
        salaryInput5.setText(this.getString(R.string.lbl_Real_Zerado));
        salaryInput6.setText(this.getString(R.string.lbl_Real_Zerado));
        salaryInput7.setText(this.getString(R.string.lbl_Real_Zerado));
        salaryInput8.setText(this.getString(R.string.lbl_Real_Zerado));
        salaryInput9.setText(this.getString(R.string.lbl_Real_Zerado));
        salaryInput10.setText(this.getString(R.string.lbl_Real_Zerado));
        salaryInput11.setText(this.getString(R.string.lbl_Real_Zerado));
        salaryInput12.setText(this.getString(R.string.lbl_Real_Zerado));
        if (MainPage.useSingleSalary) {
            Ed_Salario.requestFocus();
        } else {
            salaryInput1.requestFocus();
        }
        // Returns the spinner to the entry that calculate treats as no choice.
        birthOrInscriptionSpinner.setSelection(0);
        // Only the day count is reset. MainPage.abonoValue and the average keep their last values
        // until the next calculation overwrites them.
        WorkScheduleConfig.setDaysWorked(0);
    }

    /**
     * Must run after setContentView, because findViewById searches the layout that call inflated.
     * Every later method assumes these fields are set.
     */
    private void bindViews() {
        // The ad container goes into a shared MainPage field rather than into this class.
        MainPage.nativeAdContainer = this.findViewById(R.id.LL_NativeAd);
        titleLabel = this.findViewById(R.id.lbl_Titulo);
        salaryLabel = this.findViewById(R.id.lbl_Salario);
        salaryField1 = this.findViewById(R.id.lbl_Salario_1);
        salaryField2 = this.findViewById(R.id.lbl_Salario_2);
        salaryField3 = this.findViewById(R.id.lbl_Salario_3);
        salaryField4 = this.findViewById(R.id.lbl_Salario_4);
        salaryField5 = this.findViewById(R.id.lbl_Salario_5);
        salaryField6 = this.findViewById(R.id.lbl_Salario_6);
        salaryField7 = this.findViewById(R.id.lbl_Salario_7);
        salaryField8 = this.findViewById(R.id.lbl_Salario_8);
        salaryField9 = this.findViewById(R.id.lbl_Salario_9);
        salaryField10 = this.findViewById(R.id.lbl_Salario_10);
        salaryField11 = this.findViewById(R.id.lbl_Salario_11);
        salaryField12 = this.findViewById(R.id.lbl_Salario_12);
        birthOrInscriptionSpinner = this.findViewById(R.id.sp_Nasc_Inscr);
        clearButton1 = this.findViewById(R.id.btn_Limpar);
        calculateButton = this.findViewById(R.id.btn_Calcular);
        helpButton1 = this.findViewById(R.id.btn_Ajuda);
        Ed_Salario = this.findViewById(R.id.ed_Salario);
        salaryInput1 = this.findViewById(R.id.ed_Salario_1);
        salaryInput2 = this.findViewById(R.id.ed_Salario_2);
        salaryInput3 = this.findViewById(R.id.ed_Salario_3);
        salaryInput4 = this.findViewById(R.id.ed_Salario_4);
        salaryInput5 = this.findViewById(R.id.ed_Salario_5);
        salaryInput6 = this.findViewById(R.id.ed_Salario_6);
        salaryInput7 = this.findViewById(R.id.ed_Salario_7);
        salaryInput8 = this.findViewById(R.id.ed_Salario_8);
        salaryInput9 = this.findViewById(R.id.ed_Salario_9);
        salaryInput10 = this.findViewById(R.id.ed_Salario_10);
        salaryInput11 = this.findViewById(R.id.ed_Salario_11);
        salaryInput12 = this.findViewById(R.id.ed_Salario_12);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back always opens Abono_Salarial. If an
        // Abono_Salarial is already in the task, FLAG_ACTIVITY_CLEAR_TOP finishes this screen and
        // anything else above it.
        MainPage.pendingIntent = new Intent(this, Abono_Salarial.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        safedk_Activity_startActivity(this, MainPage.pendingIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes first so the toolbar lookup and every findViewById in bindViews can
        // resolve.
        this.setContentView(R.layout.act_calc_1);
        this.setSupportActionBar((Toolbar) this.findViewById(R.id.Toolbar));
        ActionBar supportActionBar = this.getSupportActionBar();
        // The action bar is also stored in MainPage, and the title and subtitle are set through
        // that shared reference.
        MainPage.actionBar = supportActionBar;
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            MainPage.actionBar.setTitle("Tenho Direito ao Abono " + MainPage.benefitType + "?");
            MainPage.actionBar.setSubtitle("Calculadora 1 | Ano Base " + WorkScheduleConfig.getSelectedBaseYear());
        }

        this.bindViews();
        // All shared result state is reset on each creation, so values from a previous visit can't
        // reach the result screens from here.
        MainPage.withinTwoMinimumWages = false;
        MainPage.birthMonthName = "";
        MainPage.inscriptionDigit = "";
        MainPage.withdrawalDeadline = "";
        WorkScheduleConfig.setDaysWorked(0);
        MainPage.birthMonthIndex = 0;
        MainPage.inscriptionDigitIndex = 0;
        MainPage.abonoValue = 0.0;
        MainPage.abonoAverageSalary = 0.0;
        // Without a network, only the alert appears. No spinner adapter, initial texts or
        // listeners are set, so the buttons on this screen do nothing.
        if (MainPage.isNetworkAvailable(this)) {
            if (WorkScheduleConfig.isAdsEnabled()) new MainPage().loadSplashNativeAd(this);
            String type = MainPage.benefitType;
            if (type != null && type.equals("PIS")) {
                titleLabel.setText(this.getString(R.string.lbl_Mes_Nascimento));
                // For PIS the spinner lists WorkScheduleConfig.monthNames, and the selected
                // position lands in birthMonthIndex.
                ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.meu_spinner, WorkScheduleConfig.monthNames);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                birthOrInscriptionSpinner.setAdapter(adapter);
            } else {
                titleLabel.setText(this.getString(R.string.lbl_Num_Final_Inscr));
                // The two base-year checks are independent. If the selected year equals neither,
                // no adapter is set and the spinner stays empty.
                if (WorkScheduleConfig.getSelectedBaseYear() == WorkScheduleConfig.getAnoBaseAnt()) {
                    ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.meu_spinner, WorkScheduleConfig.digitRangeLabels);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    birthOrInscriptionSpinner.setAdapter(adapter);
                }
                if (WorkScheduleConfig.getSelectedBaseYear() == WorkScheduleConfig.getAnoBaseAtu()) {
                    ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.meu_spinner, WorkScheduleConfig.digitLabels);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    birthOrInscriptionSpinner.setAdapter(adapter);
                }
            }
            birthOrInscriptionSpinner.setSelection(0);
            Ed_Salario.requestFocus();
            // Single-salary mode shows only salaryLabel and Ed_Salario and hides every monthly
            // label and input pair; the other branch does the reverse.
            if (MainPage.useSingleSalary) {
                salaryLabel.setVisibility(View.VISIBLE);
                Ed_Salario.setVisibility(View.VISIBLE);
                Ed_Salario.setText(this.getString(R.string.lbl_Real_Zerado));
                Ed_Salario.requestFocus();
                salaryField1.setVisibility(View.GONE);
                salaryInput1.setVisibility(View.GONE);
                salaryField2.setVisibility(View.GONE);
                salaryInput2.setVisibility(View.GONE);
                salaryField3.setVisibility(View.GONE);
                salaryInput3.setVisibility(View.GONE);
                salaryField4.setVisibility(View.GONE);
                salaryInput4.setVisibility(View.GONE);
                salaryField5.setVisibility(View.GONE);
                salaryInput5.setVisibility(View.GONE);
                salaryField6.setVisibility(View.GONE);
                salaryInput6.setVisibility(View.GONE);
                salaryField7.setVisibility(View.GONE);
                salaryInput7.setVisibility(View.GONE);
                salaryField8.setVisibility(View.GONE);
                salaryInput8.setVisibility(View.GONE);
                salaryField9.setVisibility(View.GONE);
                salaryInput9.setVisibility(View.GONE);
                salaryField10.setVisibility(View.GONE);
                salaryInput10.setVisibility(View.GONE);
                salaryField11.setVisibility(View.GONE);
                salaryInput11.setVisibility(View.GONE);
                salaryField12.setVisibility(View.GONE);
                salaryInput12.setVisibility(View.GONE);
            } else {
                salaryLabel.setVisibility(View.GONE);
                Ed_Salario.setVisibility(View.GONE);
                salaryField1.setVisibility(View.VISIBLE);
                salaryInput1.setVisibility(View.VISIBLE);
                salaryField2.setVisibility(View.VISIBLE);
                salaryInput2.setVisibility(View.VISIBLE);
                salaryField3.setVisibility(View.VISIBLE);
                salaryInput3.setVisibility(View.VISIBLE);
                salaryField4.setVisibility(View.VISIBLE);
                salaryInput4.setVisibility(View.VISIBLE);
                salaryField5.setVisibility(View.VISIBLE);
                salaryInput5.setVisibility(View.VISIBLE);
                salaryField6.setVisibility(View.VISIBLE);
                salaryInput6.setVisibility(View.VISIBLE);
                salaryField7.setVisibility(View.VISIBLE);
                salaryInput7.setVisibility(View.VISIBLE);
                salaryField8.setVisibility(View.VISIBLE);
                salaryInput8.setVisibility(View.VISIBLE);
                salaryField9.setVisibility(View.VISIBLE);
                salaryInput9.setVisibility(View.VISIBLE);
                salaryField10.setVisibility(View.VISIBLE);
                salaryInput10.setVisibility(View.VISIBLE);
                salaryField11.setVisibility(View.VISIBLE);
                salaryInput11.setVisibility(View.VISIBLE);
                salaryField12.setVisibility(View.VISIBLE);
                salaryInput12.setVisibility(View.VISIBLE);
                salaryInput1.requestFocus();
                salaryInput1.setText(this.getString(R.string.lbl_Real_Zerado));
                salaryInput2.setText(this.getString(R.string.lbl_Real_Zerado));
                salaryInput3.setText(this.getString(R.string.lbl_Real_Zerado));
                salaryInput4.setText(this.getString(R.string.lbl_Real_Zerado));
                salaryInput5.setText(this.getString(R.string.lbl_Real_Zerado));
                salaryInput6.setText(this.getString(R.string.lbl_Real_Zerado));
                salaryInput7.setText(this.getString(R.string.lbl_Real_Zerado));
                salaryInput8.setText(this.getString(R.string.lbl_Real_Zerado));
                salaryInput9.setText(this.getString(R.string.lbl_Real_Zerado));
                salaryInput10.setText(this.getString(R.string.lbl_Real_Zerado));
                salaryInput11.setText(this.getString(R.string.lbl_Real_Zerado));
                salaryInput12.setText(this.getString(R.string.lbl_Real_Zerado));
            }
            // Listeners come last, so the setText and setSelection calls above run before any
            // money watcher or spinner listener exists.
            this.setupListeners();
        } else {
            ConnectionAlert.show(this);
        }
    }

    /**
     * Straight delegate; all reset work is in clearFields.
     */
    private void onClearClick(View view) {
        clearFields();
    }

    /**
     * An AlertDialog closes after its button's click handler returns, so this empty handler leaves
     * OK with dismissal only.
     */
    private static void onDialogOkClick(DialogInterface dialog, int which) {
    }

    /**
     * Both navigations in this class, in showResult and onBackPressed, go through here. It logs
     * the call, returns without starting anything when the intent is null, and otherwise calls
     * startActivity on the given activity.
     */
    public static void safedk_Activity_startActivity(Activity activity, Intent intent_INSTANCE) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if(intent_INSTANCE == null) return;

        activity.startActivity(intent_INSTANCE);
    }

}
