/*
 * Collects salary, the number of unjustified absences, the number of affected weeks and the
 * hazard-pay and unhealthiness options. From these it computes the absence and DSR discounts and
 * opens Faltas_Injustif_Result. The numbers do not travel in the Intent: they go through
 * WorkScheduleConfig setters and public static fields of this class and MainPage, so the result
 * screen shows whatever the last calcular call left there. Radio click handlers keep hazard pay
 * and unhealthiness exclusive and track the chosen week in selectedWeek. calcular validates in a
 * fixed order, stops at the first bad input with a dialog, and navigates only when a network is
 * available.
 */
package com.quarelia.ebeneficios.calculos.outros;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.Calculos_CLT;
import com.quarelia.ebeneficios.principal.MainPage;

import app.schedule.WorkScheduleConfig;

import util.ConnectionAlert;
import util.MoneyTextWatcher;

public class Faltas_Injustif extends AppCompatActivity {

    /**
     * Set to "S" or "N" by onPericulosidadeClick and saveCalculoFlags; the result screen compares
     * it to "S".
     */
    public static String  periculosidadeFlag; //Usado pela tela de resultado
    public static String  insalubridadeFlag; //Usado pela tela de resultado
    /**
     * Text the result screen shows as-is, either "SIM" or "NÃO".
     */
    public static String  insalubridadeLabel;
    /**
     * Number of weeks with absences, 1 to 5, set by the week radios. It is the lower bound for the
     * absence count, and the DSR discount is the daily value times this number: a daily value of
     * 130.00 with 1 week gives 130.00.
     */
    public static int     selectedWeek;
    /**
     * Absence discount from the last calculation that passed validation: gross pay (salary plus
     * hazard plus unhealthiness) divided by 30, times the number of absences. For example, 3900.00
     * / 30 × 2 = 260.00. It is 0 when the discount option is off.
     */
    public static double  valorFaltas;

    private Button        btnLimpar;
    private Button        btnCalcular;

    private EditText      salarioField;
    private EditText      faltasField;

    private RadioButton   periculosidadeSimRadio;
    private RadioButton   periculosidadeNaoRadio;

    private RadioButton   insalubridadeSimRadio;
    private RadioButton   insalubridadeNaoRadio;
    private RadioButton   insalubridade10Radio;
    private RadioButton   insalubridade20Radio;
    private RadioButton   insalubridade40Radio;

    private RadioButton   semana1Radio;
    private RadioButton   semana2Radio;
    private RadioButton   semana3Radio;
    private RadioButton   semana4Radio;
    private RadioButton   semana5Radio;

    private RadioButton   descontoFaltasSimRadio;
    private RadioButton   dsrSimRadio;

    private void bindListeners() {
        // The money watcher is attached only to the salary field; the absence count is read later
        // as a plain integer.
        salarioField.addTextChangedListener(new MoneyTextWatcher(salarioField));

        btnLimpar.setOnClickListener(view -> onLimparClick(view));
        btnCalcular.setOnClickListener(view -> onCalcularClick(view));
        // Hazard pay has a handler only on its Sim radio; the flag for Não is settled by
        // saveCalculoFlags when calcular runs.
        periculosidadeSimRadio.setOnClickListener(view -> onPericulosidadeClick(view));
        insalubridadeSimRadio.setOnClickListener(view -> onInsalubridadeSimClick(view));
        insalubridadeNaoRadio.setOnClickListener(view -> onInsalubridadeNaoClick(view));
        semana1Radio.setOnClickListener(view -> onSemana1Click(view));
        semana2Radio.setOnClickListener(view -> onSemana2Click(view));
        semana3Radio.setOnClickListener(view -> onSemana3Click(view));
        semana4Radio.setOnClickListener(view -> onSemana4Click(view));
        semana5Radio.setOnClickListener(view -> onSemana5Click(view));
    }

    private void calcular() {
        // Every run first zeroes these shared values. A rejected input therefore leaves zeros
        // behind, and an unchecked DSR option keeps the DSR discount at zero because nothing sets
        // it later.
        WorkScheduleConfig.setSalario(0.00d);      // Salário
        WorkScheduleConfig.setValorPericulosidade(0.00d);  // Valor Pericul
        WorkScheduleConfig.setValorInsalubridade(0.00d);               // Valor Insalub
        WorkScheduleConfig.setDescontoDsr(0.00d);       // DSR

        WorkScheduleConfig.setQtdeFaltas(0);
        WorkScheduleConfig.setGrauInsalubridade(0);

        // Lê a entrada Salário
        try {
            // The salary goes through parseCurrency, then back to a string and through
            // Double.parseDouble; a NumberFormatException thrown in this block marks the input
            // invalid.
            MainPage.lastAmount = MainPage.parseCurrency(salarioField.getText().toString());
            MainPage.lastValue = String.valueOf(MainPage.lastAmount);
            WorkScheduleConfig.setSalario(Double.parseDouble(MainPage.lastValue));
            // MainPage.validInput serves as the parse-success flag here. It is set in each
            // try/catch right before the check that reads it.
            MainPage.validInput = true;

        } catch (NumberFormatException nfe) {
            MainPage.validInput = false;
        }
        // Passes only when the salary parsed and is above zero; otherwise a dialog is shown, focus
        // returns to the field and nothing more is computed.
        if (!(WorkScheduleConfig.getSalario() <= 0) &&
                MainPage.validInput) {
        } else {

            // Salário inválido!
            MainPage.showMessageDialog(Faltas_Injustif.this, "Salário INVÁLIDO!");

            salarioField.requestFocus();

            return;
        }

        // Lê a entrada Faltas
        try {
            // If parsing fails, the count stays at the 0 set above, so the range check below
            // rejects it as well.
            WorkScheduleConfig.setQtdeFaltas(Integer.parseInt(faltasField.getText().toString()));
            MainPage.validInput = true;

        } catch (NumberFormatException nfe) {
            MainPage.validInput = false;
        }
        // Accepts 1 to 31 absences; 0, negatives and 32 or more go to the dialog.
        if ((WorkScheduleConfig.getQtdeFaltas() >= 1) &&
                (WorkScheduleConfig.getQtdeFaltas() <= 31) &&
                 MainPage.validInput) {
        } else {

            // Quantidade de Faltas inválida!
            MainPage.showMessageDialog(Faltas_Injustif.this, "Qtde de FALTAS MENSAL INVÁLIDA! Faixa válida: 1-31.");

            faltasField.requestFocus();

            return;
        }

        // Verifica compatibilidade entre 'Nº de Faltas' e 'Nºde Semanas'
        if (WorkScheduleConfig.getQtdeFaltas() < Faltas_Injustif.selectedWeek) {

            // Há FALTA menores que o número de Semanas!
            MainPage.showMessageDialog(Faltas_Injustif.this, "A qtde de FALTAS está menor que a qtde de SEMANAS! Corrija por favor.");
            return;
        }

        // Verifica se o Radiobutton de Sim foi marcado e nenhum dos 3 outros deles
        if (insalubridadeSimRadio.isChecked() &&
                !insalubridade10Radio.isChecked() &&
                !insalubridade20Radio.isChecked() &&
                !insalubridade40Radio.isChecked()) {

            // 'Insalubridade' marcado mas NENHUM grau foi marcado!
            MainPage.showMessageDialog(Faltas_Injustif.this, "Defina o percentual da INSALUBRIDADE!");
            return;
        }

        // Processa 'Periculosidade'
        if (periculosidadeSimRadio.isChecked()) {
            // Hazard pay is 30% of the salary: 3000.00 gives 900.00.
            WorkScheduleConfig.setValorPericulosidade(WorkScheduleConfig.getSalario() * 0.30d);
        }

        // Processa 'Insalubridade'
        if (insalubridadeSimRadio.isChecked()) {
            Faltas_Injustif.insalubridadeLabel = "SIM";

            // The degree radios are tested in order, so if more than one were checked, the last
            // one tested would win.
            if (insalubridade10Radio.isChecked())
                WorkScheduleConfig.setGrauInsalubridade(10);
            if (insalubridade20Radio.isChecked())
                WorkScheduleConfig.setGrauInsalubridade(20);
            if (insalubridade40Radio.isChecked())
                WorkScheduleConfig.setGrauInsalubridade(40);

            // Basis "M" applies the degree to the minimum wage; any other basis, or a null one,
            // applies it to the salary. Degree 20 on a minimum wage of 1200.00 gives 240.00, while
            // on a salary of 3000.00 it gives 600.00.
            if ((WorkScheduleConfig.getUnhealthinessBasis() != null) && WorkScheduleConfig.getUnhealthinessBasis().equals("M"))
                WorkScheduleConfig.setValorInsalubridade((WorkScheduleConfig.getSalarioMinimo() * WorkScheduleConfig.getGrauInsalubridade()) / 100.0d);
            else
                WorkScheduleConfig.setValorInsalubridade((WorkScheduleConfig.getSalario() * WorkScheduleConfig.getGrauInsalubridade()) / 100.0d);
        }

        // Processa 'Desconto Faltas'
        if (descontoFaltasSimRadio.isChecked())
            Faltas_Injustif.valorFaltas = ((WorkScheduleConfig.getSalario() + WorkScheduleConfig.getValorPericulosidade() + WorkScheduleConfig.getValorInsalubridade()) / 30.0d) * WorkScheduleConfig.getQtdeFaltas();
        else // 'Não'
            Faltas_Injustif.valorFaltas = 0.00d;

        // Process 'Desc DSR'
        if (dsrSimRadio.isChecked())
            WorkScheduleConfig.setDescontoDsr(((WorkScheduleConfig.getSalario() + WorkScheduleConfig.getValorPericulosidade() + WorkScheduleConfig.getValorInsalubridade()) / 30.0d) * Faltas_Injustif.selectedWeek);

        // The flags are saved from the radios before the network check, so they match the computed
        // values even when navigation does not happen.
        saveCalculoFlags(); //Salva as opções marcadas para a tela de resultado

        //Verifica se há Conexão de Internet
        if (!MainPage.isNetworkAvailable(Faltas_Injustif.this)) {
            // When offline, the values stay computed and saved, but the result screen is not
            // opened.
            ConnectionAlert.show(Faltas_Injustif.this);
        } else {

            // Navega para escrever o resultado
            MainPage.pendingIntent = new Intent(Faltas_Injustif.this, Faltas_Injustif_Result.class);
            // If a result screen is already running in the task, CLEAR_TOP closes the activities
            // above it.
            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Faltas_Injustif.this.startActivity(MainPage.pendingIntent);
        }
    }

    private void onPericulosidadeClick(View view) {
        // Also called from onRestoreInstanceState with a null view, which is why the view is
        // unused. Checking hazard pay forces unhealthiness to Não and unchecks and disables the
        // degree radios, keeping the two extras exclusive.
        if (periculosidadeSimRadio.isChecked()) {
            Faltas_Injustif.periculosidadeFlag = "S";
            Faltas_Injustif.insalubridadeLabel = "NÃO";

            insalubridadeNaoRadio.setChecked(true);
            insalubridade10Radio.setChecked(false);
            insalubridade10Radio.setEnabled(false);
            insalubridade20Radio.setChecked(false);
            insalubridade20Radio.setEnabled(false);
            insalubridade40Radio.setChecked(false);
            insalubridade40Radio.setEnabled(false);

        } else
            Faltas_Injustif.periculosidadeFlag = "N";
    }

    private void onInsalubridadeSimClick(View view) {
        // The reverse of onPericulosidadeClick: choosing unhealthiness sets hazard pay to Não and
        // re-enables the degree radios so that one can be picked.
        if (insalubridadeSimRadio.isChecked()) {
            periculosidadeNaoRadio.setChecked(true);
            insalubridade10Radio.setEnabled(true);
            insalubridade20Radio.setEnabled(true);
            insalubridade40Radio.setEnabled(true);
            Faltas_Injustif.insalubridadeLabel = "SIM";
        }
    }

    private void onInsalubridadeNaoClick(View view) {
        // The degrees are unchecked as well as disabled, so no stale degree is still selected when
        // Sim is chosen again later.
        if (insalubridadeNaoRadio.isChecked()) {
            insalubridade10Radio.setChecked(false);
            insalubridade10Radio.setEnabled(false);
            insalubridade20Radio.setChecked(false);
            insalubridade20Radio.setEnabled(false);
            insalubridade40Radio.setChecked(false);
            insalubridade40Radio.setEnabled(false);
            Faltas_Injustif.insalubridadeLabel = "NÃO";
        }
    }

    private void onSemana1Click(View view) {
        // Each week handler writes only when its own radio is checked, so calling all five in a
        // row, as onRestoreInstanceState does, leaves the value of the checked one.
        if (semana1Radio.isChecked()) {
            Faltas_Injustif.selectedWeek = 1;
        }
    }

    private void onSemana2Click(View view) {
        if (semana2Radio.isChecked()) {
            Faltas_Injustif.selectedWeek = 2;
        }
    }

    private void onSemana3Click(View view) {
        if (semana3Radio.isChecked()) {
            Faltas_Injustif.selectedWeek = 3;
        }
    }

    private void onSemana4Click(View view) {
        if (semana4Radio.isChecked()) {
            Faltas_Injustif.selectedWeek = 4;
        }
    }

    private void onSemana5Click(View view) {
        if (semana5Radio.isChecked()) {
            Faltas_Injustif.selectedWeek = 5;
        }
    }

    private void clearForm() {

        // Restores the defaults: zeroed fields, week 1, both discounts on, and neither hazard pay
        // nor unhealthiness, with the degree radios disabled. selectedWeek and insalubridadeLabel
        // are reset by hand because setChecked does not trigger the click handlers.
        salarioField.setText(R.string.lbl_Real_Zerado);
        faltasField.setText(R.string.lbl_Inteiro_Zerado);

        semana1Radio.setChecked(true);
        Faltas_Injustif.selectedWeek = 1;

        descontoFaltasSimRadio.setChecked(true);
        dsrSimRadio.setChecked(true);

        periculosidadeNaoRadio.setChecked(true);

        insalubridadeNaoRadio.setChecked(true);
        Faltas_Injustif.insalubridadeLabel = "NÃO";
        insalubridade10Radio.setChecked(false);
        insalubridade10Radio.setEnabled(false);
        insalubridade20Radio.setChecked(false);
        insalubridade20Radio.setEnabled(false);
        insalubridade40Radio.setChecked(false);
        insalubridade40Radio.setEnabled(false);
    }

    /**
     * Records the checked options as "S"/"N". MainPage.absenceDiscountAnswer holds the absence-discount choice
     * and MainPage.dsrDiscountAnswer the DSR choice, and the result screen compares both to "S".
     */
    private void saveCalculoFlags() {

        // Verifica 'Desconto Faltas'
        if (descontoFaltasSimRadio.isChecked())
            MainPage.absenceDiscountAnswer = "S";
        else
            MainPage.absenceDiscountAnswer = "N";

        // Verifica 'Desc DSR'
        if (dsrSimRadio.isChecked())
            MainPage.dsrDiscountAnswer = "S";
        else
            MainPage.dsrDiscountAnswer = "N";

        // Verifica 'Periculosidade'
        if (periculosidadeSimRadio.isChecked())
            Faltas_Injustif.periculosidadeFlag = "S";
        else
            Faltas_Injustif.periculosidadeFlag = "N";

        // Verifica 'Insalubridade'
        if (insalubridadeSimRadio.isChecked())
            Faltas_Injustif.insalubridadeFlag = "S";
        else
            Faltas_Injustif.insalubridadeFlag = "N";
    }

    private void bindViews() {
        // Must run before bindListeners and any handler, since all of them use these fields.
        btnLimpar = findViewById(R.id.btn_Limpar);
        btnCalcular = findViewById(R.id.btn_Calcular);

        salarioField = findViewById(R.id.ed_Salario);
        faltasField = findViewById(R.id.ed_Faltas);

        periculosidadeSimRadio = findViewById(R.id.rb_Pericul_Sim);
        periculosidadeNaoRadio = findViewById(R.id.rb_Pericul_Nao);

        insalubridadeSimRadio = findViewById(R.id.rb_Insalub_Sim);
        insalubridadeNaoRadio = findViewById(R.id.rb_Insalub_Nao);
        insalubridade10Radio = findViewById(R.id.rb_10);
        insalubridade20Radio = findViewById(R.id.rb_20);
        insalubridade40Radio = findViewById(R.id.rb_40);

        semana1Radio = findViewById(R.id.rb_Sem1);
        semana2Radio = findViewById(R.id.rb_Sem2);
        semana3Radio = findViewById(R.id.rb_Sem3);
        semana4Radio = findViewById(R.id.rb_Sem4);
        semana5Radio = findViewById(R.id.rb_Sem5);

        descontoFaltasSimRadio = findViewById(R.id.rb_Faltas_Sim);
        dsrSimRadio = findViewById(R.id.rb_DSR_Sim);
    }

    @Override
    public void onBackPressed() {
        // Back always leads to Calculos_CLT with the activities above it cleared; unlike the
        // result screens, no interstitial is shown here.
        MainPage.pendingIntent = new Intent(Faltas_Injustif.this, Calculos_CLT.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Faltas_Injustif.this.startActivity(MainPage.pendingIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_faltas_injustif);

        //*******************************************************
        // SETUP DA TOOLBAR
        //*******************************************************

        setSupportActionBar((Toolbar)findViewById(R.id.Toolbar));
        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
        }

        //*******************************************************
        // FINDS + ONCLICKS
        //*******************************************************

        bindViews();

        //*******************************************************
        // PROGRAMA PRINCIPAL
        //*******************************************************

        // Chk Internet
        if (!MainPage.isNetworkAvailable(Faltas_Injustif.this)) {
            // When offline, only the alert appears: the defaults are not set and no listeners are
            // attached, so Calcular and Limpar do nothing on this screen.
            ConnectionAlert.show(Faltas_Injustif.this);
        } else {

            // These are static fields, so values left from an earlier visit are overwritten with
            // week 1, no hazard pay and unhealthiness Não.
            Faltas_Injustif.insalubridadeLabel = "NÃO";

            Faltas_Injustif.selectedWeek = 1;

            // Seta o default pra 'Periculosidade'
            Faltas_Injustif.periculosidadeFlag = "N";

            salarioField.requestFocus();

            bindListeners();
        }

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // The radios come back checked, so the choices that onCreate reset follow them again.
        onSemana1Click(null);
        onSemana2Click(null);
        onSemana3Click(null);
        onSemana4Click(null);
        onSemana5Click(null);
        // With hazard pay restored as checked, this call disables the degree radios and sets the
        // flag to "S"; otherwise it sets "N". The next call re-enables the degrees only if
        // unhealthiness Sim came back checked.
        onPericulosidadeClick(null);
        onInsalubridadeSimClick(null);
    }

    private void onLimparClick(View view) {
        clearForm();
    }

    private void onCalcularClick(View view) {
        calcular();
    }

}
