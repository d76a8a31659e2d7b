/*
 * Shows the result of a salary-raise calculation in two columns, current and new. Each column has
 * monthly and annual INSS, IRRF and FGTS rows, and the new column also shows the differences. All
 * figures come from static fields of Aumento_Salarial and from WorkScheduleConfig; the only value
 * computed here is the new net salary. onCreate binds the views, manages the shared banner and
 * interstitial ads, adapts the layout to the raise type and fills in the text, in that order. Back
 * and the toolbar Up button both return to Calculos_CLT and may show an interstitial.
 */
package com.quarelia.ebeneficios.calculos.outros;

import android.app.Activity;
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
import com.safedk.android.utils.Logger;

import app.schedule.WorkScheduleConfig;

import ads.AdManager;

import util.ConnectionAlert;

public class Aumento_Salarial_Result extends AppCompatActivity {

    /**
     * findViews() fills these view references, and they stay null until it runs. The visibility
     * switch in onCreate and fillResults() use them, so findViews() must come first.
     */
    private TextView txtIrrfMensalNovo;
    private TextView txtIrrfAnualNovo;
    private TextView txtIrrfDiferencaMensal;
    private TextView txtIrrfDiferencaAnual;
    private TextView txtFgtsMensalNovo;
    private TextView txtFgtsAnualNovo;
    private TextView txtFgtsDiferencaMensal;
    private TextView txtFgtsDiferencaAnual;
    private TextView txtSalarioLiquido;
    private TextView salarioAtual;
    private TextView dependentes;
    private TextView lblSalarioDesejado;
    private TextView txtSalarioDesejado;
    private TextView lblPercentualRecebido;
    private TextView txtPercentualRecebido;
    private TextView lblInssMensalAtual;
    private TextView txtInssMensalAtual;
    private TextView txtInssAnualAtual;
    private TextView lblIrrfMensalAtual;
    private TextView txtIrrfMensalAtual;
    private TextView txtIrrfAnualAtual;
    private TextView txtFgtsMensalAtual;
    private TextView txtFgtsAnualAtual;
    private TextView txtSalLiqAtual;
    private TextView txtSalarioNovo;
    private TextView lblPercentualAlvo;
    private TextView txtPercentualAlvo;
    private TextView lblValorAumento;
    private TextView txtValorAumento;
    private TextView lblInssMensalNovo;
    private TextView txtInssMensalNovo;
    private TextView txtInssAnualNovo;
    private TextView txtInssDiferencaMensal;
    private TextView txtInssDiferencaAnual;
    private TextView lblIrrfMensalNovo;

    @Override
    public void onBackPressed() {
        // The intent is stored in MainPage.pendingIntent, a shared static that each of these
        // screens overwrites whenever it navigates.
        MainPage.pendingIntent = new Intent(this, Calculos_CLT.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        safedk_Activity_startActivity(this, MainPage.pendingIntent);

        // The interstitial is shown only when ads are enabled, an instance exists and it has
        // finished loading. An ad that is not ready is skipped, not waited for; onCreate is where
        // its loading is started.
        if (WorkScheduleConfig.isAdsEnabled()) {
            if (Splash.interstitialAd != null) {
                if (Splash.interstitialAd.isReady()) {
                    Splash.interstitialAd.showAd();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_aumento_salarial_result);

        Toolbar toolbar = findViewById(R.id.Toolbar);
        setSupportActionBar(toolbar);

        // MainPage.actionBar is a shared static that each screen replaces with its own bar. The
        // null check covers a theme that provides no support action bar.
        MainPage.actionBar = getSupportActionBar();
        if (MainPage.actionBar != null) {
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // findViews() must run before the ad block below, because it assigns
        // MainPage.adContainerGroup, the container the banner is added to.
        findViews();

        // Without a network only the connection alert appears. The raise-type switch and
        // fillResults() are skipped, so the screen keeps the layout's default text.
        if (!MainPage.isNetworkAvailable(this)) {
            ConnectionAlert.show(this);
        } else {
            // Carregar anúncios e exibir o banner
            if (WorkScheduleConfig.isAdsEnabled()) {
                if (Splash.interstitialAd != null) {
                    // An interstitial that is already loaded is kept. Otherwise a new load starts
                    // here, so that it may be ready by the time the user leaves this screen.
                    if (Splash.interstitialAd.isReady()) {
                    } else {
                        AdManager.loadInterstitial(this);
                    }
                }

                // The banner is one shared view held by Splash and may still be attached to the
                // previous screen's container. Android throws IllegalStateException when a view
                // that has a parent is added elsewhere, so it is detached first.
                if (Splash.bannerAdView.getParent() != null)
                    ((ViewGroup) Splash.bannerAdView.getParent()).removeView(Splash.bannerAdView);
                AdManager.loadBanner(this);
                MainPage.adContainerGroup.addView(Splash.bannerAdView);
            }

            // Type "V" means the raise was given as a target salary. That case hides the
            // received-percentage and raise-amount rows, leaving desired salary and target
            // percentage. Any other value, null included, hides the desired-salary and
            // target-percentage rows instead.
            if (Aumento_Salarial.raiseType != null && Aumento_Salarial.raiseType.equals("V")) {
                lblPercentualRecebido.setVisibility(View.GONE);
                txtPercentualRecebido.setVisibility(View.GONE);
                lblValorAumento.setVisibility(View.GONE);
                txtValorAumento.setVisibility(View.GONE);
            } else {
                lblSalarioDesejado.setVisibility(View.GONE);
                txtSalarioDesejado.setVisibility(View.GONE);
                lblPercentualAlvo.setVisibility(View.GONE);
                txtPercentualAlvo.setVisibility(View.GONE);
            }

            fillResults();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // android.R.id.home is the Up arrow enabled in onCreate. It repeats the back navigation
        // and ad display, and returning true marks the event as handled so the superclass does not
        // act on it.
        if (id == android.R.id.home) {
            MainPage.pendingIntent = new Intent(this, Calculos_CLT.class);
            MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            safedk_Activity_startActivity(this, MainPage.pendingIntent);

            if (WorkScheduleConfig.isAdsEnabled()) {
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

    private void findViews() {
        // Points the shared MainPage.adContainerGroup at this layout's LL_Banner, replacing
        // whatever container the previous screen had set.
        MainPage.adContainerGroup = findViewById(R.id.LL_Banner);

        salarioAtual = findViewById(R.id.txt_Salario_Atual);
        dependentes = findViewById(R.id.txt_Dependentes);
        lblSalarioDesejado = findViewById(R.id.lbl_Salario_Desejado);
        txtSalarioDesejado = findViewById(R.id.txt_Salario_Desejado);
        lblPercentualRecebido = findViewById(R.id.lbl_Percentual_Recebido);
        txtPercentualRecebido = findViewById(R.id.txt_Percentual_Recebido);

        // Coluna ATUAL
        lblInssMensalAtual = findViewById(R.id.lbl_INSS_Mensal_Atual);
        txtInssMensalAtual = findViewById(R.id.txt_INSS_Mensal_Atual);
        txtInssAnualAtual = findViewById(R.id.txt_INSS_Anual_Atual);

        lblIrrfMensalAtual = findViewById(R.id.lbl_IRRF_Mensal_Atual);
        txtIrrfMensalAtual = findViewById(R.id.txt_IRRF_Mensal_Atual);
        txtIrrfAnualAtual = findViewById(R.id.txt_IRRF_Anual_Atual);

        txtFgtsMensalAtual = findViewById(R.id.txt_FGTS_Mensal_Atual);
        txtFgtsAnualAtual = findViewById(R.id.txt_FGTS_Anual_Atual);

        txtSalLiqAtual = findViewById(R.id.txt_Sal_Liq_Atual);

        // Coluna NOVO
        txtSalarioNovo = findViewById(R.id.txt_Salario_Novo);
        lblPercentualAlvo = findViewById(R.id.lbl_Percentual_Alvo);
        txtPercentualAlvo = findViewById(R.id.txt_Percentual_Alvo);
        lblValorAumento = findViewById(R.id.lbl_Valor_Aumento);
        txtValorAumento = findViewById(R.id.txt_Valor_Aumento);

        lblInssMensalNovo = findViewById(R.id.lbl_INSS_Mensal_Novo);
        txtInssMensalNovo = findViewById(R.id.txt_INSS_Mensal_Novo);
        txtInssAnualNovo = findViewById(R.id.txt_INSS_Anual_Novo);
        txtInssDiferencaMensal = findViewById(R.id.txt_INSS_Diferenca_Mensal);
        txtInssDiferencaAnual = findViewById(R.id.txt_INSS_Diferenca_Anual);

        lblIrrfMensalNovo = findViewById(R.id.lbl_IRRF_Mensal_Novo);
        txtIrrfMensalNovo = findViewById(R.id.txt_IRRF_Mensal_Novo);
        txtIrrfAnualNovo = findViewById(R.id.txt_IRRF_Anual_Novo);
        txtIrrfDiferencaMensal = findViewById(R.id.txt_IRRF_Diferenca_Mensal);
        txtIrrfDiferencaAnual = findViewById(R.id.txt_IRRF_Diferenca_Anual);

        txtFgtsMensalNovo = findViewById(R.id.txt_FGTS_Mensal_Novo);
        txtFgtsAnualNovo = findViewById(R.id.txt_FGTS_Anual_Novo);
        txtFgtsDiferencaMensal = findViewById(R.id.txt_FGTS_Diferenca_Mensal);
        txtFgtsDiferencaAnual = findViewById(R.id.txt_FGTS_Diferenca_Anual);

        txtSalarioLiquido = findViewById(R.id.txt_Salario_Liquido);
    }

    /**
     * Writes every value as text. Money amounts go through MainPage.moneyFormat and get an "R$ "
     * prefix, while the dependent count and the percentages are written without it. The visibility
     * choices repeat those made in onCreate, so each branch hides the same rows again.
     */
    private void fillResults() {
        salarioAtual.setText(String.format("R$ %s", MainPage.moneyFormat.format(WorkScheduleConfig.getSalary())));
        dependentes.setText(String.valueOf(WorkScheduleConfig.getDependents()));

        // For type "V" the desired salary shown is Aumento_Salarial.newSalary itself. Otherwise
        // raisePercent is formatted with the money formatter, with no percent sign added.
        if (Aumento_Salarial.raiseType != null && Aumento_Salarial.raiseType.equals("V")) {
            lblPercentualRecebido.setVisibility(View.GONE);
            txtPercentualRecebido.setVisibility(View.GONE);
            txtSalarioDesejado.setText(String.format("R$ %s", MainPage.moneyFormat.format(Aumento_Salarial.newSalary)));
        } else {
            lblSalarioDesejado.setVisibility(View.GONE);
            txtSalarioDesejado.setVisibility(View.GONE);
            txtPercentualRecebido.setText(MainPage.moneyFormat.format(Aumento_Salarial.raisePercent));
        }

        // Coluna ATUAL
        lblInssMensalAtual.setText(String.format("INSS Mensal (%s)", Aumento_Salarial.currentBaseLabel));
        // The monthly INSS and IRRF captions embed the base and regime labels stored by
        // Aumento_Salarial, so the same row's caption changes with the case that applied.
        txtInssMensalAtual.setText(String.format("R$ %s", MainPage.moneyFormat.format(Aumento_Salarial.currentDeduction)));
        txtInssAnualAtual.setText(String.format("R$ %s", MainPage.moneyFormat.format(Aumento_Salarial.currentAnnualDeduction)));

        lblIrrfMensalAtual.setText(String.format("IRRF Mensal (%s)", Aumento_Salarial.currentRegimeLabel));
        txtIrrfMensalAtual.setText(String.format("R$ %s", MainPage.moneyFormat.format(Aumento_Salarial.currentSecondaryDeduction)));
        txtIrrfAnualAtual.setText(String.format("R$ %s", MainPage.moneyFormat.format(Aumento_Salarial.currentAnnualSecondary)));

        // The FGTS rows display Aumento_Salarial's pension fields, currentPension and
        // currentAnnualPension.
        txtFgtsMensalAtual.setText(String.format("R$ %s", MainPage.moneyFormat.format(Aumento_Salarial.currentPension)));
        txtFgtsAnualAtual.setText(String.format("R$ %s", MainPage.moneyFormat.format(Aumento_Salarial.currentAnnualPension)));

        txtSalLiqAtual.setText(String.format("R$ %s", MainPage.moneyFormat.format(Aumento_Salarial.currentNetSalary)));

        // Coluna NOVO
        txtSalarioNovo.setText(String.format("R$ %s", MainPage.moneyFormat.format(Aumento_Salarial.newSalary)));

        // Each raise type fills only the new-column row it left visible: the target percentage for
        // "V" and the raise amount otherwise.
        if (Aumento_Salarial.raiseType != null && Aumento_Salarial.raiseType.equals("V")) {
            txtPercentualAlvo.setText(MainPage.moneyFormat.format(Aumento_Salarial.raisePercent));
        } else {
            txtValorAumento.setText(String.format("R$ %s", MainPage.moneyFormat.format(Aumento_Salarial.raiseAmount)));
        }

        lblInssMensalNovo.setText(String.format("INSS Mensal (%s)", Aumento_Salarial.newBaseLabel));
        txtInssMensalNovo.setText(String.format("R$ %s", MainPage.moneyFormat.format(Aumento_Salarial.newDeduction)));
        txtInssAnualNovo.setText(String.format("R$ %s", MainPage.moneyFormat.format(Aumento_Salarial.newAnnualDeduction)));
        // Differences are shown exactly as Aumento_Salarial stored them; no sign or rounding is
        // applied here beyond the money format.
        txtInssDiferencaMensal.setText(String.format("R$ %s", MainPage.moneyFormat.format(Aumento_Salarial.deductionDiff)));
        txtInssDiferencaAnual.setText(String.format("R$ %s", MainPage.moneyFormat.format(Aumento_Salarial.annualDeductionDiff)));

        lblIrrfMensalNovo.setText(String.format("IRRF Mensal (%s)", Aumento_Salarial.newRegimeLabel));
        txtIrrfMensalNovo.setText(String.format("R$ %s", MainPage.moneyFormat.format(Aumento_Salarial.newSecondaryDeduction)));
        txtIrrfAnualNovo.setText(String.format("R$ %s", MainPage.moneyFormat.format(Aumento_Salarial.newAnnualSecondary)));
        txtIrrfDiferencaMensal.setText(String.format("R$ %s", MainPage.moneyFormat.format(Aumento_Salarial.secondaryDeductionDiff)));
        txtIrrfDiferencaAnual.setText(String.format("R$ %s", MainPage.moneyFormat.format(Aumento_Salarial.annualSecondaryDiff)));

        txtFgtsMensalNovo.setText(String.format("R$ %s", MainPage.moneyFormat.format(Aumento_Salarial.newPension)));
        txtFgtsAnualNovo.setText(String.format("R$ %s", MainPage.moneyFormat.format(Aumento_Salarial.newAnnualPension)));
        txtFgtsDiferencaMensal.setText(String.format("R$ %s", MainPage.moneyFormat.format(Aumento_Salarial.pensionDiff)));
        txtFgtsDiferencaAnual.setText(String.format("R$ %s", MainPage.moneyFormat.format(Aumento_Salarial.annualPensionDiff)));

        // This is the only figure derived on this screen: newSalary minus newDeduction and
        // newSecondaryDeduction, with the pension amount not subtracted. For example, 5000 with
        // deductions of 500 and 300 shows 4200.
        txtSalarioLiquido.setText(String.format("R$ %s", MainPage.moneyFormat.format(Aumento_Salarial.newSalary - (Aumento_Salarial.newDeduction + Aumento_Salarial.newSecondaryDeduction))));
    }


    /**
     * Writes a debug log line, then starts the activity. A null intent returns early instead of
     * reaching startActivity.
     */
    public static void safedk_Activity_startActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {return;}
        activity.startActivity(intent);
    }
}
