/*
 * Takes an FGTS balance and a birth month, picks the withdrawal rate and fixed addition for the
 * balance's band, and stores the results in public static fields for FGTS_Saque_Aniv_Result, which
 * it then starts. Input is parsed through MainPage's shared lastAmount, lastValue and validInput.
 * The spinner position doubles as the month index into WorkScheduleConfig.monthNames, with
 * position 0 meaning no month chosen. Listeners and the spinner's adapter are set only when the
 * network is available at creation.
 */
package com.quarelia.ebeneficios.calculos.outros;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.Calculos_CLT;
import com.quarelia.ebeneficios.principal.MainPage;

import app.schedule.WorkScheduleConfig;

import util.ConnectionAlert;
import util.MoneyTextWatcher;

/**
 * FGTS Saque-Aniversário: saldo e mês de aniversário → valores que FGTS_Saque_Aniv_Result mostra,
 * pela tabela da Lei 13.932/2019.
 */
public class FGTS_Saque_Aniv extends AppCompatActivity {

    /**
     * Static so the result screen can read them after startActivity; each accepted calcular
     * overwrites them all, while rejected input changes only balance.
     */
    public static double balance;              // Saldo do FGTS
    public static double fineRate;             // Alíquota de saque (fração)
    public static double fixedAddition;        // Parcela adicional
    public static double withdrawalTotal;      // Saldo × alíquota + parcela adicional
    public static String birthMonthLabel;      // Mês de aniversário
    public static String birthMonthDescription; // Período de saque

    private Button   btnLimpar;
    private Button   btnCalcular;
    private EditText saldoField;
    private Spinner  spMes;
    /**
     * Spinner position, equal to the index into monthNames; 0 is the unselected first entry.
     */
    private int      mesSelecionado;

    private void bindListeners() {
        saldoField.addTextChangedListener(new MoneyTextWatcher(saldoField));

        spMes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mesSelecionado = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Treated like choosing the first entry, so calcular then asks for a month.
                mesSelecionado = 0;
            }
        });

        btnLimpar.setOnClickListener(view -> onLimparClick(view));
        btnCalcular.setOnClickListener(view -> onCalcularClick(view));
    }

    private void calcular() {
        // Reset first so a parse failure leaves 0 and is rejected by the check below.
        balance = 0.00d;

        // Lê a entrada Saldo
        try {
            MainPage.lastAmount = MainPage.parseCurrency(saldoField.getText().toString());
            MainPage.lastValue = String.valueOf(MainPage.lastAmount);
            balance = Double.parseDouble(MainPage.lastValue);
            MainPage.validInput = true;
        } catch (NumberFormatException nfe) {
            MainPage.validInput = false;
        }
        if ((balance <= 0) || !MainPage.validInput) {
            MainPage.showMessageDialog(FGTS_Saque_Aniv.this, "Saldo do FGTS INVÁLIDO!");
            saldoField.requestFocus();
            return;
        }

        // The month check comes after the balance check, so an invalid balance is reported first.
        if (mesSelecionado == 0) {
            MainPage.showMessageDialog(FGTS_Saque_Aniv.this, "Selecione o MÊS de ANIVERSÁRIO!");
            return;
        }

        // Tabela do Saque-Aniversário (Lei 13.932/2019)
        if (balance <= 500.00d) {
            // Bands are tested upward, so a limit itself belongs to the lower band: exactly 500.00
            // gets 50 % with no addition, while 500.01 gets 40 % plus 50.00.
            fineRate = 0.50d;
            fixedAddition = 0.00d;
        } else if (balance <= 1000.00d) {
            fineRate = 0.40d;
            fixedAddition = 50.00d;
        } else if (balance <= 5000.00d) {
            fineRate = 0.30d;
            fixedAddition = 150.00d;
        } else if (balance <= 10000.00d) {
            fineRate = 0.20d;
            fixedAddition = 650.00d;
        } else if (balance <= 15000.00d) {
            fineRate = 0.15d;
            fixedAddition = 1150.00d;
        } else if (balance <= 20000.00d) {
            fineRate = 0.10d;
            fixedAddition = 1900.00d;
        } else {
            fineRate = 0.05d;
            fixedAddition = 2900.00d;
        }
        // A balance of 3000.00 falls in the 5000 band: 3000 × 0.30 + 150 = 1050.00.
        withdrawalTotal = (balance * fineRate) + fixedAddition;

        // Saque do 1º dia útil do mês de aniversário ao último dia útil do segundo mês seguinte
        birthMonthLabel = WorkScheduleConfig.monthNames[mesSelecionado];
        // With months numbered 1 to 12, ((m + 1) % 12) + 1 is the month two after m, wrapping the
        // year: 1 gives 3, 11 gives 1, 12 gives 2.
        birthMonthDescription = "Do 1º dia útil de " + birthMonthLabel + " até o último dia útil de "
                + WorkScheduleConfig.monthNames[((mesSelecionado + 1) % 12) + 1];

        // The network is checked after the figures are stored, so the statics are updated even
        // when the result screen is not opened.
        if (!MainPage.isNetworkAvailable(FGTS_Saque_Aniv.this)) {
            ConnectionAlert.show(FGTS_Saque_Aniv.this);
        } else {
            MainPage.pendingIntent = new Intent(FGTS_Saque_Aniv.this, FGTS_Saque_Aniv_Result.class);
            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            FGTS_Saque_Aniv.this.startActivity(MainPage.pendingIntent);
        }
    }

    private void limpar() {
        saldoField.setText(R.string.lbl_Real_Zerado);
        // Selection 0 returns the spinner to the unselected entry, which calcular rejects.
        spMes.setSelection(0);
        saldoField.requestFocus();
    }

    private void bindViews() {
        btnLimpar = findViewById(R.id.btn_Limpar);
        btnCalcular = findViewById(R.id.btn_Calcular);
        saldoField = findViewById(R.id.ed_Saldo);
        spMes = findViewById(R.id.sp_Mes);
    }

    @Override
    public void onBackPressed() {
        MainPage.pendingIntent = new Intent(FGTS_Saque_Aniv.this, Calculos_CLT.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        FGTS_Saque_Aniv.this.startActivity(MainPage.pendingIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_fgts_saque_aniv);

        setSupportActionBar((Toolbar) findViewById(R.id.Toolbar));
        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
        }

        bindViews();

        if (!MainPage.isNetworkAvailable(FGTS_Saque_Aniv.this)) {
            ConnectionAlert.show(FGTS_Saque_Aniv.this);
        } else {
            // Built directly on monthNames, which keeps spinner positions equal to monthNames
            // indexes for calcular.
            ArrayAdapter<String> meses = new ArrayAdapter<>(FGTS_Saque_Aniv.this, R.layout.meu_spinner, WorkScheduleConfig.monthNames);
            meses.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spMes.setAdapter(meses);

            saldoField.requestFocus();
            bindListeners();
        }
    }

    private void onLimparClick(View view) {
        limpar();
    }

    private void onCalcularClick(View view) {
        calcular();
    }
}
