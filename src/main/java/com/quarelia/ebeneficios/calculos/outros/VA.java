package com.quarelia.ebeneficios.calculos.outros;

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

import app.schedule.WorkScheduleConfig;

import util.MoneyTextWatcher;
import util.ConnectionAlert;

/**
 * VALE-ALIMENTAÇÃO: Responsável por implementar o cálculo de RATEIO dos valores do Vale-Refeição.
 */

public class VA extends AppCompatActivity {

    /**
     * These totals are statics so that VA_Result can read them after navigation. They hold the
     * last successful or partial calculation for the whole process.
     */
    public static double dailyTotal, monthlyTotal, discountTotal;
    public static int discountPercent;

    private Button btnCalcular, btnLimpar;
    private EditText edQtdeMensalRefeicoes, edValorGastoDiario, edPercDesconto;

    /**
     * Chamado quando a atividade se inicia.
     *
     * @param savedInstanceState Contém o estado anterior
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_va);

        // Interagindo com a BARRA DE AÇÃO.
        Toolbar toolbar = findViewById(R.id.Toolbar);
        setSupportActionBar(toolbar);
        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
        }

        btnCalcular = findViewById(R.id.btn_Calcular); // Reconhece o objeto.
        btnLimpar = findViewById(R.id.btn_Limpar); // Reconhece o objeto.

        edQtdeMensalRefeicoes = findViewById(R.id.ed_Qtde_Mensal); // Reconhece o objeto.
        edValorGastoDiario = findViewById(R.id.ed_V_Unitario); // Reconhece o objeto.
        edPercDesconto = findViewById(R.id.ed_Perc_Desc); // Reconhece o objeto.

        // Configurando o Padrão de Alíquota de DESCONTO do VA.
        discountPercent = 20; // Padrão de Alíquota ...

        // Detecção e Serviço de On-line
        if (!MainPage.isNetworkAvailable(this)) {
            // Sem conexão: exibe o aviso.
            ConnectionAlert.show(this);
        } else {
            // Configurando a máscara de entrada de dados para o campo monetário.
            edValorGastoDiario.addTextChangedListener(new MoneyTextWatcher(edValorGastoDiario));

            // Configurando o botão CALCULAR .
            btnCalcular.setOnClickListener(this::AliquotaClick);

            btnLimpar.setOnClickListener(this::LimparClick); // Configurando o botão LIMPAR !
        }
    }

    /**
     * Função que trata o evento de clique sobre o botão CALCULAR.
     */
    private void AliquotaClick(View view) {

        // Inicializando as variáveis de trabalho.
        WorkScheduleConfig.setDayCount(0);
        // Day count was reset to 0 just above, so a failed integer parse later reads as 0 and is
        // rejected. The chained assignment stores the parsed currency in MainPage.lastAmount and
        // its text in lastValue, then parses that text back into dailyTotal. When parsing throws,
        // dailyTotal keeps its previous value, but validInput=false still rejects it.
        try {
            // Validando...
            dailyTotal = Double.parseDouble(MainPage.lastValue = String.valueOf(MainPage.lastAmount = MainPage.parseCurrency(edValorGastoDiario.getText().toString())));
            MainPage.validInput = true;
        } catch (java.lang.NumberFormatException erro) {
            MainPage.validInput = false;
        }

        // Verificando a validade do campo!
        if (dailyTotal <= 0 || !MainPage.validInput) {
            // Exibindo um alerta ao Utilizador...
            MainPage.showMessageDialog(this, "Gasto Total Diário INVÁLIDO!");
            edValorGastoDiario.requestFocus();
        } else { // Validando e Recebendo o total de refeições mensais!

            try {
                // Recebendo e Validando a quantidade mensal de refeições ...
                WorkScheduleConfig.setDayCount(Integer.parseInt(edQtdeMensalRefeicoes.getText().toString()));
                MainPage.validInput = true;
            } catch (java.lang.NumberFormatException erro) {
                MainPage.validInput = false;
            }

            if (WorkScheduleConfig.getDayCount() <= 0 || !MainPage.validInput) {
                // Exibindo um alerta ao Utilizador...
                MainPage.showMessageDialog(this, "QTDE MENSAL DE REFEIÇÕES INVÁLIDO.");
                edQtdeMensalRefeicoes.requestFocus();
            } else { // Validando e Recebendo o percentual de DESCONTO do VALE-REFEIÇÃO!
                try {
                    // Recebendo e Validando o Percentual de DESCONTO do Vale-Refeição ...
                    discountPercent = Integer.parseInt(edPercDesconto.getText().toString());
                    MainPage.validInput = true;
                } catch (java.lang.NumberFormatException erro) {
                    MainPage.validInput = false;
                }

                // The accepted range is 1 to 20 inclusive, and 20 is also the default set in
                // onCreate. A failed parse leaves discountPercent unchanged, and validInput
                // rejects it.
                if (discountPercent <= 0 || discountPercent > 20 || !MainPage.validInput) {
                    // Exibindo um alerta ao Utilizador...
                    MainPage.showMessageDialog(this, "Percentual de desconto INVÁLIDO! A faixa PERMITIDA é de 1 à 20% conforme CLT.");
                    edPercDesconto.requestFocus();
                } else {

                    // Calculando os Totais Necessários...
                    monthlyTotal = dailyTotal * WorkScheduleConfig.getDayCount(); // Gasto Total Mensal.
                    // For example, 30.00 per day times 22 meals gives a monthly total of 660.00.
                    // At 20%, the discount is 660.00 × 20 / 100 = 132.00. The double division
                    // keeps the cents.
                    discountTotal = (monthlyTotal * discountPercent) / 100;

                    // Enviando para a Tela de Resultado.
                    if (!MainPage.isNetworkAvailable(this)) {
                        // Sem conexão: exibe o aviso.
                        ConnectionAlert.show(this);
                    } else {
                        MainPage.pendingIntent = new Intent(this, VA_Result.class); // Para exibir o resultado.
                        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(MainPage.pendingIntent);
                    }
                }
            }
        }
    }

    /**
     * Função que trata o evento de clique sobre o botão LIMPAR.
     */
    private void LimparClick(View view) {

        // Inicializando os componentes.
        edQtdeMensalRefeicoes.setText("26"); // QTDE MENSAL -VALOR PADRÃO-.
        // Clearing restores the defaults of 26 meals and 20% instead of blanks, so a recalculation
        // right after clearing only needs the daily amount.
        edValorGastoDiario.setText(getString(R.string.lbl_Real_Zerado)); // Valor Zerado
        edPercDesconto.setText("20"); // Percentual padrão

        edQtdeMensalRefeicoes.requestFocus();
    }

    /**
     * Chamado ao pressionar a tecla BACK.
     */
    @Override
    public void onBackPressed() {

        // Retorno para a Activity principal!
        MainPage.pendingIntent = new Intent(this, Calculos_CLT.class);
        // Unlike the result screens, Back here shows no interstitial. It only returns to
        // Calculos_CLT with CLEAR_TOP.
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);
    }
}
