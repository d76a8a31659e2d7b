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
import com.quarelia.ebeneficios.calculos.rescisao.Rescisao;
import com.quarelia.ebeneficios.principal.Calculos_CLT;
import com.quarelia.ebeneficios.principal.MainPage;
import com.safedk.android.utils.Logger;

import app.schedule.IrrfHelper;
import app.schedule.WorkScheduleConfig;

import util.ConnectionAlert;
import util.MoneyTextWatcher;

public class Pericul extends AppCompatActivity {
    private Button clearButton, calculateButton;
    private EditText salaryField, dependentsField, monthsField;
    /**
     * Results of the last calculation. They are zeroed at the start of every calculation, so a
     * rejected input leaves them at zero.
     */
    public static double periculosityAmount, fgtsAmount, socialSecurityAmount, incomeTaxAmount, netAmount;

    public static Integer monthCount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_pericul);
        // seta a toolbar como Action Bar
        Toolbar toolbar = findViewById(R.id.Toolbar);
        setSupportActionBar(toolbar);

        // reconhece a ActionBar
        MainPage.actionBar = getSupportActionBar();

        // verifica se ActionBar é nula
        if(MainPage.actionBar != null) {
            // esconde o nome do APP e coloca o icone voltar que sera o unico elemento
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // localiza os Views
        findViews();

        // Without a connection the listeners are not bound, so the buttons do nothing and the
        // salary gets no money formatting.
        if (!MainPage.isNetworkAvailable(Pericul.this)){
            ConnectionAlert.show(Pericul.this);
        } else{
            // cria a formatação automática enquanto digita em cada View dos valores
            bindListeners();
        }
    }

    // ao clicar no <- da seta volta para a tela de cálculos
    @Override
    public void onBackPressed() {
        MainPage.pendingIntent = new Intent(this, Calculos_CLT.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        safedkStartActivity(this, MainPage.pendingIntent);
    }

    /**
     * Resets the outputs and WorkScheduleConfig's salary, allowance and deduction to zero first,
     * so a rejected input never leaves the previous result in place.
     */
    private void calculate(){
        WorkScheduleConfig.setSalary(0);
        WorkScheduleConfig.setAllowance(0);
        WorkScheduleConfig.setDeduction(0);
        monthCount = 0;
        periculosityAmount = 0;
        fgtsAmount = 0;
        socialSecurityAmount = 0;
        incomeTaxAmount = 0;
        netAmount = 0;

        // VALIDA O SALÁRIO, DEVE SER DIFERENTE DE 0
        try{
            MainPage.lastAmount = MainPage.parseCurrency(salaryField.getText().toString());
            WorkScheduleConfig.setSalary(Double.parseDouble(MainPage.lastValue = String.valueOf(MainPage.lastAmount)));
            // MainPage.validInput records whether each input parsed, and each later validation
            // step overwrites it.
            MainPage.validInput = true;

        }catch (NumberFormatException nfe) {
            MainPage.validInput = false;
        }
        if ((WorkScheduleConfig.getSalary() <= 0) || (!MainPage.validInput)){
            MainPage.showMessageDialog(this, "Salário INVÁLIDO!");
            salaryField.requestFocus();

        } else{
            // VALIDA A QTDE DE DEPENDENTES, PODE SER DIFERENTE DE 0
            try{
                WorkScheduleConfig.setDependents(Integer.parseInt(dependentsField.getText().toString()));
                MainPage.validInput = true;

            }catch (NumberFormatException nfe) {
                MainPage.validInput = false;
            }
            // Zero dependents is accepted; only a negative or unparsable count is rejected.
            if ((WorkScheduleConfig.getDependents() < 0) || (!MainPage.validInput)) {
                MainPage.showMessageDialog(this, "Nº de dependentes INVÁLIDO!");
                dependentsField.requestFocus();

            } else{
                // VALIDA A QTDE DE MESES, DEVE SER MAIOR QUE 0
                try{
                    monthCount = Integer.valueOf(monthsField.getText().toString());
                    MainPage.validInput = true;

                }catch (NumberFormatException nfe) {
                    MainPage.validInput = false;
                }
                // monthCount is reset to 0 at the top, so a failed parse leaves 0 rather than null
                // and this comparison cannot fail on unboxing.
                if ((monthCount <= 0) || (!MainPage.validInput)){
                    MainPage.showMessageDialog(this, "Qtde INVÁLIDA de meses!");
                    monthsField.requestFocus();

                } else {
                    //realiza o calculo principal
                    periculosityAmount = (WorkScheduleConfig.getSalary() * 0.30) * monthCount;
                    // The periculosity amount is 30% of the salary times the months. Example: a
                    // salary of 2000 over 3 months gives 1800, and FGTS at 8% of that is 144.
                    fgtsAmount = periculosityAmount * 0.08;

                    // Calcula o INSS
                    IrrfHelper.calculateInss(periculosityAmount);
                    // setSocialSecurityBase must come before this read. INSS must be known before
                    // the IRRF base, which starts as the gross amount minus INSS.
                    socialSecurityAmount = WorkScheduleConfig.getInssValue();
                    Rescisao.resumoPrimeiroCalculo = WorkScheduleConfig.getInssRate();

                    // calcula o IRRF
                    WorkScheduleConfig.setTaxableBase(periculosityAmount - socialSecurityAmount);

                    // verifica se há dependentes - se existir, diminui da Base do IRRF
                    if (WorkScheduleConfig.getDependents() > 0) {
                        // Each dependent lowers the IRRF base by WorkScheduleConfig's dependent
                        // deduction. With no dependents the base stays at gross minus INSS.
                        WorkScheduleConfig.setTaxableBase(WorkScheduleConfig.getTaxableBase() - (WorkScheduleConfig.getDependents() * WorkScheduleConfig.getDeducaoIrrfDependente()));
                    }

                    // IRRF
                    IrrfHelper.calculateIrrf(WorkScheduleConfig.getTaxableBase());
                    // setIrrfBase must come before this read. This calculation also overwrites the
                    // summary texts stored in Rescisao's statics.
                    incomeTaxAmount = WorkScheduleConfig.getIrrfValue();
                    Rescisao.textoResumoAdicional = WorkScheduleConfig.getIrrfRate();

                    // O valor da Periculosidade está bruto, calcula descontando o INSS e IRRF
                    netAmount = periculosityAmount - (socialSecurityAmount + incomeTaxAmount);

                    // verifica se a Internet não está ativa
                    if (!MainPage.isNetworkAvailable(Pericul.this)){
                        // All amounts are already computed; without a connection only opening
                        // Pericul_Result is held back.
                        ConnectionAlert.show(Pericul.this);
                    } else{
                        // passa para a próxima Activity
                        MainPage.pendingIntent = new Intent(this, Pericul_Result.class);
                        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        safedkStartActivity(this, MainPage.pendingIntent);
                    }
                }
            }
        }
    }

    private void clearFields(){
        // limpa todos os campos da tela
        salaryField.setText(getString(R.string.lbl_Real_Zerado));
        // The defaults are a zero salary label, no dependents and one month, which pass the
        // dependents and months checks but fail the salary check.
        dependentsField.setText("0");
        monthsField.setText("1");

        salaryField.requestFocus(); // foca no primeiro campo
    }

    private void onClearClicked(View view){
        clearFields();
    }

    private void onCalculateClicked(View view){
        calculate();
    }

    private void findViews(){
        clearButton = findViewById(R.id.btn_Limpar);
        calculateButton = findViewById(R.id.btn_Calcular);
        salaryField = findViewById(R.id.ed_Salario);
        dependentsField = findViewById(R.id.ed_Dependentes);
        monthsField = findViewById(R.id.ed_Meses);
    }

    // cria a formatação automática enquanto digita em cada View dos valores
    private void bindListeners() {
        salaryField.addTextChangedListener(new MoneyTextWatcher(salaryField));
        clearButton.setOnClickListener(this::onClearClicked);
        calculateButton.setOnClickListener(this::onCalculateClicked);
    }

    // inicia a Activity registrando a chamada no log do SafeDK
    public static void safedkStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
