/*
 * Reads a gross salary, a dependent count and a number of months worked, then computes the
 * proportional 13th salary, its two installments, INSS, IRRF and the net value. Finally it opens
 * Decimo_Terceiro_Result to show them. Results pass through shared state: WorkScheduleConfig holds
 * the salary, deductions, rates and net amount, while this class's static firstInstallment and
 * secondInstallment hold the installments. Inputs are checked in order, salary, then dependents,
 * then months. The first failure shows a dialog and puts focus on that field.
 */
package com.quarelia.ebeneficios.calculos.outros;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.Calculos_CLT;
import com.quarelia.ebeneficios.principal.MainPage;
import com.safedk.android.utils.Logger;

import app.schedule.IrrfHelper;
import app.schedule.WorkScheduleConfig;

import util.MoneyTextWatcher;
import util.ConnectionAlert;

public class Decimo_Terceiro extends AppCompatActivity {

    //**********************************
    //OUTROS
    //**********************************
    private EditText salaryField;
    private EditText dependentsField;
    private EditText monthsField;
    private Button clearButton;
    private Button calculateButton;
    /**
     * calculate() writes these and Decimo_Terceiro_Result reads them. They are not reset at the
     * start of a run, so after rejected input they keep the last successful run's values.
     */
    public static double firstInstallment;
    public static double secondInstallment;

    @Override
    public void onBackPressed() {
        MainPage.pendingIntent = new Intent(this, Calculos_CLT.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        safedk_Activity_startActivity(this, MainPage.pendingIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_decimo_terceiro);

        Toolbar toolbar = findViewById(R.id.Toolbar);
        setSupportActionBar(toolbar);

        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
        }

        findViews();

        // With no network the buttons never get listeners, so Clear and Calculate do nothing on
        // this screen.
        if (!MainPage.isNetworkAvailable(this)) {
            ConnectionAlert.show(this);
        } else {
            setListeners();
        }
    }

    private void findViews() {
        salaryField = findViewById(R.id.ed_Salario);
        dependentsField = findViewById(R.id.ed_Dependentes);
        monthsField = findViewById(R.id.ed_Meses);
        clearButton = findViewById(R.id.btn_Limpar);
        calculateButton = findViewById(R.id.btn_Calcular);
    }

    private void setListeners() {
        // Establecer máscara monetária aos campos
        salaryField.addTextChangedListener(new MoneyTextWatcher(salaryField));

        // Both handlers simply delegate to clearFields() and calculate().
        clearButton.setOnClickListener(this::onClearClicked);
        calculateButton.setOnClickListener(this::onCalculateClicked);
    }

    private void onClearClicked(View v) {
        clearFields();
    }

    private void onCalculateClicked(View v) {
        calculate();
    }

    /**
     * Restores the defaults: zero money and zero integer text from string resources, and 12
     * months. Focus then returns to the salary field.
     */
    private void clearFields() {
        salaryField.setText(R.string.lbl_Real_Zerado);
        dependentsField.setText(getString(R.string.lbl_Inteiro_Zerado));
        monthsField.setText("12");
        salaryField.requestFocus();
    }

    private void calculate() {
        // Salary, INSS, tax base, IRRF, dependents, months and both rates are reset before
        // parsing. If the salary fails to parse, it therefore stays 0 and the check below rejects
        // it. The INSS rate is reset to null and the IRRF rate to "0%".
        WorkScheduleConfig.setSalary(0);
        WorkScheduleConfig.setInssValue(0);
        WorkScheduleConfig.setTaxBase(0);
        WorkScheduleConfig.setIrrfValue(0);
        WorkScheduleConfig.setDependents(0);
        WorkScheduleConfig.setMonthsWorked(0);
        WorkScheduleConfig.setInssRate(null);
        WorkScheduleConfig.setIrrfRate("0%");

        // VALIDAR SALÁRIO BRUTO
        try {
            // validInput records whether parsing succeeded. A NumberFormatException here marks
            // the salary invalid.
            MainPage.lastAmount = MainPage.parseCurrency(salaryField.getText().toString());
            // The parsed amount passes through its String form into WorkScheduleConfig, and is
            // also left in MainPage.lastAmount and MainPage.lastValue.
            MainPage.lastValue = String.valueOf(MainPage.lastAmount);
            WorkScheduleConfig.setSalary(Double.parseDouble(MainPage.lastValue));
            MainPage.validInput = true;
        } catch (NumberFormatException e) {
            MainPage.validInput = false;
        }
        // Unparsable text is rejected, and so is a zero or negative salary.
        if (!(WorkScheduleConfig.getSalary() <= 0) && MainPage.validInput) {

            // VALIDAR NÚMERO DE DEPENDENTES
            try {
                WorkScheduleConfig.setDependents(Integer.parseInt(dependentsField.getText().toString()));
                MainPage.validInput = true;
            } catch (NumberFormatException e) {
                MainPage.validInput = false;
            }
            // Zero dependents is accepted; a negative count or non-numeric text is rejected.
            if (WorkScheduleConfig.getDependents() >= 0 && MainPage.validInput) {

                // VALIDAR MESES TRABALHADOS
                try {
                    WorkScheduleConfig.setMonthsWorked(Integer.parseInt(monthsField.getText().toString()));
                    MainPage.validInput = true;
                } catch (NumberFormatException e) {
                    MainPage.validInput = false;
                }
                // Months must be between 1 and 12 inclusive; a value of 0 or 13 shows the months
                // error.
                if (WorkScheduleConfig.getMonthsWorked() > 0 && WorkScheduleConfig.getMonthsWorked() <= 12 && MainPage.validInput) {

                    // CALCULAR 13º SALÁRIO, PARCELAS, DESCONTOS, IR E SALÁRIO LÍQUIDO
                    WorkScheduleConfig.setSalary(WorkScheduleConfig.getSalary() / 12.00 * WorkScheduleConfig.getMonthsWorked());
                    // The gross amount is split in half. The first installment carries no
                    // deductions, and all INSS and IRRF come off the second. With 1500, both
                    // installments start at 750.
                    firstInstallment = WorkScheduleConfig.getSalary() / 2.00;
                    secondInstallment = firstInstallment;
                    // The next line reads the INSS result back through getInssValue(), so this
                    // call must come before the tax base is formed.
                    IrrfHelper.calculateInss(WorkScheduleConfig.getSalary());
                    WorkScheduleConfig.setTaxBase(WorkScheduleConfig.getSalary() - WorkScheduleConfig.getInssValue());
                    if (WorkScheduleConfig.getDependents() > 0) {
                        // Each dependent lowers the base by getDeducaoIrrfDependente(). Two
                        // dependents lower it by twice that amount.
                        WorkScheduleConfig.setTaxBase(WorkScheduleConfig.getTaxBase() - (WorkScheduleConfig.getDependents() * WorkScheduleConfig.getDeducaoIrrfDependente()));
                    }
                    // IRRF is computed on the reduced base and is read back below through
                    // getIrrfValue().
                    IrrfHelper.calculateIrrf(WorkScheduleConfig.getTaxBase());

                    // Example: with INSS 120 and IRRF 0, the second installment becomes 750 − 120
                    // = 630 and the net amount 1500 − 120 = 1380. A positive IRRF is subtracted
                    // from both as well.
                    if (WorkScheduleConfig.getIrrfValue() > 0) {
                        secondInstallment = secondInstallment - (WorkScheduleConfig.getInssValue() + WorkScheduleConfig.getIrrfValue());
                        WorkScheduleConfig.setNetAmount(WorkScheduleConfig.getSalary() - (WorkScheduleConfig.getInssValue() + WorkScheduleConfig.getIrrfValue()));
                    } else {
                        secondInstallment = secondInstallment - WorkScheduleConfig.getInssValue();
                        WorkScheduleConfig.setNetAmount(WorkScheduleConfig.getSalary() - WorkScheduleConfig.getInssValue());
                    }

                    // Connectivity is checked again before navigating. Without a network the
                    // figures stay stored, but the result screen is not opened.
                    if (!MainPage.isNetworkAvailable(this)) {
                        ConnectionAlert.show(this);
                    } else {
                        MainPage.pendingIntent = new Intent(this, Decimo_Terceiro_Result.class);
                        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        safedk_Activity_startActivity(this, MainPage.pendingIntent);
                    }

                } else {
                    MainPage.showMessageDialog(this, "MESES TRABALHADOS INVÁLIDO!");
                    monthsField.requestFocus();
                }
            } else {
                MainPage.showMessageDialog(this, "Nº de DEPENDENTES inválido.");
                dependentsField.requestFocus();
            }
        } else {
            MainPage.showMessageDialog(this, "Salário Inválido!");
            salaryField.requestFocus();
        }
    }


    /**
     * Writes a debug log line, then starts the activity; a null intent is ignored.
     */
    public static void safedk_Activity_startActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {return;}
        activity.startActivity(intent);
    }
}
