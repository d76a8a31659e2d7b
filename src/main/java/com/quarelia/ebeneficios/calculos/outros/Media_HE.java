package com.quarelia.ebeneficios.calculos.outros;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.Calculos_CLT;
import com.quarelia.ebeneficios.principal.MainPage;
import com.safedk.android.utils.Logger;

import util.ConnectionAlert;
import util.MoneyTextWatcher;

/**
 * Collects up to twelve monthly amounts and averages them, either over the fixed 12 months or over
 * the months above zero. The results are left in statics for Media_HE_Result.
 */
public class Media_HE extends AppCompatActivity {
    private Button helpButton, clearButton, calculateButton;
    private EditText valueField1, valueField2, valueField3, valueField4, valueField5, valueField6, valueField7, valueField8, valueField9, valueField10, valueField11, valueField12;
    private CheckBox twelveMonthsBox;
    /**
     * Static so Media_HE_Result can read it. It holds 12 when the box is checked and otherwise the
     * number of months above zero. As an Integer it is null until calculate first assigns it.
     */
    public static Integer monthCount; // quantidade de meses do calculo
    /**
     * Sum of every month value above zero from the last calculation. Media_HE_Result reads it.
     */
    public static double totalSalaries; // armazena o valor total dos salários a serem calculados
    /**
     * Holds "S" when the twelve-month box was checked at the last calculation and "N" otherwise.
     */
    public static String twelveMonthsFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_media_he);
        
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

        // Without a connection the listeners are never bound, so the buttons and checkbox do
        // nothing and the fields get no money formatting in this instance.
        if (!MainPage.isNetworkAvailable(Media_HE.this)){
            ConnectionAlert.show(Media_HE.this);
        } else{
            valueField1.requestFocus();

            // cria a formatação automática enquanto digita em cada View dos valores
            bindListeners();
        }
    }

    // ao clicar no <- da seta volta para a tela de cálculos
    @Override
    public void onBackPressed() {
        // Back does not call super. It starts Calculos_CLT with FLAG_ACTIVITY_CLEAR_TOP, so an
        // existing Calculos_CLT in the task comes forward and the activities above it are
        // finished.
        MainPage.pendingIntent = new Intent(this, Calculos_CLT.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        safedkStartActivity(this, MainPage.pendingIntent);
    }

    /**
     * Adds every field that parses above zero to totalSalaries and, when the box is unchecked,
     * counts it in monthCount. Example with the box unchecked and fields 100, 0 and 200:
     * monthCount 2, total 300, average 150. With the box checked, monthCount stays 12 and the
     * average is 25.
     */
    private void sumValues(){
        // Only the total is reset here. monthCount must already hold 0 or 12 from calculate, or
        // the increments below would add to a stale count or unbox a null Integer.
        totalSalaries = 0;

        try{
            MainPage.lastAmount = MainPage.parseCurrency(valueField1.getText().toString());
            // The amount also passes through MainPage.lastAmount and MainPage.lastValue, so both
            // statics end up holding the last field that parsed. Zero and negative amounts are
            // neither counted nor summed.
            if (Double.parseDouble(MainPage.lastValue = String.valueOf(MainPage.lastAmount)) > 0){
                if (!twelveMonthsBox.isChecked()) monthCount++; // incrementa a qtde de meses somente se o 12_Meses for desmarcado
                totalSalaries = totalSalaries + Double.parseDouble(MainPage.lastValue);
            }
        }catch (NumberFormatException nfe) {
            // A field that fails to parse is rewritten with the zero label and adds nothing, so
            // the remaining months are still summed.
            valueField1.setText(R.string.lbl_Real_Zerado);
        }

        try{
            MainPage.lastAmount = MainPage.parseCurrency(valueField2.getText().toString());
            if (Double.parseDouble(MainPage.lastValue = String.valueOf(MainPage.lastAmount)) > 0){
                if (!twelveMonthsBox.isChecked()) monthCount++; // incrementa a qtde de meses somente se o 12_Meses for desmarcado
                totalSalaries = totalSalaries + Double.parseDouble(MainPage.lastValue);
            }
        }catch (NumberFormatException nfe) {
            valueField2.setText(R.string.lbl_Real_Zerado);
        }

        try{
            MainPage.lastAmount = MainPage.parseCurrency(valueField3.getText().toString());
            if (Double.parseDouble(MainPage.lastValue = String.valueOf(MainPage.lastAmount)) > 0){
                if (!twelveMonthsBox.isChecked()) monthCount++; // incrementa a qtde de meses somente se o 12_Meses for desmarcado
                totalSalaries = totalSalaries + Double.parseDouble(MainPage.lastValue);
            }
        }catch (NumberFormatException nfe) {
            valueField3.setText(R.string.lbl_Real_Zerado);
        }

        try{
            MainPage.lastAmount = MainPage.parseCurrency(valueField4.getText().toString());
            if (Double.parseDouble(MainPage.lastValue = String.valueOf(MainPage.lastAmount)) > 0){
                if (!twelveMonthsBox.isChecked()) monthCount++; // incrementa a qtde de meses somente se o 12_Meses for desmarcado
                totalSalaries = totalSalaries + Double.parseDouble(MainPage.lastValue);
            }
        }catch (NumberFormatException nfe) {
            valueField4.setText(R.string.lbl_Real_Zerado);
        }

        try{
            MainPage.lastAmount = MainPage.parseCurrency(valueField5.getText().toString());
            if (Double.parseDouble(MainPage.lastValue = String.valueOf(MainPage.lastAmount)) > 0){
                if (!twelveMonthsBox.isChecked()) monthCount++; // incrementa a qtde de meses somente se o 12_Meses for desmarcado
                totalSalaries = totalSalaries + Double.parseDouble(MainPage.lastValue);
            }
        }catch (NumberFormatException nfe) {
            valueField5.setText(R.string.lbl_Real_Zerado);
        }

        try{
            MainPage.lastAmount = MainPage.parseCurrency(valueField6.getText().toString());
            if (Double.parseDouble(MainPage.lastValue = String.valueOf(MainPage.lastAmount)) > 0){
                if (!twelveMonthsBox.isChecked()) monthCount++; // incrementa a qtde de meses somente se o 12_Meses for desmarcado
                totalSalaries = totalSalaries + Double.parseDouble(MainPage.lastValue);
            }
        }catch (NumberFormatException nfe) {
            valueField6.setText(R.string.lbl_Real_Zerado);
        }

        try{
            MainPage.lastAmount = MainPage.parseCurrency(valueField7.getText().toString());
            if (Double.parseDouble(MainPage.lastValue = String.valueOf(MainPage.lastAmount)) > 0){
                if (!twelveMonthsBox.isChecked()) monthCount++; // incrementa a qtde de meses somente se o 12_Meses for desmarcado
                totalSalaries = totalSalaries + Double.parseDouble(MainPage.lastValue);
            }
        }catch (NumberFormatException nfe) {
            valueField7.setText(R.string.lbl_Real_Zerado);
        }

        try{
            MainPage.lastAmount = MainPage.parseCurrency(valueField8.getText().toString());
            if (Double.parseDouble(MainPage.lastValue = String.valueOf(MainPage.lastAmount)) > 0){
                if (!twelveMonthsBox.isChecked()) monthCount++; // incrementa a qtde de meses somente se o 12_Meses for desmarcado
                totalSalaries = totalSalaries + Double.parseDouble(MainPage.lastValue);
            }
        }catch (NumberFormatException nfe) {
            valueField8.setText(R.string.lbl_Real_Zerado);
        }

        try{
            MainPage.lastAmount = MainPage.parseCurrency(valueField9.getText().toString());
            if (Double.parseDouble(MainPage.lastValue = String.valueOf(MainPage.lastAmount)) > 0){
                if (!twelveMonthsBox.isChecked()) monthCount++; // incrementa a qtde de meses somente se o 12_Meses for desmarcado
                totalSalaries = totalSalaries + Double.parseDouble(MainPage.lastValue);
            }
        }catch (NumberFormatException nfe) {
            valueField9.setText(R.string.lbl_Real_Zerado);
        }

        try{
            MainPage.lastAmount = MainPage.parseCurrency(valueField10.getText().toString());
            if (Double.parseDouble(MainPage.lastValue = String.valueOf(MainPage.lastAmount)) > 0){
                if (!twelveMonthsBox.isChecked()) monthCount++; // incrementa a qtde de meses somente se o 12_Meses for desmarcado
                totalSalaries = totalSalaries + Double.parseDouble(MainPage.lastValue);
            }
        }catch (NumberFormatException nfe) {
            valueField10.setText(R.string.lbl_Real_Zerado);
        }

        try{
            MainPage.lastAmount = MainPage.parseCurrency(valueField11.getText().toString());
            if (Double.parseDouble(MainPage.lastValue = String.valueOf(MainPage.lastAmount)) > 0){
                if (!twelveMonthsBox.isChecked()) monthCount++; // incrementa a qtde de meses somente se o 12_Meses for desmarcado
                totalSalaries = totalSalaries + Double.parseDouble(MainPage.lastValue);
            }
        }catch (NumberFormatException nfe) {
            valueField11.setText(R.string.lbl_Real_Zerado);
        }

        try{
            MainPage.lastAmount = MainPage.parseCurrency(valueField12.getText().toString());
            if (Double.parseDouble(MainPage.lastValue = String.valueOf(MainPage.lastAmount)) > 0){
                if (!twelveMonthsBox.isChecked()) monthCount++; // incrementa a qtde de meses somente se o 12_Meses for desmarcado
                totalSalaries = totalSalaries + Double.parseDouble(MainPage.lastValue);
            }
        }catch (NumberFormatException nfe) {
            valueField12.setText(R.string.lbl_Real_Zerado);
        }

    }

    /**
     * A field counts as empty only when it is blank after trimming. A field showing the zero label
     * is not empty, so it passes this check and is caught by the zero-total check instead.
     */
    private void calculate(){
        // verifica se todos os campos estão vazios
        if (valueField1.getText().toString().trim().isEmpty() && valueField2.getText().toString().trim().isEmpty() && valueField3.getText().toString().trim().isEmpty() && valueField4.getText().toString().trim().isEmpty() &&  valueField5.getText().toString().trim().isEmpty() && valueField6.getText().toString().trim().isEmpty() && valueField7.getText().toString().trim().isEmpty() && valueField8.getText().toString().trim().isEmpty() && valueField9.getText().toString().trim().isEmpty() && valueField10.getText().toString().trim().isEmpty() && valueField11.getText().toString().trim().isEmpty() && valueField12.getText().toString().trim().isEmpty()) {
            MainPage.showMessageDialog(Media_HE.this, "Todos os MESES estão vazios. \n\nÉ OBRIGATÓRIO pelo menos 1 mês para o APP poder calcular!");
            valueField1.requestFocus();

        } else{
            // se 12 meses não está marcado, zera para ser consistente com a função sumValues
            if (twelveMonthsBox.isChecked()) {
                // With the box checked the divisor is always 12, however many months were filled
                // in.
                monthCount = 12;
            } else{
                monthCount = 0;
            }

            // método obrigatório para somar os valores no total e determinar a qtde de meses
            sumValues();

            // verifica se o valor total dos salários é maior que ZERO
            if (totalSalaries / monthCount > 0) {
                // registra se a opção de 12 meses foi selecionada
                updateTwelveMonthsFlag();

                // verifica se a Internet não está ativa
                if (!MainPage.isNetworkAvailable(Media_HE.this)){
                    // The values are already summed at this point; without a connection only the
                    // navigation is held back.
                    ConnectionAlert.show(Media_HE.this);
                } else{
                    // passa para a próxima Activity
                    MainPage.pendingIntent = new Intent(this, Media_HE_Result.class);
                    // The result screen reads totalSalaries, monthCount and twelveMonthsFlag from
                    // these statics, so all three must be set before it starts.
                    MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    safedkStartActivity(this, MainPage.pendingIntent);
                }
            } else {
                // Also reached when the box is unchecked and no month is above zero. monthCount
                // stays 0, 0.0 / 0 is NaN in double arithmetic, and NaN > 0 is false, so no
                // average is taken over a zero count.
                MainPage.showMessageDialog(Media_HE.this, "Todos os MESES estão com SALÁRIOS ZERADOS! \n\nÉ OBRIGATÓRIO pelo menos 1 mês para o APP poder calcular!");
                valueField1.requestFocus();
            }
        }

    }

    /**
     * Keeps monthCount in step with the box between calculations. calculate assigns it again from
     * the box, so the value set here never reaches the result.
     */
    private void onTwelveMonthsClicked(View view){
        if (twelveMonthsBox.isChecked()) {
            monthCount = 12;
        }
        if(!twelveMonthsBox.isChecked()) {
            monthCount = 0;
        }
    }

    private void onHelpClicked(View view){
        // passa para a próxima Activity
        MainPage.pendingIntent = new Intent(this, Media_HE_Ajuda.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        safedkStartActivity(this, MainPage.pendingIntent);
    }

    private void onClearClicked(View view){
        clearFields();
    }

    private void onCalculateClicked(View view){
        calculate();
    }

    /**
     * Restores the defaults: box checked and every month at the zero label. A calculation right
     * after clearing therefore ends in the zero-salaries message.
     */
    private void clearFields(){
        // limpa todos os campos da tela
        twelveMonthsBox.setChecked(true);
        valueField1.setText(R.string.lbl_Real_Zerado);
        valueField2.setText(R.string.lbl_Real_Zerado);
        valueField3.setText(R.string.lbl_Real_Zerado);
        valueField4.setText(R.string.lbl_Real_Zerado);
        valueField5.setText(R.string.lbl_Real_Zerado);
        valueField6.setText(R.string.lbl_Real_Zerado);
        valueField7.setText(R.string.lbl_Real_Zerado);
        valueField8.setText(R.string.lbl_Real_Zerado);
        valueField9.setText(R.string.lbl_Real_Zerado);
        valueField10.setText(R.string.lbl_Real_Zerado);
        valueField11.setText(R.string.lbl_Real_Zerado);
        valueField12.setText(R.string.lbl_Real_Zerado);

        valueField1.requestFocus(); // foca no primeiro campo
    }

    /**
     * The result screen calls equals on this flag, so it must be set before that screen opens.
     */
    private void updateTwelveMonthsFlag(){
        if(twelveMonthsBox.isChecked()) twelveMonthsFlag = "S";
        else twelveMonthsFlag = "N";
    }

    private void findViews(){
        twelveMonthsBox = findViewById(R.id.cb_Media);
        helpButton = findViewById(R.id.btn_Ajuda);
        clearButton = findViewById(R.id.btn_Limpar);
        calculateButton = findViewById(R.id.btn_Calcular);
        valueField1 = findViewById(R.id.ed_Valor_1);
        valueField2 = findViewById(R.id.ed_Valor_2);
        valueField3 = findViewById(R.id.ed_Valor_3);
        valueField4 = findViewById(R.id.ed_Valor_4);
        valueField5 = findViewById(R.id.ed_Valor_5);
        valueField6 = findViewById(R.id.ed_Valor_6);
        valueField7 = findViewById(R.id.ed_Valor_7);
        valueField8 = findViewById(R.id.ed_Valor_8);
        valueField9 = findViewById(R.id.ed_Valor_9);
        valueField10 = findViewById(R.id.ed_Valor_10);
        valueField11 = findViewById(R.id.ed_Valor_11);
        valueField12 = findViewById(R.id.ed_Valor_12);
    }

    // cria a formatação automática enquanto digita em cada View dos valores
    private void bindListeners() {
        // Each field gets its own watcher, bound to that field.
        valueField1.addTextChangedListener(new MoneyTextWatcher(valueField1));
        valueField2.addTextChangedListener(new MoneyTextWatcher(valueField2));
        valueField3.addTextChangedListener(new MoneyTextWatcher(valueField3));
        valueField4.addTextChangedListener(new MoneyTextWatcher(valueField4));
        valueField5.addTextChangedListener(new MoneyTextWatcher(valueField5));
        valueField6.addTextChangedListener(new MoneyTextWatcher(valueField6));
        valueField7.addTextChangedListener(new MoneyTextWatcher(valueField7));
        valueField8.addTextChangedListener(new MoneyTextWatcher(valueField8));
        valueField9.addTextChangedListener(new MoneyTextWatcher(valueField9));
        valueField10.addTextChangedListener(new MoneyTextWatcher(valueField10));
        valueField11.addTextChangedListener(new MoneyTextWatcher(valueField11));
        valueField12.addTextChangedListener(new MoneyTextWatcher(valueField12));

        // Method references let the handlers stay private while acting as View.OnClickListener.
        twelveMonthsBox.setOnClickListener(this::onTwelveMonthsClicked);// checkbox
        clearButton.setOnClickListener(this::onClearClicked);
        helpButton.setOnClickListener(this::onHelpClicked);
        calculateButton.setOnClickListener(this::onCalculateClicked);
    }

    // inicia a Activity registrando a chamada no log do SafeDK
    public static void safedkStartActivity(Activity activity, Intent intent) {
        // The call is logged before the null check, so a null intent is logged but nothing starts.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
