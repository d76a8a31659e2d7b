package com.quarelia.ebeneficios.calculos.outros;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.Calculos_CLT;
import com.quarelia.ebeneficios.principal.MainPage;
import com.quarelia.ebeneficios.principal.Splash;

import app.schedule.WorkScheduleConfig;

import ads.AdManager;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.Months;
import org.joda.time.Years;

import util.ConnectionAlert;
import util.MaskFormatter;

/**
 * Classe para calcular o tempo de trabalho dos Colaboradores de uma determinada Empresa.
 *
 * @noinspection DataFlowIssue
 */

public class Tempo_de_Trabalho extends AppCompatActivity {

    private Button btnCalcular, btnLimpar;
    private EditText edInicio, edFim;
    private LinearLayout llResultado;
    private TextView txtTempoCalculado;

    /**
     * Chamado quando a atividade se inicia.
     *
     * @param savedInstanceState Contém o estado anterior
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_tempo_de_trabalho);

        // Interagindo com a BARRA DE AÇÃO.
        Toolbar toolbar = findViewById(R.id.Toolbar);
        setSupportActionBar(toolbar);
        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Reconhece os objetos necessários...
        btnLimpar = findViewById(R.id.btn_Limpar);
        btnCalcular = findViewById(R.id.btn_Calcular);
        edInicio = findViewById(R.id.ed_De);
        edFim = findViewById(R.id.ed_Ate);
        llResultado = findViewById(R.id.ll_Resultado);
        txtTempoCalculado = findViewById(R.id.txt_Tempo_Calculado);

        // Verificando se temos conexão Online.
        if (MainPage.isNetworkAvailable(this)) {

            if (WorkScheduleConfig.isAdsEnabled()) {
                // Carregando os banners devidamente.
                if (Splash.interstitialAd != null) {
                    if (!Splash.interstitialAd.isReady()) {
                        AdManager.loadInterstitial(this);
                    }
                }
            }

            // Configurando o botão CALCULAR .
            btnCalcular.setOnClickListener(this::CalcularClick);

            // Configurando o botão LIMPAR!
            btnLimpar.setOnClickListener(this::LimparClick);

            // Configurando os objetos EditText para usar máscaras de entrada de dados!
            edInicio.addTextChangedListener(MaskFormatter.create(edInicio, "##/##/####"));
            // Both masks match the dd/MM/yyyy pattern that CalcularClick parses, so typed digits
            // arrive with the slashes in place.
            edFim.addTextChangedListener(MaskFormatter.create(edFim, "##/##/####"));
        } else {
            ConnectionAlert.show(this);
        }
    }

    /**
     * Função que trata o evento de clique sobre o botão "CALCULAR".
     * <p>
     * Efetua o calculo do tempo!
     * </p>
     */
    private void CalcularClick(View view) {

        // The statics are zeroed before parsing, so an invalid date leaves zeros in
        // WorkScheduleConfig rather than the previous result.
        int anosTotal;
        int meses;
        int dias;

        // Zerando as variáveis estáticas!
        WorkScheduleConfig.setYears(0);
        WorkScheduleConfig.setMonths(0);
        WorkScheduleConfig.setDays(0);

        // Formato de data brasileiro.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", MainPage.portugueseBrazilLocale);
        // Non-lenient parsing rejects impossible dates such as 31/02 with a ParseException instead
        // of rolling them into the next month.
        df.setLenient(false);
        try {
            MainPage.startDate = df.parse(edInicio.getText().toString());
            MainPage.endDate = df.parse(edFim.getText().toString());
            // Day, month and year are copied from Calendar into a Joda LocalDate (no time of day, so
            // no daylight-saving gap).
            // Calendar.MONTH is 0-based and Joda expects 1 to 12, hence the +1.
            Calendar calendar = GregorianCalendar.getInstance();
            calendar.setTime(MainPage.startDate);
            int dayDe = calendar.get(Calendar.DATE);
            int monthDe = calendar.get(Calendar.MONTH);
            int yearDe = calendar.get(Calendar.YEAR);
            LocalDate startDateL = new LocalDate(yearDe, monthDe + 1, dayDe);
            calendar.setTime(MainPage.endDate);
            int dayFull = calendar.get(Calendar.DATE);
            int monthFull = calendar.get(Calendar.MONTH);
            int yearFull = calendar.get(Calendar.YEAR);
            // Data de Fim do Período!
            LocalDate endDateL = new LocalDate(yearFull, monthFull + 1, dayFull);
            if (endDateL.isBefore(startDateL)) {
                Toast.makeText(this, "A data FINAL é anterior à data INICIAL!", Toast.LENGTH_SHORT).show();
                return;
            }
            // This counts whole years only.
            anosTotal = Years.yearsBetween(startDateL, endDateL).getYears();
            WorkScheduleConfig.setYears(anosTotal); // Para conhecer o total de dias, equivalente a quantos Anos, Meses e/ou Dias de Labor!
            meses = Months.monthsBetween(startDateL, endDateL).getMonths();
            // monthsBetween counts the whole span, years included, so the whole years are
            // subtracted to get the leftover months. For example, 29 months minus 2 years times 12
            // gives 5.
            meses -= (anosTotal * 12);
            WorkScheduleConfig.setMonths(meses);
            // This is the total span in days, not the remainder after years and months. The
            // message presents it as the days that equal those years and months.
            dias = Days.daysBetween(startDateL, endDateL).getDays();
            WorkScheduleConfig.setDays(dias);

            txtTempoCalculado.setText(MessageFormat.format("{0} dia(s), equivalente a {1} ano(s) e {2} mês(es).",
                    WorkScheduleConfig.getDays(), WorkScheduleConfig.getYears(), WorkScheduleConfig.getMonths()));

            // Connectivity is checked again here, so the result panel appears only while online,
            // even after a successful calculation.
            if (!MainPage.isNetworkAvailable(this)) {
                ConnectionAlert.show(this);
            } else {
                llResultado.setVisibility(View.VISIBLE);
            }

        } catch (ParseException e) {
            // On an invalid date the statics stay at zero, but txtTempoCalculado keeps whatever
            // text it had before.
            e.printStackTrace();
            Toast.makeText(this, "Alguma DATA está INVÁLIDA!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Função que trata o evento de clique sobre o botão "LIMPAR".
     * Limpa todos os campos no formulário.
     */
    private void LimparClick(View view) {
        edInicio.setText("");
        edFim.setText("");
        // INVISIBLE keeps the panel's space in the layout, so the form does not shift when it is
        // cleared.
        llResultado.setVisibility(View.INVISIBLE); // INVISÍVEL !!!
        txtTempoCalculado.setText(null);
        edInicio.requestFocus();
    }


    /**
     * Chamado ao pressionar a tecla BACK.
     */
    @Override
    public void onBackPressed() {

        // Retorno para a Activity principal!
        MainPage.pendingIntent = new Intent(this, Calculos_CLT.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);

        if (WorkScheduleConfig.isAdsEnabled()) {

            // Exibição do anúncio em tela cheia.
            if (Splash.interstitialAd != null) {
                if (Splash.interstitialAd.isReady()) {
                    Splash.interstitialAd.showAd();
                }
            }
        }
    }


    /**
     * Função que trata o botão BACK da Barra de Ação.
     *
     * @param item Descrição do item
     * @return true quando o item foi tratado
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {

            // Para retornar para a Activity ANTERIOR!
            MainPage.pendingIntent = new Intent(this, Calculos_CLT.class);
            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(MainPage.pendingIntent);

            if (WorkScheduleConfig.isAdsEnabled()) {

                // Exibição do anúncio em tela cheia.
                if (Splash.interstitialAd != null) {
                    if (Splash.interstitialAd.isReady()) {
                        Splash.interstitialAd.showAd();
                    }
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
