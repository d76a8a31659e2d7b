/*
 * Computes withholding income tax on a monthly salary from a gross amount and a dependents count.
 * calculate() resets the shared WorkScheduleConfig fields, validates both inputs, and asks
 * IrrfHelper.calculateInss to store the INSS value. It then derives the taxable base from gross
 * minus INSS minus the per-dependent deductions, and asks IrrfHelper.calculateIrrf to store the
 * tax. The order matters, because the base reads the INSS value that calculateInss has just
 * written. IRRF_Result reads all of these statics, and it is opened only when the tax is positive;
 * otherwise a toast reports exemption.
 */
package com.quarelia.ebeneficios.calculos.outros;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.Calculos_CLT;
import com.quarelia.ebeneficios.principal.MainPage;
import com.safedk.android.utils.Logger;

import app.schedule.IrrfHelper;
import app.schedule.WorkScheduleConfig;

import java.math.BigDecimal;

import util.MoneyTextWatcher;
import util.ConnectionAlert;

public class IRRF extends AppCompatActivity {

    /**
     * Bound in bindViews; listeners are attached only when onCreate sees a network, as in the
     * other calculators.
     */
    private Button btnCalculate;
    private Button btnClear;
    private Button btnHelp;
    private EditText salaryInput;
    private EditText dependentsInput;

    private void bindViews() {
        btnCalculate = findViewById(R.id.btn_Calcular);
        btnClear = findViewById(R.id.btn_Limpar);
        btnHelp = findViewById(R.id.btn_Ajuda);
        salaryInput = findViewById(R.id.ed_Salario);
        dependentsInput = findViewById(R.id.ed_Dependentes);
    }

    private void bindListeners() {
        // Only the salary field gets the money watcher; dependents is parsed later as a plain
        // integer.
        salaryInput.addTextChangedListener(new MoneyTextWatcher(salaryInput));

        btnClear.setOnClickListener(this::onClearClicked);
        btnCalculate.setOnClickListener(this::onCalculateClicked);
        btnHelp.setOnClickListener(this::onHelpClicked);
    }

    private void clearFields() {
        salaryInput.setText(getString(R.string.lbl_Real_Zerado));
        // Resets dependents to the integer-zero string resource, which the parse in calculate()
        // has to accept as a number.
        dependentsInput.setText(getString(R.string.lbl_Inteiro_Zerado));
        salaryInput.requestFocus();
    }

    /**
     * Each validation failure returns early with the zeroed WorkScheduleConfig values, so no stale
     * result carries over.
     */
    private void calculate() {
        //Zerar variaveis para um novo cálculo
        WorkScheduleConfig.setSalarioBruto(0);
        WorkScheduleConfig.setInssValue(0);
        WorkScheduleConfig.setBaseCalculo(0);
        WorkScheduleConfig.setIrrfValue(0);
        // Resetting dependents matters because a failed integer parse below leaves this zero in
        // place, rather than the last valid count.
        WorkScheduleConfig.setDependentes(0);

        //1º - Transformar Strings em números
        try {
            BigDecimal theNumber = MainPage.parseCurrency(salaryInput.getText().toString());
            MainPage.lastAmount = theNumber;
            MainPage.lastValue = String.valueOf(theNumber);

            // The BigDecimal is turned into a string and then parsed as a double, and both forms
            // are also left in MainPage statics.
            WorkScheduleConfig.setSalarioBruto(Double.parseDouble(MainPage.lastValue));
            // MainPage.validInput is reused as the parse-success flag for each field in turn.
            MainPage.validInput = true;
        } catch (NumberFormatException e) {
            // A failed parse leaves the gross salary at 0, so the check below rejects it either
            // way.
            MainPage.validInput = false;
        }

        //2º - Verificar se Salário Bruto é válido
        if (WorkScheduleConfig.getSalarioBruto() <= 0 || MainPage.validInput == false) {
            MainPage.showMessageDialog(this, "Salário Inválido!");
            salaryInput.requestFocus();
            return;
        }

        //3º - Verificar Número de Dependentes
        try {
            // Integer.parseInt throws NumberFormatException on empty text, non-digits or values
            // beyond int range; each of these marks the input invalid.
            WorkScheduleConfig.setDependentes(Integer.parseInt(dependentsInput.getText().toString()));
            MainPage.validInput = true;
        } catch (NumberFormatException e) {
            MainPage.validInput = false;
        }

        // A negative count such as "-1" parses successfully, so it needs this separate range
        // check.
        if (WorkScheduleConfig.getDependentes() < 0 || MainPage.validInput == false) {
            MainPage.showMessageDialog(this, "Nº de Dependentes INVÁLIDO!");
            dependentsInput.requestFocus();
            return;
        }

        //4º Calcular o INSS
        IrrfHelper.calculateInss(WorkScheduleConfig.getSalarioBruto());

        //4º Calcular Base IRRF
        WorkScheduleConfig.setBaseCalculo(WorkScheduleConfig.getSalarioBruto() - WorkScheduleConfig.getInssValue());

        //5º Subtrair Elementos de Dedução
        if (WorkScheduleConfig.getDependentes() > 0) {
            // For example, if the gross is 3000.00 and calculateInss stores 250.00, the base is
            // 2750.00; with 2 dependents at a deduction of 100.00, it drops to 2550.00.
            WorkScheduleConfig.setBaseCalculo(WorkScheduleConfig.getBaseCalculo() - (WorkScheduleConfig.getDependentes() * WorkScheduleConfig.getDeducaoIrrfDependente()));
        }

        //6º Calcular Valor do IRRF
        IrrfHelper.calculateIrrf(WorkScheduleConfig.getBaseCalculo());

        //Apresentar os resultados em outra tela.
        if (!MainPage.isNetworkAvailable(this)) {
            // The INSS and tax values are already stored at this point; going offline only skips
            // the display.
            ConnectionAlert.show(IRRF.this);
        } else {
            // Usuário está Isento???
            if (WorkScheduleConfig.getIrrfValue() > 0) {
                // The result screen opens only for a tax above zero; a zero or negative value
                // takes the exemption toast instead.
                MainPage.pendingIntent = new Intent(IRRF.this, IRRF_Result.class);
                MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                safedk_Activity_startActivity(this, MainPage.pendingIntent);
            } else {
                // In the exempt case no screen change happens, so the user stays on the form with
                // their inputs intact.
                Toast.makeText(IRRF.this, "Você está ISENTO da DEDUÇÃO de IRRF no seu salário!", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // As in the other calculators, back does not call super and instead relaunches
        // Calculos_CLT with CLEAR_TOP.
        MainPage.pendingIntent = new Intent(IRRF.this, Calculos_CLT.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        safedk_Activity_startActivity(this, MainPage.pendingIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_irrf);
        Toolbar toolbar = findViewById(R.id.Toolbar);
        setSupportActionBar(toolbar);

        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
        }

        bindViews();

        // Offline, no listeners are bound, so Calculate, Clear and Help all stay inert.
        if (!MainPage.isNetworkAvailable(this)) {
            ConnectionAlert.show(this);
        } else {
            bindListeners();
        }
    }

    private void onClearClicked(View view) {
        clearFields();
    }

    private void onCalculateClicked(View view) {
        calculate();
    }

    private void onHelpClicked(View view) {
        // A fixed explanatory dialog; it reads no input and changes no state.
        MainPage.showTitledMessageDialog(this, "O que é IRRF?", "IRRF - Imposto de Renda Retido na Fonte. \n\nSegundo a Receita Federal, IRRF é o imposto descontado na fonte pagadora (exemplo, seu EMPREGADOR é uma fonte pagadora). E estão sujeitos à incidência desse tipo de imposto de renda, os rendimentos dos trabalhadores assalariados pagos por pessoa jurídica, os rendimentos de aluguéis e royalties pagos por pessoa jurídica e os rendimentos pagos por serviços entre pessoas jurídicas tais como os de natureza profissional, serviços de corretagem, propaganda e publicidade. \n\nTem como principal característica o fato da própria FONTE PAGADORA ter o encargo de apurar a incidência, calcular e recolher o imposto em vez do beneficiário. \n\nIncide também sobre rendimentos pagos, creditados, empregados, entregues ou remetidos a pessoas jurídicas domiciliadas no exterior por fontes situadas no Brasil. Apresenta alíquotas variáveis conforme a natureza jurídica dos rendimentos, o país em que o beneficiário é residente ou domiciliado e o regime fiscal ao qual é submetido a pessoa jurídica domiciliada no exterior. \n\nCOMO É CALCULADO O IRRF? \n\nÉ simples, basta pegar o SALÁRIO BRUTO por exemplo, e subtrair deste valor a alíquota correspondente do INSS. Ao resultado desta subtração temos a BASE DE CÁLCULO, que irá servir para o cálculo do IRRF. \n\nPorém antes de usarmos esta BASE DE CÁLCULO, devemos verificar se o TRABALHADOR tem DEPENDENTES de seus ganhos. \n\nSe tiver subtraímos o valor correspondente deles da BASE DE CÁLCULOS encontrada. \n\nExemplo, o trabalhador tem 3 dependentes. Então multiplicamos 3 pelo VALOR INDIVIDUAL DO DEPENDENTE da tabela de IRRF vigente. Feito isso, subtraímos o PRODUTO encontrado da multiplicação da BASE DE CÁLCULO calculada anteriormente. Feito isso, basta agora aplicar a dedução da ALÍQUOTA IRRF da Tabela IRRF vigente na BASE DE CÁLCULO.\n\nPRONTO, temos o valor do IRRF.");
    }

    // Inicia a activity registrando a chamada no log do SafeDK; ignora intent nulo
    public static void safedk_Activity_startActivity(Activity activity, Intent intent) {
        // Logs first and then ignores a null intent, the same as the copies in the other screens.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
