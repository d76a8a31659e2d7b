/*
 * Computes income tax on a profit-sharing amount from a single currency input, then opens
 * IRPF_PLR_Result to show it. calculate() resets the shared WorkScheduleConfig fields, parses and
 * validates the base, and picks one of four rate bands whose limits and deductions come from
 * WorkScheduleConfig getters. It writes the base, tax and rate label back into WorkScheduleConfig
 * and the net value into the static netAmount. The result screen reads those statics instead of
 * intent extras, so it shows correct figures only after calculate() has run. Listeners are
 * attached only if onCreate finds a network.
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

import app.schedule.WorkScheduleConfig;

import java.math.BigDecimal;

import util.MoneyTextWatcher;
import util.ConnectionAlert;

// Imposto de Renda sobre PLR (Participação nos Lucros e Resultados)
public class IRPF_PLR extends AppCompatActivity {

    /**
     * Assigned in bindViews, which onCreate always calls; the click handlers stay unattached when
     * onCreate finds no network.
     */
    private Button btnClear;
    private Button btnCalculate;
    private EditText baseValueInput;

    /**
     * Static so IRPF_PLR_Result can read it; it is reassigned only after validation passes, so a
     * rejected input leaves the previous net value in place.
     */
    public static double netAmount;

    private void bindViews() {
        btnClear = findViewById(R.id.btn_Limpar);
        btnCalculate = findViewById(R.id.btn_Calcular);
        baseValueInput = findViewById(R.id.ed_Valor_Base);
    }

    private void bindListeners() {
        // Because Android runs text watchers on setText, the reset text written by clearFields
        // also passes through this watcher.
        baseValueInput.addTextChangedListener(new MoneyTextWatcher(baseValueInput));

        btnClear.setOnClickListener(this::onClearClicked);
        btnCalculate.setOnClickListener(this::onCalculateClicked);
    }

    private void clearFields() {
        // Writes the zero-currency string resource rather than an empty string, then returns focus
        // to the field.
        baseValueInput.setText(R.string.lbl_Real_Zerado);
        baseValueInput.requestFocus();
    }

    /**
     * Runs reset, parse, validate, band lookup and navigation in that order; each early return
     * leaves WorkScheduleConfig holding the zeroed values from the reset.
     */
    private void calculate() {
        //Zerar variaveis para um novo cálculo
        WorkScheduleConfig.setBaseCalculo(0);
        // Zeroing these first means a rejected input never leaves an earlier tax or rate label for
        // the result screen to show.
        WorkScheduleConfig.setIrCalculado(0);
        WorkScheduleConfig.setAliquotaIr("0 %");

        //1º - Transformar Strings em números
        try {
            // The text becomes a BigDecimal, then a String, then a double; the BigDecimal and its
            // string are also kept in MainPage statics.
            BigDecimal theNumber = MainPage.parseCurrency(baseValueInput.getText().toString());
            MainPage.lastAmount = theNumber;
            MainPage.lastValue = String.valueOf(theNumber);

            WorkScheduleConfig.setBaseCalculo(Double.parseDouble(MainPage.lastValue));
            // MainPage.validInput serves here as the parse-success flag checked in step 2.
            MainPage.validInput = true;
        } catch (NumberFormatException e) {
            // The base stays 0 from the reset, so the check below rejects it on either condition.
            MainPage.validInput = false;
        }

        //2º - Verificar se Valor é válido
        if (WorkScheduleConfig.getBaseCalculo() <= 0 || MainPage.validInput == false) {
            // Returning here skips netAmount and navigation, so no result screen opens.
            MainPage.showMessageDialog(this, "Valor Base Inválido!");
            baseValueInput.requestFocus();
            return;
        }

        //3º - Apurar a Alíquota IR e Calcular o Valor do IR com a alíquota apropriada
        if (WorkScheduleConfig.getBaseCalculo() >= WorkScheduleConfig.getIrpfPlr75Inicio() && WorkScheduleConfig.getBaseCalculo() <= WorkScheduleConfig.getIrpfPlr75Fim()) {
            // Each band computes base × rate − that band's deduction; e.g. 5000.00 in the 15 %
            // band gives 750.00 − getDeducaoIrpfPlr15(). A base in no band keeps IR 0 and "0 %" from the
            // reset.
            WorkScheduleConfig.setIrCalculado(WorkScheduleConfig.getBaseCalculo() * 0.075 - WorkScheduleConfig.getDeducaoIrpfPlr75());
            WorkScheduleConfig.setAliquotaIr("7,5 %");
        } else if (WorkScheduleConfig.getBaseCalculo() >= WorkScheduleConfig.getIrpfPlr15Inicio() && WorkScheduleConfig.getBaseCalculo() <= WorkScheduleConfig.getIrpfPlr15Fim()) {
            // Bands are tested in ascending order and the first match wins, so if two ranges
            // overlapped the lower rate would apply.
            WorkScheduleConfig.setIrCalculado(WorkScheduleConfig.getBaseCalculo() * 0.15 - WorkScheduleConfig.getDeducaoIrpfPlr15());
            WorkScheduleConfig.setAliquotaIr("15 %");
        } else if (WorkScheduleConfig.getBaseCalculo() >= WorkScheduleConfig.getIrpfPlr225Inicio() && WorkScheduleConfig.getBaseCalculo() <= WorkScheduleConfig.getIrpfPlr225Fim()) {
            WorkScheduleConfig.setIrCalculado(WorkScheduleConfig.getBaseCalculo() * 0.225 - WorkScheduleConfig.getDeducaoIrpfPlr225());
            WorkScheduleConfig.setAliquotaIr("22,5 %");
        } else if (WorkScheduleConfig.getBaseCalculo() >= WorkScheduleConfig.getIrpfPlrAcima225()) {
            // The top band has no upper limit; any base at or above this threshold takes 27,5 %.
            WorkScheduleConfig.setIrCalculado(WorkScheduleConfig.getBaseCalculo() * 0.275 - WorkScheduleConfig.getDeducaoIrpfPlr275());
            WorkScheduleConfig.setAliquotaIr("27,5 %");
        }

        //Valor Líquido
        netAmount = WorkScheduleConfig.getBaseCalculo() - WorkScheduleConfig.getIrCalculado();

        //4º - Apresentar os resultados em outra tela
        if (MainPage.isNetworkAvailable(this)) {
            // The tax and net values are stored before this check, so going offline only skips the
            // display, not the calculation.
            MainPage.pendingIntent = new Intent(IRPF_PLR.this, IRPF_PLR_Result.class);
            // With CLEAR_TOP and the standard launch mode, an existing result instance in the task
            // is finished and recreated, so its onCreate rebuilds the list from the fresh statics.
            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The intent is kept in the shared MainPage.pendingIntent, which every navigation in
            // these screens overwrites.
            safedk_Activity_startActivity(this, MainPage.pendingIntent);
        } else {
            ConnectionAlert.show(IRPF_PLR.this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not call super; this screen leaves the stack only when CLEAR_TOP finds
        // Calculos_CLT below it in the task.
        MainPage.pendingIntent = new Intent(IRPF_PLR.this, Calculos_CLT.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        safedk_Activity_startActivity(this, MainPage.pendingIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_irpf_sobre_plr);
        Toolbar toolbar = findViewById(R.id.Toolbar);
        setSupportActionBar(toolbar);

        // The action bar is stored in a shared static that each screen overwrites in its own
        // onCreate.
        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
        }

        bindViews();

        // Offline, bindListeners never runs, so the buttons stay inert and the field has no money
        // watcher until the activity is recreated.
        if (!MainPage.isNetworkAvailable(IRPF_PLR.this)) {
            ConnectionAlert.show(IRPF_PLR.this);
        } else {
            baseValueInput.requestFocus();
            bindListeners();
        }
    }

    private void onClearClicked(View view) {
        clearFields();
    }

    private void onCalculateClicked(View view) {
        calculate();
    }

    // Inicia a activity registrando a chamada no log do SafeDK; ignora intent nulo
    public static void safedk_Activity_startActivity(Activity activity, Intent intent) {
        // Logging happens before the null check, so a null intent is still logged but starts
        // nothing.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
