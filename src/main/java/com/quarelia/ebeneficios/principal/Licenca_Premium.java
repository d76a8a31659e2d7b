package com.quarelia.ebeneficios.principal;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import c.a_2;
import c.c_2;
import c.e_2;
import c.f_2;
import c.g_2;
import c.j_2;
import c.l_2;
import c.o_2;
import c.p_2;

import com.quarelia.ebeneficios.R;

import app.schedule.WorkScheduleConfig;

import java.util.List;

import alerts.ConnectionAlert;

import x3.s_2;

public class Licenca_Premium extends AppCompatActivity {

    private Button monthlyButton; // Botão para assinatura mensal
    private Button annualButton; // Botão para assinatura anual
    private Button infoButton; // Botão para exibir informações de ajuda

    private void openHelp(View view) {

        // Som do click
        MainPage.playSound(this, R.raw.click);

        MainPage.pendingIntent = new Intent(this, Licenca_Premium_Ajuda.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(MainPage.pendingIntent);

    }

    // Processa os resultados da compra.
    private void processPurchases(g_2 billingResult, List<l_2> purchases) {

        // 0 = resposta OK
        if (billingResult.a() == 0 && purchases != null) {

            for (l_2 purchase : purchases) {

                // 1 = compra concluída
                if (purchase.c() == 1) {
                    acknowledgePurchase(purchase);
                }

            }

        }

    }

    // Callback que processa as compras existentes ao retomar a tela
    private void restorePurchases(g_2 billingResult, List<l_2> purchases) {

        if (billingResult.a() == 0) {

            for (l_2 purchase : purchases) {

                // 1 = compra concluída
                if (purchase.c() == 1) {

                    // Reconhece compras não reconhecidas
                    if (!purchase.g()) {
                        acknowledgePurchase(purchase);
                    }

                }

            }

        }

    }

    private void showOffers(g_2 billingResult, List<j_2> productDetailsList) {

        for (j_2 productDetails : productDetailsList) {

            if (productDetails.b().equals("premium_clt_mensal")) {

                Log.d("testOffer", productDetails.d().get(0).a());

                monthlyButton.setOnClickListener(view -> buyMonthly(productDetails, view));

            }

            if (productDetails.b().equals("premium_clt_anual")) {

                Log.d("testOffer", productDetails.d().get(1).a());

                annualButton.setOnClickListener(view -> buyAnnual(productDetails, view));

            }

        }

    }

    private void onPurchaseAcknowledged(g_2 billingResult) {

        if (billingResult.a() == 0) {

            //[Toast] Apareçe sucesso
            Toast.makeText(this, "Parabéns! Você agora é um USUÁRIO PREMIUM!", Toast.LENGTH_SHORT).show();

            //definir como licença paga.
            MainPage.setPremiumStatus(true);

        } else {
            MainPage.setPremiumStatus(false);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_licenca_premium);

        // Configuração da toolbar [início]
        setSupportActionBar((Toolbar) findViewById(R.id.Toolbar_Premium));
        MainPage.actionBar = getSupportActionBar();

        if (MainPage.actionBar != null) {

            // Exibe [<-] (seta para esquerda) - seta => voltar para o menu principal
            MainPage.actionBar.setDisplayHomeAsUpEnabled(true);

        }
        // Configuração da toolbar [final]

        monthlyButton = findViewById(R.id.btn_Premium_Mes);
        annualButton = findViewById(R.id.btn_Premium_Anual);
        infoButton = findViewById(R.id.btn_Info);
        TextView messageLabel = findViewById(R.id.lbl_Msg);

        // Se a assinatura for pro
        if (!WorkScheduleConfig.isAdsAvailable()) {
            monthlyButton.setVisibility(View.GONE); // Oculta botão
            annualButton.setVisibility(View.GONE); // Oculta botão
            messageLabel.setText(R.string.pro_message_buyed);

        } else { // Se não tiver assinado pega os produtos

            monthlyButton.setVisibility(View.VISIBLE); // Mostra botão
            annualButton.setVisibility(View.VISIBLE); // Mostra botão
            messageLabel.setText(R.string.licenca_premium_lbl_Msg);

        }

        // Verifica se a rede está disponível
        if (!MainPage.isNetworkAvailable(this)) { // Verifica se a rede está disponível

            ConnectionAlert.show(this);

        } else {

            // Billing Client Setup
            Welcome.billingClient = c_2.c(this)
                    .b()
                    .c(this::processPurchases)
                    .a();

            startBillingConnection();

            setupInfoButton();

        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        Welcome.billingClient.e(
                p_2.a()
                        .b("subs")
                        .a(),
                this::restorePurchases
        );

    }

    void launchPurchaseFlow(j_2 productDetails) {

        // Som do click
        MainPage.playSound(this, R.raw.click);

        s_2 productList = s_2.u(
                f_2.b_2.a()
                        .c(productDetails)
                        .b(productDetails.d().get(0).a())
                        .a()
        );

        f_2 billingFlowParams = f_2.a()
                .b(productList)
                .a();

        Welcome.billingClient.b(
                this,
                billingFlowParams
        );

    }

    void queryProducts() {

        s_2 productList = s_2.v(
                o_2.b_2.a()
                        .b("premium_clt_mensal")
                        .c("subs")
                        .a(),
                o_2.b_2.a()
                        .b("premium_clt_anual")
                        .c("subs")
                        .a()
        );

        o_2 queryProductDetailsParams =
                o_2.a()
                        .b(productList)
                        .a();

        Welcome.billingClient.d(queryProductDetailsParams, this::showOffers);

    }

    void acknowledgePurchase(l_2 purchase) {

        a_2 acknowledgeParams =
                a_2.b()
                        .b(purchase.e())
                        .a();

        Welcome.billingClient.a(acknowledgeParams, this::onPurchaseAcknowledged);

        Log.d("", "Purchase Time: " + purchase.d());
        Log.d("", "Purchase OrderID: " + purchase.a());

    }

    private void setupInfoButton() {
        infoButton.setOnClickListener(this::openHelp);
    }

    private void buyMonthly(j_2 productDetails, View view) {
        launchPurchaseFlow(productDetails);
    }

    private void buyAnnual(j_2 productDetails, View view) {
        launchPurchaseFlow(productDetails);
    }

    void startBillingConnection() {

        Welcome.billingClient.f(new e_2() {

            @Override
            public void a(@NonNull g_2 billingResult) {

                if (billingResult.a() == 0) {
                    queryProducts();
                }

            }

            @Override
            public void b() {
                startBillingConnection();
            }

        });

    }

    @Override
    public void onBackPressed() {

        // Chama o MainPage
        MainPage.pendingIntent = new Intent(this, MainPage.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.pendingIntent);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
