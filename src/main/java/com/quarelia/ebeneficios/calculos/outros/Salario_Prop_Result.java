package com.quarelia.ebeneficios.calculos.outros;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarelia.ebeneficios.R;
import com.quarelia.ebeneficios.principal.Calculos_CLT;
import com.quarelia.ebeneficios.principal.MainPage;
import com.quarelia.ebeneficios.principal.Splash;

import app.schedule.WorkScheduleConfig;

import ads.AdManager;

import util.ConnectionAlert;

/**
 * Result screen for the proportional salary. It reads only static fields already filled by
 * Salario_Prop and WorkScheduleConfig, not Intent extras, so it shows whatever the last
 * calculation left there.
 */
public class Salario_Prop_Result extends AppCompatActivity {

    private TextView inssTXTV, inssAliquotaTXTV, irrfTXTV, irrfAliquotaTXTV;
    private TextView qtdeDiasTrabalhados, qtdeHorasPorDia;
    private TextView txtGeo1, txtGeo2, txtGeo3;
    private TextView txtGeo6, txtGeo7, txtGeo8;


    /**
     * Chamado quando a atividade se inicia.
     *
     * @param savedInstanceState Contém o estado anterior
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_salario_prop_result);

        // Interagindo com a BARRA DE AÇÃO.
        Toolbar toolbar = findViewById(R.id.Toolbar);
        setSupportActionBar(toolbar);
        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Identifica os objetos da Activity !
        MainPage.adContainerGroup = findViewById(R.id.LL_Banner);
        txtGeo1 = findViewById(R.id.lbl_Valor_Salario);
        txtGeo2 = findViewById(R.id.lbl_Periodo_Mes_Trabalhado);
        txtGeo3 = findViewById(R.id.txt_Valor_Salario);
        qtdeHorasPorDia = findViewById(R.id.txt_Periodo_Mes_Trabalhado);
        qtdeDiasTrabalhados = findViewById(R.id.txt_Qtde_Dias_Trabalhados);
        txtGeo6 = findViewById(R.id.txt_Ganho_Diario1);
        txtGeo7 = findViewById(R.id.txt_Ganho_Periodo1);
        inssTXTV = findViewById(R.id.txt_INSS);
        inssAliquotaTXTV = findViewById(R.id.txt_Aliquota_INSS);
        irrfTXTV = findViewById(R.id.txt_IRRF);
        irrfAliquotaTXTV = findViewById(R.id.txt_Aliquota_IRRF);
        txtGeo8 = findViewById(R.id.txt_Ganho_Periodo2);

        // Verificando se temos conexão Online.
        if (MainPage.isNetworkAvailable(this)) {
            // Every field below is filled only when a connection is available. Offline, the views
            // keep their layout text and only the alert is shown.
            if (WorkScheduleConfig.isAdsEnabled()) {
                // Carregando os banners devidamente.
                if (Splash.interstitialAd != null) {
                    if (!Splash.interstitialAd.isReady()) {
                        AdManager.loadInterstitial(this);
                    }
                }

                // The shared banner view can have only one parent. It must be detached from the
                // previous screen's container before addView, or addView throws
                // IllegalStateException.
                if (Splash.bannerAdView.getParent() != null) {
                    ((ViewGroup) Splash.bannerAdView.getParent()).removeView(Splash.bannerAdView);
                }

                AdManager.loadBanner(this);
                MainPage.adContainerGroup.addView(Splash.bannerAdView);
            }

            // Only salary type "H" switches the labels to hourly wage and hours per day. Any other
            // type keeps the labels from the layout.
            if (WorkScheduleConfig.getPeriodType().equals("H")) {
                txtGeo1.setText(getString(R.string.lbl_Salario_Hora));
                txtGeo2.setText(getString(R.string.lbl_Horas_Por_Dia));
            }

            txtGeo3.setText(String.format("R$ %s", MainPage.moneyFormat.format(WorkScheduleConfig.getGrossSalary()))); // Salario informado!

            // Verificando o Parâmetro de Salário
            if (WorkScheduleConfig.getPeriodType().equals("M")) {
                // For a monthly salary, only the "Mês" period shows the hours row, using
                // MainPage.selectedMonthName. Every other period hides both the label and the value.
                if (Salario_Prop.periodo.equals("Mês")) {
                    qtdeHorasPorDia.setText(MainPage.selectedMonthName);
                } else {
                    txtGeo2.setVisibility(View.GONE); // Desabilita o campo!
                    qtdeHorasPorDia.setVisibility(View.GONE); // Desabilita o campo!
                }

                // Tratamento para o Caso Especial.
                if (Salario_Prop.periodo.equals("Padrão")) {
                    txtGeo2.setVisibility(View.GONE); // Desabilita o campo!
                    qtdeHorasPorDia.setVisibility(View.GONE); // Desabilita o campo!
                }
            } else {
                // The cast truncates fractional hours, so 7.5 hours per day is shown as "7".
                qtdeHorasPorDia.setText(String.valueOf((int) Salario_Prop.horasDiarias));
            }

            qtdeDiasTrabalhados.setText(String.valueOf(WorkScheduleConfig.getWorkedDays())); // Dias trabalhados.

            txtGeo6.setText(String.format("R$ %s", MainPage.moneyFormat.format(Salario_Prop.valorHora))); // Ganho diario.
            txtGeo7.setText(String.format("R$ %s", MainPage.moneyFormat.format(Salario_Prop.salarioMensal))); // Ganho Periodo

            inssTXTV.setText(String.format("R$ %s", MainPage.moneyFormat.format(WorkScheduleConfig.getInssValue()))); // Valor do INSS.
            // Alíquota do INSS.
            inssAliquotaTXTV.setText(WorkScheduleConfig.getInssRate());
            irrfTXTV.setText(String.format("R$ %s", MainPage.moneyFormat.format(WorkScheduleConfig.getIrrfValue()))); // Valor do IRRF.

            txtGeo8.setText(String.format("R$ %s", MainPage.moneyFormat.format(Salario_Prop.salarioLiquido))); // SALÁRIO LÍQUIDO!

            irrfAliquotaTXTV.setText(WorkScheduleConfig.getIrrfRate());  // Alíquota do IRRF.

        } else {
            // Sem conexão: exibe o aviso.
            ConnectionAlert.show(this);
        }
    }

    /**
     * Chamado ao pressionar a tecla BACK.
     */
    @Override
    public void onBackPressed() {

        // Retorno para a Activity principal!
        MainPage.pendingIntent = new Intent(this, Calculos_CLT.class);
        // With CLEAR_TOP, the activities above an existing Calculos_CLT in the back stack, this
        // one included, are finished instead of a new copy being stacked.
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);

        // The interstitial is shown only if it already finished loading. onCreate only requests a
        // load, so it may not be ready yet.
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
        // The up arrow enabled in onCreate does the same as Back. Any other item falls through to
        // the default handling.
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
