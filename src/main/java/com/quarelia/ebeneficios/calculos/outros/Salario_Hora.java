package com.quarelia.ebeneficios.calculos.outros;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.Calculos_CLT;
import com.quarelia.ebeneficios.principal.MainPage;
import com.safedk.android.utils.Logger;

import app.schedule.WorkScheduleConfig;

import util.MoneyTextWatcher;
import util.ConnectionAlert;

/**
 * Calcula o valor do Salário Hora com base no:
 * salário bruto informado e
 * base de horas mensal.
 */

public class Salario_Hora extends AppCompatActivity {

    private Spinner spBaseHoras;
    private EditText edSalario, edDivisorPadrao, edCargaHoraria;
    private LinearLayout llDivisorPadrao, llBaseEspecifica;
    private Button btnCalcular, btnLimpar;

    private void setupListeners() {
        // Formatador para campo edSalario
        edSalario.addTextChangedListener(new MoneyTextWatcher(edSalario));

        // Spinner positions 0 to 4 set fixed monthly hour bases of 220, 200, 180, 170 and 150.
        // Position 5 is the 12x36 shift and position 6 a specific workload, and for those two
        // MainPage.lastName keeps its previous text until calculate() overwrites it.
        spBaseHoras.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The index is kept in WorkScheduleConfig because calculate() reads it from there,
                // not from the spinner.
                WorkScheduleConfig.setBaseHorasIndex (position);
                if (WorkScheduleConfig.getBaseHorasIndex() == 0) {
                    MainPage.lastName = "220";
                } else if (WorkScheduleConfig.getBaseHorasIndex() == 1) {
                    MainPage.lastName = "200";
                } else if (WorkScheduleConfig.getBaseHorasIndex() == 2) {
                    MainPage.lastName = "180";
                } else if (WorkScheduleConfig.getBaseHorasIndex() == 3) {
                    MainPage.lastName = "170";
                } else if (WorkScheduleConfig.getBaseHorasIndex() == 4) {
                    MainPage.lastName = "150";
                }
                // Each hidden field is reset to its default on every selection, so calculate() can
                // parse both fields at any position. Moving away from 5 or 6 discards a typed
                // value.
                if (WorkScheduleConfig.getBaseHorasIndex() == 5) {
                    llDivisorPadrao.setVisibility(View.VISIBLE);
                    // 180 is also the lowest divisor calculate() accepts for the 12x36 shift.
                    edDivisorPadrao.setText("180");
                    edDivisorPadrao.requestFocus();

                } else {
                    llDivisorPadrao.setVisibility(View.GONE);
                    edDivisorPadrao.setText("180");

                }
                if (WorkScheduleConfig.getBaseHorasIndex() == 6) {
                    llBaseEspecifica.setVisibility(View.VISIBLE);
                    edCargaHoraria.setText("220");
                    edCargaHoraria.requestFocus();

                } else {
                    llBaseEspecifica.setVisibility(View.GONE);
                    edCargaHoraria.setText("220");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg) {
                // Falls back to the 220-hour base, the same as position 0.
                WorkScheduleConfig.setBaseHorasIndex (0);
                MainPage.lastName = "220";
            }
        });

        btnCalcular.setOnClickListener(v -> onCalcularClick(v));
        btnLimpar.setOnClickListener(v -> onLimparClick(v));
    }

    /**
     * Checks the salary, then the 12x36 divisor, then the specific workload. The first failure
     * shows a dialog, focuses that field and stops. On success the hourly wage goes into
     * WorkScheduleConfig, where Salario_Hora_Result reads it.
     */
    private void calculate() {
        // Zerar o valor da propriedade antes de calcular o valor
        WorkScheduleConfig.setGrossSalary (0);
        WorkScheduleConfig.setHourlyWage (0);
        WorkScheduleConfig.setCargaHoraria (0);

        // Preencheu o salario bruto?
        try {
            // The parseCurrency result is kept in MainPage.lastAmount and its text in
            // MainPage.lastValue before being parsed back to double. MainPage.validInput only
            // records whether this parse succeeded.
            WorkScheduleConfig.setGrossSalary (Double.parseDouble(MainPage.lastValue = String.valueOf(MainPage.lastAmount = MainPage.parseCurrency(edSalario.getText().toString()))));
            MainPage.validInput = true;
        } catch (NumberFormatException e) {
            MainPage.validInput = false;
        }
        // Este if somente é verdadeiro se o usuário NÃO preencher o salario bruto
        if (WorkScheduleConfig.getGrossSalary() <= 0
                || MainPage.validInput == false) {
            MainPage.showMessageDialog(this, "Salário bruto INVÁLIDO!");
            edSalario.requestFocus();

            /// Escala 12x36 selecionada?
        } else {
            try {
                // Parsed at every position. Away from position 5 the hidden field holds the 180
                // set by the listener, so parsing does not fail there.
                WorkScheduleConfig.setDivisorPadrao (Integer.parseInt(edDivisorPadrao.getText().toString()));
                if (WorkScheduleConfig.getBaseHorasIndex() == 5) {
                    // Only position 5 puts the typed divisor into MainPage.lastName, which the
                    // final division parses.
                    MainPage.lastName = edDivisorPadrao.getText().toString();
                }
                MainPage.validInput = true;
            } catch (NumberFormatException e) {
                MainPage.validInput = false;
            }
            // Este if somente é verdadeiro se escolher a escala 12x36 e NÃO preencher as horas trabalhadas mensais
            if (WorkScheduleConfig.getBaseHorasIndex() == 5 && (WorkScheduleConfig.getDivisorPadrao() < 180 || MainPage.validInput == false)) {
                MainPage.showMessageDialog(this, "O DIVISOR PADRÃO da escala 12/36 é INVÁLIDO! O valor mínimo é 180 horas.");
                edDivisorPadrao.requestFocus();

                // Carga horária Específica selecionada?
            } else {
                try {
                    // Parsed at every position. Away from position 6 the hidden field holds the
                    // 220 set by the listener.
                    WorkScheduleConfig.setCargaHoraria (Integer.parseInt(edCargaHoraria.getText().toString()));
                    if (WorkScheduleConfig.getBaseHorasIndex() == 6) {
                        MainPage.lastName = edCargaHoraria.getText().toString();
                    }
                    MainPage.validInput = true;
                } catch (NumberFormatException e) {
                    MainPage.validInput = false;
                }
                // Este if somente é verdadeiro se escolher a carga horária específica e NÃO preencher as horas trabalhadas mensais
                if (WorkScheduleConfig.getBaseHorasIndex() == 6 && (WorkScheduleConfig.getCargaHoraria() <= 0 || MainPage.validInput == false)) {
                    MainPage.showMessageDialog(this, "Carga horária específica INVÁLIDA!");
                    edCargaHoraria.requestFocus();

                } else {
                    // MainPage.lastName is the divisor: a fixed base, the 12x36 divisor or the
                    // specific workload. Example: 2200.00 / 220 = 10.00 per hour. The result
                    // screen shows the same text as the hour base.
                    WorkScheduleConfig.setHourlyWage (WorkScheduleConfig.getGrossSalary() / (Integer.parseInt(MainPage.lastName)));
                    // Verifica se existe conexão
                    if (MainPage.isNetworkAvailable(this) == false) {
                        ConnectionAlert.show(this);
                    } else {
                        MainPage.pendingIntent = new Intent(this, Salario_Hora_Result.class);
                        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivityWithLog(this, MainPage.pendingIntent);
                    }
                }
            }
        }
    }

    /**
     * Restores the position 0 defaults: the hidden fields go back to 180 and 220 and the spinner
     * to its first item.
     */
    private void clearFields() {
        // Limpar o valor da propriedade
        edSalario.setText(R.string.lbl_Real_Zerado);
        edDivisorPadrao.setText("180");
        edCargaHoraria.setText("220");
        spBaseHoras.setSelection(0);
        llDivisorPadrao.setVisibility(View.GONE);
        llBaseEspecifica.setVisibility(View.GONE);
        // Foca o campo edSalario o usuário preenche o salário bruto quando clicar em Limpar
        edSalario.requestFocus();
    }

    private void bindViews() {
        spBaseHoras = findViewById(R.id.sp_Base_Horas);
        btnCalcular = findViewById(R.id.btn_Calcular);
        btnLimpar = findViewById(R.id.btn_Limpar);
        edSalario = findViewById(R.id.ed_Salario);
        edCargaHoraria = findViewById(R.id.ed_Carga_Horaria);
        edDivisorPadrao = findViewById(R.id.ed_Div_Padrao);
        llDivisorPadrao = findViewById(R.id.LL_Div_Padrao);
        llBaseEspecifica = findViewById(R.id.LL_Base_Especifica);
    }

    // Força voltar à página "CLT Cálculos" quando apertar botão voltar
    @Override
    public void onBackPressed() {
        // Opens Calculos_CLT instead of finishing. FLAG_ACTIVITY_CLEAR_TOP closes the activities
        // above it when it is already in the task.
        MainPage.pendingIntent = new Intent(this, Calculos_CLT.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityWithLog(this, MainPage.pendingIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_salario_hora);
        bindViews();

        // Adiciona Toolbar
        Toolbar toolbar = findViewById(R.id.Toolbar);
        setSupportActionBar(toolbar);
        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Verifica se existe conexão
        if (MainPage.isNetworkAvailable(this) == false) {
            ConnectionAlert.show(this);

        } else {
            // Seta as bases de Horas Mensais
            ArrayAdapter<String> aa1 = new ArrayAdapter<>(Salario_Hora.this, R.layout.meu_spinner, WorkScheduleConfig.workScheduleLabels);
            aa1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spBaseHoras.setAdapter(aa1);
            // Selection, index and MainPage.lastName start together at position 0 and 220 hours,
            // so calculate() has a divisor before any listener callback.
            spBaseHoras.setSelection(0);
            WorkScheduleConfig.setBaseHorasIndex (0);
            MainPage.lastName = "220";

            // Foca o campo edSalario o usuário preenche o salário bruto
            edSalario.requestFocus();

            setupListeners();
        }
    }

    // Calcula o Salário Hora
    private void onCalcularClick(View view) {
        calculate();
    }

    // Limpa todos os campos
    private void onLimparClick(View view) {
        clearFields();
    }

    // Inicia a Activity registrando a chamada no log do SafeDK
    public static void startActivityWithLog(Activity activity, Intent intent) {
        // The log is written before the null check, so a null intent is logged but starts nothing.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

}
