/*
 * Collects the gross salary, the daily transport cost and the worked days, validates them in
 * order, computes the transport-voucher discount and opens VT_Result to show it. onCreate binds
 * the views and attaches the money watchers and button handlers only when a network is available.
 * calculate stores the parsed inputs in WorkScheduleConfig and the derived amounts in this class's
 * static fields, which VT_Result reads after navigation. Every navigation goes through the shared
 * MainPage.pendingIntent with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.quarelia.ebeneficios.calculos.outros;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.schedule.WorkScheduleConfig;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.Calculos_CLT;
import com.quarelia.ebeneficios.principal.MainPage;

import util.ConnectionAlert;
import util.MoneyTextWatcher;

public class VT extends AppCompatActivity
{
    private EditText salaryField;
    private EditText dailyCostField;
    private EditText workDaysField;

    private Button calculateButton;
    private Button clearButton;

    /**
     * Results of the last calculation that passed every check, kept static so VT_Result can read
     * them; they change only when all three inputs pass validation.
     */
    public static double dailyCost;
    public static double periodCost;
    public static double totalDiscount;
    public static double sixPercent;

    @Override
    public void onBackPressed()
    {
        // Replaces the default back behaviour by reopening Calculos_CLT; with CLEAR_TOP, an
        // instance already in the task comes forward and the activities above it are finished.
        MainPage.pendingIntent = new Intent(this, Calculos_CLT.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_vt);

        Toolbar toolBar = findViewById(R.id.Toolbar);
        setSupportActionBar(toolBar);

        MainPage.actionBar = getSupportActionBar();

        if (MainPage.actionBar != null) MainPage.actionBar.setDisplayHomeAsUpEnabled(true);

        // Views must be bound before setListeners, which uses every field.
        bindViews();

        // Without a network the alert is shown and no listeners are attached, so the calculate and
        // clear buttons do nothing on this screen.
        if (!MainPage.isNetworkAvailable(this))
            ConnectionAlert.show(this);
        else
            setListeners();
    }

    private void setListeners()
    {
        salaryField.addTextChangedListener(new MoneyTextWatcher(salaryField));
        dailyCostField.addTextChangedListener(new MoneyTextWatcher(dailyCostField));

        clearButton.setOnClickListener(this::onClearClick);
        calculateButton.setOnClickListener(this::onCalculateClick);
    }

    private void calculate()
    {
        // Resets the stored inputs so that a field that fails to parse leaves zero rather than a
        // value from an earlier run.
        WorkScheduleConfig.setSalary(0.0);
        WorkScheduleConfig.setDailyTransportCost(0.0);
        WorkScheduleConfig.setWorkedDays(0);

        try
        {
            // Side effect: MainPage.lastAmount and MainPage.lastValue also keep this parsed
            // amount. validInput is reused here as the success flag of this parse.
            WorkScheduleConfig.setSalary(Double.parseDouble(MainPage.lastValue = String.valueOf(MainPage.lastAmount = MainPage.parseCurrency(salaryField.getText().toString()))));
            MainPage.validInput = true;
        }
        catch (NumberFormatException ignore)
        {
            MainPage.validInput = false;
        }

        // Fields are checked in sequence; the first invalid one gets a message dialog and the
        // focus, and the later fields are not read. A salary of zero passes; only a negative value
        // or a parse failure is rejected.
        if (WorkScheduleConfig.getSalary() < 0 || !MainPage.validInput)
        {
            MainPage.showMessageDialog(this,"Valor do SALÁRIO BRUTO inválido.");
            salaryField.requestFocus();
        }
        else
        {
            try
            {
                WorkScheduleConfig.setDailyTransportCost(Double.parseDouble(MainPage.lastValue = String.valueOf(MainPage.lastAmount = MainPage.parseCurrency(dailyCostField.getText().toString()))));
                MainPage.validInput = true;
            }
            catch (NumberFormatException ignore)
            {
                MainPage.validInput = false;
            }

            // As with the salary, zero is accepted here and only a negative amount or a parse
            // failure is rejected.
            if (WorkScheduleConfig.getDailyTransportCost() < 0 || !MainPage.validInput)
            {
                MainPage.showMessageDialog(this,"Gasto total com TRANSPORTE inválido!");
                dailyCostField.requestFocus();
            }
            else
            {
                try
                {
                    WorkScheduleConfig.setWorkedDays(Integer.parseInt(workDaysField.getText().toString()));
                    MainPage.validInput = true;
                }
                catch (NumberFormatException ignore)
                {
                    MainPage.validInput = false;
                }

                // Worked days must be at least one; zero, negative or non-numeric text is
                // rejected.
                if (WorkScheduleConfig.getWorkedDays() <= 0 || !MainPage.validInput)
                {
                    MainPage.showMessageDialog(this,"QTDE DE DIAS TRABALHADOS INVÁLIDO.");
                    workDaysField.requestFocus();
                }
                else
                {
                    dailyCost = WorkScheduleConfig.getDailyTransportCost();
                    periodCost = dailyCost * WorkScheduleConfig.getWorkedDays();
                    // The discount is the lesser of 6% of the salary and the period cost
                    sixPercent = WorkScheduleConfig.getSalary() * 0.06;
                    // Example: a salary of 2000, a daily cost of 10 and 22 days give a period cost
                    // of 220 and a 6% amount of 120, so the discount is 120. At a daily cost of 4
                    // the period cost of 88 is below 120 and becomes the discount.
                    totalDiscount = Math.min(sixPercent, periodCost);

                    // The network is checked again before navigating; the computed results stay in
                    // the static fields even when the alert is shown instead.
                    if (!MainPage.isNetworkAvailable(this))
                        ConnectionAlert.show(this);
                    else
                    {
                        MainPage.pendingIntent = new Intent(this, VT_Result.class);
                        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(MainPage.pendingIntent);
                    }
                }
            }
        }
    }

    private void clearFields()
    {
        salaryField.setText(getString(R.string.lbl_Real_Zerado));
        dailyCostField.setText(getString(R.string.lbl_Real_Zerado));
        // Worked days are reset to 30, not emptied.
        workDaysField.setText("30");
    }

    private void bindViews()
    {
        clearButton = findViewById(R.id.btn_Limpar);
        calculateButton = findViewById(R.id.btn_Calcular);

        dailyCostField = findViewById(R.id.ed_Gasto_Total_Diario);
        workDaysField = findViewById(R.id.ed_Dias_Trab);
        salaryField = findViewById(R.id.ed_Salario);
    }

    private void onClearClick(View v)
    {
        clearFields();
    }

    private void onCalculateClick(View v)
    {
        calculate();
    }
}
