/*
 * Collects the inputs for a monthly insalubrity calculation (a date range, a base salary, a
 * dependents count and a 10, 20 or 40% grade), checks them, and opens Insalub_Result to show the
 * figures. onCreate binds the views, and only when a network is available does it wire the
 * listeners. calculate then checks the dates, the salary and the dependents in that order, and
 * stops at the first failure. Valid input is passed on through static state: the public static
 * fields here, MainPage's date and text fields, and WorkScheduleConfig's salary and dependents.
 * Insalub_Result reads all of these when it is created.
 */
package com.quarelia.ebeneficios.calculos.outros;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.Calculos_CLT;
import com.quarelia.ebeneficios.principal.MainPage;
import com.safedk.android.utils.Logger;

import app.schedule.WorkScheduleConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import util.ConnectionAlert;
import util.MoneyTextWatcher;
import util.MaskFormatter;

public class Insalub extends AppCompatActivity {

    private android.widget.EditText salaryInput, dependentsInput, startDateInput, endDateInput;
    private android.widget.Button calculateButton, clearButton;
    private TextView salaryLabel;
    private android.widget.RadioButton rate10Radio, rate20Radio, rate40Radio;
    /**
     * The dd/MM/yyyy date of the month row that Insalub_Result is building at the moment.
     */
    public static String currentDate;
    /**
     * Shared with Insalub_Result, which reads insalubrityRate as set here and overwrites the other
     * values for each month and in its totals.
     */
    public static double salary, insalubrityRate, insalubrityValue, fgtsValue, inssValue, irrfValue, netValue;

    /**
     * Attaches the currency mask, the dd/MM/yyyy masks and the button handlers. onCreate calls
     * this only when online, so while offline the buttons do nothing.
     */
    private void setupListeners() {
        salaryInput.addTextChangedListener(new MoneyTextWatcher(salaryInput));
        startDateInput.addTextChangedListener(MaskFormatter.create(startDateInput, "##/##/####"));
        endDateInput.addTextChangedListener(MaskFormatter.create(endDateInput, "##/##/####"));
        calculateButton.setOnClickListener(view -> onCalculateClick(view));
        clearButton.setOnClickListener(view -> onClearClick(view));
        // The null check comes first because equals is called on the returned basis. With basis
        // "M", salaries come from SalaryHistory for each month in Insalub_Result, so the salary
        // field is hidden and filled with the zero label.
        if (WorkScheduleConfig.getUnhealthinessBasis() != null && WorkScheduleConfig.getUnhealthinessBasis().equals("M")) {
            salaryLabel.setVisibility(View.GONE);
            salaryInput.setText(getString(R.string.lbl_Real_Zerado));
            salaryInput.setVisibility(View.GONE);
        } else {
            salaryInput.requestFocus();
        }
    }

    /**
     * Checks the input in three stages. Each failure shows a dialog or a toast and returns focus
     * to the bad field. Only when every stage passes does it store the rate, save the texts and,
     * if online, start Insalub_Result with FLAG_ACTIVITY_CLEAR_TOP.
     */
    private void calculate() {

        // ZERA VARIÁVEIS GLOBAIS
        WorkScheduleConfig.setBaseSalary(0);
        WorkScheduleConfig.setInsalubrityBase(0);
        WorkScheduleConfig.setBaseInss(0);
        WorkScheduleConfig.setTotalGross(0);
        WorkScheduleConfig.setTotalFgts(0);
        currentDate = "";
        // Resetting the rate here means it stays 0 if no radio is checked below, which gives a
        // zero insalubrity value.
        salary = insalubrityRate = insalubrityValue = fgtsValue = inssValue = irrfValue = netValue = 0;
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", MainPage.portugueseBrazilLocale);
        // Non-lenient parsing makes an impossible date such as 31/02/2024 throw ParseException,
        // which leads to the toast below, instead of rolling over into March.
        dateFormat.setLenient(false);

        try {
            MainPage.startDate = dateFormat.parse(startDateInput.getText().toString());
            MainPage.endDate = dateFormat.parse(endDateInput.getText().toString());

            // Equal dates pass and give a single month row, while 10/05 to 09/05 is rejected.
            if (MainPage.endDate.getTime() < MainPage.startDate.getTime()) {
                MainPage.showMessageDialog(this, "A data \"ATÉ\" não pode ser anterior a data \"DE\".");
            } else {
                try {
                    // validInput is reused here to record whether this parse succeeded. It is
                    // read by the check below.
                    MainPage.lastAmount = MainPage.parseCurrency(salaryInput.getText().toString());
                    // The parsed amount is kept as text in MainPage.lastValue and parsed back from
                    // that text to set the base salary. A NumberFormatException from either step
                    // marks the input as invalid.
                    MainPage.lastValue = String.valueOf(MainPage.lastAmount);
                    WorkScheduleConfig.setBaseSalary(Double.parseDouble(MainPage.lastValue));
                    MainPage.validInput = true;
                } catch (NumberFormatException e) {
                    MainPage.validInput = false;
                }

                // A parsed, positive salary is required only when the basis is "B". Any other
                // basis goes straight to the dependents check, so a zero salary is accepted there.
                if (!WorkScheduleConfig.getUnhealthinessBasis().equals("B") || (WorkScheduleConfig.getBaseSalary() > 0 && MainPage.validInput)) {
                    try {
                        // Empty text or non-digits throw here. A negative value such as -1 parses
                        // but fails the >= 0 test below, and both cases give the same dialog.
                        WorkScheduleConfig.setDependents(Integer.parseInt(dependentsInput.getText().toString()));
                        MainPage.validInput = true;
                    } catch (NumberFormatException e) {
                        MainPage.validInput = false;
                    }

                    if (WorkScheduleConfig.getDependents() >= 0 && MainPage.validInput) {
                        // These are separate ifs, so the last checked radio decides the rate. With
                        // none checked, the rate stays 0 from the reset above.
                        if (rate10Radio.isChecked()) insalubrityRate = 0.10;
                        if (rate20Radio.isChecked()) insalubrityRate = 0.20;
                        if (rate40Radio.isChecked()) insalubrityRate = 0.40;

                        // Called before the network check, so the texts and grade are stored even
                        // when the result screen does not open.
                        saveInputs();

                        // When offline, the alert is shown and the user stays on this form with
                        // the inputs unchanged.
                        if (!MainPage.isNetworkAvailable(this)) {
                            ConnectionAlert.show(this);
                        } else {
                            MainPage.pendingIntent = new Intent(this, Insalub_Result.class);
                            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivitySafely(this, MainPage.pendingIntent);
                        }
                    } else {
                        MainPage.showMessageDialog(this, "Nº de dependentes INVÁLIDO!");
                        dependentsInput.requestFocus();
                    }
                } else {
                    MainPage.showMessageDialog(this, "SALÁRIO BASE INVÁLIDO!");
                    salaryInput.requestFocus();
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
            Toast.makeText(Insalub.this, "Alguma DATA está INVÁLIDA!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Restores the defaults: the 10% grade, the zero salary label, empty dates and 0 dependents.
     * Focus goes back to the start date.
     */
    private void clearFields() {
        rate10Radio.setChecked(true);
        rate20Radio.setChecked(false);
        rate40Radio.setChecked(false);
        salaryInput.setText(this.getString(R.string.lbl_Real_Zerado));
        startDateInput.setText("");
        endDateInput.setText("");
        dependentsInput.setText("0");
        startDateInput.requestFocus();
    }

    /**
     * Stores the raw date texts and the grade as the string "0.10", "0.20" or "0.40" in MainPage.
     * Unlike insalubrityRate, the grade keeps its earlier value if no radio is checked.
     */
    private void saveInputs() {
        MainPage.startDateText = startDateInput.getText().toString();
        MainPage.endDateText = endDateInput.getText().toString();
        if (rate10Radio.isChecked()) MainPage.insalubridadeGrade = "0.10";
        if (rate20Radio.isChecked()) MainPage.insalubridadeGrade = "0.20";
        if (rate40Radio.isChecked()) MainPage.insalubridadeGrade = "0.40";
    }

    /**
     * Must run before setupListeners and before any click, since both use these fields.
     */
    private void findViews() {
        calculateButton = findViewById(R.id.btn_Calcular);
        clearButton = findViewById(R.id.btn_Limpar);
        dependentsInput = findViewById(R.id.ed_Dependentes);
        startDateInput = findViewById(R.id.ed_Data_Inicial);
        endDateInput = findViewById(R.id.ed_Data_Final);
        salaryLabel = findViewById(R.id.lbl_Salario);
        salaryInput = findViewById(R.id.ed_Salario);
        rate10Radio = findViewById(R.id.rb_10);
        rate20Radio = findViewById(R.id.rb_20);
        rate40Radio = findViewById(R.id.rb_40);
    }

    @Override
    public void onBackPressed() {
        // Opens Calculos_CLT with FLAG_ACTIVITY_CLEAR_TOP instead of calling super. This screen is
        // finished only when Calculos_CLT is already below it in the task, because the flag then
        // clears the activities above it.
        MainPage.pendingIntent = new Intent(this, Calculos_CLT.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivitySafely(this, MainPage.pendingIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_insalub);

        Toolbar toolbar = findViewById(R.id.Toolbar);
        setSupportActionBar(toolbar);
        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
        }

        findViews();

        // When offline, listeners are never attached, so the form cannot be submitted until the
        // activity is created again.
        if (!MainPage.isNetworkAvailable(this)) {
            ConnectionAlert.show(this);
        } else {
            startDateInput.requestFocus();
            setupListeners();
        }
    }

    private void onCalculateClick(View view) {
        calculate();
    }

    private void onClearClick(View view) {
        clearFields();
    }

    // Logs the call and starts the activity unless the intent is null
    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

}
