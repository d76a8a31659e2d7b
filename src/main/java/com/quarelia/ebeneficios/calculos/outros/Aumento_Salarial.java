/*
 * Salary-raise simulator. It takes the current salary, a number of dependents and either a raise
 * percentage or a desired salary, and validates them. It then runs IrrfHelper's INSS and IRRF
 * calculations once on the current salary and once on the new one. Each result is read back from
 * WorkScheduleConfig right after its call and copied into public static fields, along with 8%
 * amounts, yearly totals (monthly × 12) and new-minus-current differences, before the result
 * activity is opened. raiseType follows the radio buttons and must be "P" or "V" before Calcular
 * proceeds.
 */
package com.quarelia.ebeneficios.calculos.outros;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.Calculos_CLT;
import com.quarelia.ebeneficios.principal.MainPage;
import com.safedk.android.utils.Logger;

import app.schedule.IrrfHelper;
import app.schedule.WorkScheduleConfig;

import util.ConnectionAlert;
import util.MoneyTextWatcher;

public class Aumento_Salarial extends AppCompatActivity {

    private EditText salaryField;
    private EditText dependentesField;
    /**
     * Shown only in value mode ("V"), together with its label.
     */
    private EditText salarioDesejadoField;
    /**
     * Shown only in percent mode ("P"), together with its label.
     */
    private EditText percentualField;
    private RadioButton rbPercentual;
    private RadioButton rbValor;
    private TextView lblPercentual;
    private TextView lblSalarioDesejado;
    private Button btnCalcular;
    private Button btnLimpar;

    private void bindViews() {
        lblSalarioDesejado   = findViewById(R.id.lbl_Salario_Desejado);
        lblPercentual        = findViewById(R.id.lbl_Percentual);
        btnLimpar            = findViewById(R.id.btn_Limpar);
        btnCalcular          = findViewById(R.id.btn_Calcular);
        salaryField          = findViewById(R.id.ed_Salario);
        dependentesField     = findViewById(R.id.ed_Dependentes);
        salarioDesejadoField = findViewById(R.id.ed_Salario_Desejado);
        percentualField      = findViewById(R.id.ed_Percentual);
        rbPercentual         = findViewById(R.id.rb_Percentual);
        rbValor              = findViewById(R.id.rb_Valor);
    }

    private void setupListeners() {
        rbPercentual.setOnClickListener(this::onPercentualSelected);
        rbValor.setOnClickListener(this::onValorSelected);
        // Both money fields are read later through MainPage.parseCurrency rather than a plain
        // number parse.
        salaryField.addTextChangedListener(new MoneyTextWatcher(salaryField));
        salarioDesejadoField.addTextChangedListener(new MoneyTextWatcher(salarioDesejadoField));
        btnLimpar.setOnClickListener(this::onLimparClick);
        btnCalcular.setOnClickListener(this::onCalcularClick);
    }

    private void clearFields() {
        salaryField.setText(R.string.lbl_Real_Zerado);
        dependentesField.setText(R.string.lbl_Inteiro_Zerado);
        salarioDesejadoField.setText(R.string.lbl_Inteiro_Zerado);
        percentualField.setText(R.string.lbl_Inteiro_Zerado);
        lblSalarioDesejado.setVisibility(View.GONE);
        salarioDesejadoField.setVisibility(View.GONE);
        lblPercentual.setVisibility(View.VISIBLE);
        percentualField.setVisibility(View.VISIBLE);
        rbPercentual.setChecked(true);
        rbValor.setChecked(false);
        // raiseType is reset together with the radios, so the check in onCalcularClick matches the
        // visible mode.
        raiseType = "P";
    }

    private void validateAndCompute() {
        // Shared and static outputs are zeroed first, so a failed validation leaves no figures
        // from the previous run in them.
        WorkScheduleConfig.setSalary(0);
        WorkScheduleConfig.setInssValue(0);
        WorkScheduleConfig.setNetBase(0);
        WorkScheduleConfig.setIrrfValue(0);
        currentNetSalary = 0;
        newSalary        = 0;
        raisePercent     = 0;
        WorkScheduleConfig.setDependents(0);

        try {
            MainPage.lastAmount = MainPage.parseCurrency(salaryField.getText().toString());
            MainPage.lastValue  = String.valueOf(MainPage.lastAmount);
            WorkScheduleConfig.setSalary(Double.parseDouble(MainPage.lastValue));
            MainPage.validInput = true;
        } catch (NumberFormatException ignored) {
            MainPage.validInput = false;
        }

        // Unparsable text and a salary of zero or below are rejected, with focus moved back to the
        // field.
        if (WorkScheduleConfig.getSalary() <= 0 || !MainPage.validInput) {
            MainPage.showMessageDialog(this, "Salário Atual INVÁLIDO!");
            salaryField.requestFocus();
            return;
        }

        try {
            WorkScheduleConfig.setDependents(Integer.parseInt(dependentesField.getText().toString()));
            MainPage.validInput = true;
        } catch (NumberFormatException ignored) {
            MainPage.validInput = false;
        }

        // Zero dependents is allowed; negative or unparsable values are rejected.
        if (WorkScheduleConfig.getDependents() < 0 || !MainPage.validInput) {
            MainPage.showMessageDialog(this, "Nº de DEPENDENTES Inválido!");
            dependentesField.requestFocus();
            return;
        }

        // Only the input of the checked mode is parsed. The other value keeps the 0 set at the
        // top.
        if (rbValor.isChecked()) {
            try {
                MainPage.lastAmount = MainPage.parseCurrency(salarioDesejadoField.getText().toString());
                MainPage.lastValue  = String.valueOf(MainPage.lastAmount);
                newSalary          = Double.parseDouble(MainPage.lastValue);
                MainPage.validInput = true;
            } catch (NumberFormatException ignored) {
                MainPage.validInput = false;
            }

            // The desired salary must be strictly above the current one. For example, with a
            // current salary of 3000, a desired 3000 is rejected and 3300 passes.
            if (newSalary <= 0 || !MainPage.validInput || newSalary <= WorkScheduleConfig.getSalary()) {
                MainPage.showMessageDialog(this, "Salário desejado INVÁLIDO pois é menor/igual a ZERO ou SALÁRIO ATUAL!");
                salarioDesejadoField.requestFocus();
                return;
            }
        } else {
            try {
                raisePercent      = Double.parseDouble(percentualField.getText().toString());
                MainPage.validInput = true;
            } catch (NumberFormatException ignored) {
                MainPage.validInput = false;
            }

            // A percentage of 0 or below is rejected; any positive value such as 0.5 is accepted.
            if (raisePercent <= 0 || !MainPage.validInput) {
                MainPage.showMessageDialog(this, "Percentual de aumento salarial INVÁLIDO!");
                percentualField.requestFocus();
                return;
            }
        }

        computeRaise();
    }

    private void computeRaise() {
        // This is the current-salary pass. INSS value and rate are read back at once because the
        // new-salary pass below reuses the same WorkScheduleConfig fields.
        IrrfHelper.calculateInss(WorkScheduleConfig.getSalary());
        currentDeduction      = WorkScheduleConfig.getInssValue();
        currentBaseLabel      = WorkScheduleConfig.getInssRate();
        currentAnnualDeduction = currentDeduction * 12;
        // The IRRF base is salary minus INSS minus dependents × the per-dependent deduction. With
        // no dependents, only INSS is subtracted.
        WorkScheduleConfig.setNetBase(WorkScheduleConfig.getSalary() - currentDeduction);
        if (WorkScheduleConfig.getDependents() > 0) {
            WorkScheduleConfig.setNetBase(WorkScheduleConfig.getNetBase() - WorkScheduleConfig.getDependents() * WorkScheduleConfig.getDeducaoIrrfDependente());
        }
        IrrfHelper.calculateIrrf(WorkScheduleConfig.getNetBase());

        currentSecondaryDeduction = WorkScheduleConfig.getIrrfValue();
        currentRegimeLabel        = WorkScheduleConfig.getIrrfRate();
        currentAnnualSecondary    = currentSecondaryDeduction * 12;
        // This amount is 8% of gross, so 3000 gives 240 a month and 2880 a year.
        currentPension            = WorkScheduleConfig.getSalary() * 0.08;
        currentAnnualPension      = currentPension * 12;
        // Net salary subtracts only INSS and IRRF, not the 8% amount.
        currentNetSalary          = WorkScheduleConfig.getSalary() - (currentDeduction + currentSecondaryDeduction);

        if (rbValor.isChecked()) {
            // Value mode derives the percentage: 3300 from 3000 gives (1.1 - 1) × 100 = 10, up to
            // floating-point rounding. raiseAmount is assigned only in percent mode.
            raisePercent = (newSalary / WorkScheduleConfig.getSalary() - 1) * 100;
        } else {
            // In percent mode, 3000 at 10% gives raiseAmount 300 and newSalary 3300.
            newSalary  = WorkScheduleConfig.getSalary() + (WorkScheduleConfig.getSalary() * raisePercent) / 100;
            raiseAmount = (WorkScheduleConfig.getSalary() * raisePercent) / 100;
        }

        // The second pass repeats the same steps on newSalary. Each diff is new minus current, so
        // a positive value means a higher deduction after the raise.
        IrrfHelper.calculateInss(newSalary);
        newDeduction         = WorkScheduleConfig.getInssValue();
        newBaseLabel         = WorkScheduleConfig.getInssRate();
        newAnnualDeduction   = newDeduction * 12;
        deductionDiff        = newDeduction - currentDeduction;
        annualDeductionDiff  = newAnnualDeduction - currentAnnualDeduction;
        WorkScheduleConfig.setNetBase(newSalary - newDeduction);
        if (WorkScheduleConfig.getDependents() > 0) {
            WorkScheduleConfig.setNetBase(WorkScheduleConfig.getNetBase() - WorkScheduleConfig.getDependents() * WorkScheduleConfig.getDeducaoIrrfDependente());
        }
        IrrfHelper.calculateIrrf(WorkScheduleConfig.getNetBase());

        newSecondaryDeduction      = WorkScheduleConfig.getIrrfValue();
        newRegimeLabel             = WorkScheduleConfig.getIrrfRate();
        newAnnualSecondary         = newSecondaryDeduction * 12;
        secondaryDeductionDiff     = newSecondaryDeduction - currentSecondaryDeduction;
        annualSecondaryDiff        = newAnnualSecondary - currentAnnualSecondary;
        // For example, 3300 × 0.08 = 264, giving pensionDiff 24 and annualPensionDiff 288 against
        // a current salary of 3000.
        newPension                 = newSalary * 0.08;
        newAnnualPension           = newPension * 12;
        pensionDiff                = newPension - currentPension;
        annualPensionDiff          = newAnnualPension - currentAnnualPension;

        // Without a network the statics keep the computed figures, but no result screen opens.
        if (!MainPage.isNetworkAvailable(this)) {
            ConnectionAlert.show(this);
        } else {
            MainPage.pendingIntent = new Intent(this, Aumento_Salarial_Result.class);
            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            safedk_Activity_startActivity(this, MainPage.pendingIntent);
        }
    }

    private void onPercentualSelected(View view) {
        // Each radio handler acts only when its radio is checked and ignores the view argument, so
        // it can be called with null.
        if (rbPercentual.isChecked()) {
            lblSalarioDesejado.setVisibility(View.GONE);
            salarioDesejadoField.setVisibility(View.GONE);
            lblPercentual.setVisibility(View.VISIBLE);
            percentualField.setVisibility(View.VISIBLE);
            raiseType = "P";
        }
    }

    private void onValorSelected(View view) {
        if (rbValor.isChecked()) {
            lblPercentual.setVisibility(View.GONE);
            percentualField.setVisibility(View.GONE);
            lblSalarioDesejado.setVisibility(View.VISIBLE);
            salarioDesejadoField.setVisibility(View.VISIBLE);
            raiseType = "V";
        }
    }

    private void onCalcularClick(View view) {
        // && binds tighter than ||, so this fires when neither radio is checked, when raiseType is
        // null, or when it is neither "P" nor "V".
        if (!rbPercentual.isChecked() && !rbValor.isChecked() || raiseType == null || !raiseType.equals("P") && !raiseType.equals("V")) {
            MainPage.showMessageDialog(this, "Defina o TIPO DE AUMENTO SALRIAL!");
        } else {
            validateAndCompute();
        }
    }

    private void onLimparClick(View view) {
        clearFields();
    }

    @Override
    public void onBackPressed() {
        MainPage.pendingIntent = new Intent(this, Calculos_CLT.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        safedk_Activity_startActivity(this, MainPage.pendingIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_aumento_salarial);

        Toolbar toolbar = findViewById(R.id.Toolbar);
        setSupportActionBar(toolbar);
        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
        }

        bindViews();

        // Without a connection, raiseType stays unset and no listeners are attached, so the
        // buttons have no effect on this instance.
        if (!MainPage.isNetworkAvailable(this)) {
            ConnectionAlert.show(this);
        } else {
            // raiseType starts as "P"; onRestoreInstanceState switches it to "V" when the restored
            // value radio is checked.
            raiseType = "P";
            salaryField.requestFocus();
            setupListeners();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // The radios come back checked, so the raise type that onCreate reset follows them again.
        onValorSelected(null);
    }

    public static void safedk_Activity_startActivity(Activity instance, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent != null) {
            instance.startActivity(intent);
        }
    }

    /**
     * Results are public statics, so they outlive this activity instance and can be read after
     * navigation. Every successful run overwrites them.
     */
    public static double deductionDiff;
    public static double annualDeductionDiff;
    public static double secondaryDeductionDiff;
    public static double annualSecondaryDiff;
    public static double pensionDiff;
    public static double annualPensionDiff;
    /**
     * The label fields hold WorkScheduleConfig.getInssRate and getIrrfRate as read after each
     * pass.
     */
    public static String currentBaseLabel;
    public static String newBaseLabel;
    public static String currentRegimeLabel;
    public static String newRegimeLabel;
    /**
     * raiseType is "P" for percent or "V" for value, and stays null until onCreate runs with a
     * network or clearFields is called.
     */
    public static String raiseType;
    public static double raisePercent;
    public static double currentDeduction;
    public static double currentAnnualDeduction;
    public static double currentSecondaryDeduction;
    public static double currentAnnualSecondary;
    public static double currentPension;
    public static double currentAnnualPension;
    public static double currentNetSalary;
    public static double newSalary;
    public static double raiseAmount;
    public static double newDeduction;
    public static double newAnnualDeduction;
    public static double newSecondaryDeduction;
    public static double newAnnualSecondary;
    public static double newPension;
    public static double newAnnualPension;
}
