/*
 * Subscription screen that sells a monthly and an annual plan through the Play Billing library and
 * marks the user premium once a purchase is acknowledged. onCreate shows or hides the buy buttons
 * from the ad flag. When online, it builds a BillingClient in the static Welcome.billingClient and
 * connects; a successful setup queries both products, and showOffers wires each buy button to that
 * product's first offer. New purchases arrive in processPurchases, and owned ones are rechecked in
 * onResume through restorePurchases. Both send completed purchases to acknowledgePurchase, whose
 * callback sets the premium status on MainPage. The buy buttons do nothing until product details
 * have arrived.
 */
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

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import com.quarelia.ebeneficios.R;

import app.schedule.WorkScheduleConfig;

import java.util.List;

import util.ConnectionAlert;

import com.google.common.collect.ImmutableList;

public class Licenca_Premium extends AppCompatActivity {

    private Button monthlyButton; // Botão para assinatura mensal
    private Button annualButton; // Botão para assinatura anual
    private Button infoButton; // Botão para exibir informações de ajuda

    /**
     * Opens the premium help screen with CLEAR_TOP after the click sound. This handler is attached
     * only when setupInfoButton runs in the online branch of onCreate.
     */
    private void openHelp(View view) {

        // Som do click
        MainPage.playSound(this, R.raw.click);

        MainPage.pendingIntent = new Intent(this, Licenca_Premium_Ajuda.class);
        MainPage.pendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(MainPage.pendingIntent);

    }

    // Processa os resultados da compra.
    private void processPurchases(BillingResult billingResult, List<Purchase> purchases) {

        // 0 = resposta OK
        if (billingResult.getResponseCode() == 0 && purchases != null) {

            for (Purchase purchase : purchases) {

                // 1 = compra concluída
                if (purchase.getPurchaseState() == 1) {
                    acknowledgePurchase(purchase);
                }

            }

        }

    }

    // Callback que processa as compras existentes ao retomar a tela
    private void restorePurchases(BillingResult billingResult, List<Purchase> purchases) {

        if (billingResult.getResponseCode() == 0) {

            for (Purchase purchase : purchases) {

                // 1 = compra concluída
                if (purchase.getPurchaseState() == 1) {

                    // Reconhece compras não reconhecidas
                    if (!purchase.isAcknowledged()) {
                        acknowledgePurchase(purchase);
                    }

                }

            }

        }

    }

    /**
     * Callback of queryProductDetailsAsync. It matches the returned products by id and binds each
     * buy button to a lambda that captures that ProductDetails. A product missing from the result
     * leaves its button without a listener. get(0) requires each product to carry at least one
     * subscription offer.
     */
    private void showOffers(BillingResult billingResult, List<ProductDetails> productDetailsList) {

        for (ProductDetails productDetails : productDetailsList) {

            if (productDetails.getProductId().equals("premium_clt_mensal")) {

                Log.d("testOffer", productDetails.getSubscriptionOfferDetails().get(0).getOfferToken());

                monthlyButton.setOnClickListener(view -> buyMonthly(productDetails, view));

            }

            if (productDetails.getProductId().equals("premium_clt_anual")) {

                Log.d("testOffer", productDetails.getSubscriptionOfferDetails().get(0).getOfferToken());

                annualButton.setOnClickListener(view -> buyAnnual(productDetails, view));

            }

        }

    }

    /**
     * Result of acknowledgePurchase. OK shows the toast and stores premium as true; any other code
     * stores false. When several purchases are acknowledged, the last callback to arrive decides
     * the stored status.
     */
    private void onPurchaseAcknowledged(BillingResult billingResult) {

        if (billingResult.getResponseCode() == 0) {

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
        if (!WorkScheduleConfig.isAdsEnabled()) {
            // The ad flag stands in for the subscription state here: with ads off the user counts
            // as subscribed, so both buy buttons are hidden and the purchased message is shown.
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

            // Offline, no billing client is built or connected, products are not queried and the
            // info button gets no listener.
            ConnectionAlert.show(this);

        } else {

            // Billing Client Setup
            Welcome.billingClient = BillingClient.newBuilder(this)
                    .enablePendingPurchases()
                    .setListener(this::processPurchases)
                    .build();

            // The connection starts only after the client is assigned, because the setup callback
            // and queryProducts read it back from the static field.
            startBillingConnection();

            setupInfoButton();

        }

    }

    /**
     * Runs after onCreate and on every return to this screen. It queries owned purchases of the
     * subscription type ("subs") and hands them to restorePurchases.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Welcome.billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                        .setProductType("subs")
                        .build(),
                this::restorePurchases
        );

    }

    /**
     * Builds billing parameters for one product with its first offer token, which subscription
     * products require. The outcome is not returned here; it is delivered to processPurchases
     * through the client's listener.
     */
    void launchPurchaseFlow(ProductDetails productDetails) {

        // Som do click
        MainPage.playSound(this, R.raw.click);

        ImmutableList<BillingFlowParams.ProductDetailsParams> productList = ImmutableList.of(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken())
                        .build()
        );

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productList)
                .build();

        Welcome.billingClient.launchBillingFlow(
                this,
                billingFlowParams
        );

    }

    /**
     * Requests details for both subscription ids in one call. Only the products Play returns reach
     * showOffers, asynchronously.
     */
    void queryProducts() {

        ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("premium_clt_mensal")
                        .setProductType("subs")
                        .build(),
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("premium_clt_anual")
                        .setProductType("subs")
                        .build()
        );

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();

        Welcome.billingClient.queryProductDetailsAsync(queryProductDetailsParams, this::showOffers);

    }

    /**
     * Acknowledges by purchase token. The result arrives later in onPurchaseAcknowledged, so the
     * log lines below run before it is known. Play refunds subscriptions that stay unacknowledged,
     * which is why both purchase paths come here.
     */
    void acknowledgePurchase(Purchase purchase) {

        AcknowledgePurchaseParams acknowledgeParams =
                AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        Welcome.billingClient.acknowledgePurchase(acknowledgeParams, this::onPurchaseAcknowledged);

        Log.d("", "Purchase Time: " + purchase.getPurchaseTime());
        Log.d("", "Purchase OrderID: " + purchase.getOrderId());

    }

    private void setupInfoButton() {
        infoButton.setOnClickListener(this::openHelp);
    }

    /**
     * The clicked view is unused. Both buy handlers share launchPurchaseFlow and differ only in
     * the captured product.
     */
    private void buyMonthly(ProductDetails productDetails, View view) {
        launchPurchaseFlow(productDetails);
    }

    private void buyAnnual(ProductDetails productDetails, View view) {
        launchPurchaseFlow(productDetails);
    }

    /**
     * Connects the shared client and requests product details only after a successful setup. On
     * disconnect it calls itself to start a new connection.
     */
    void startBillingConnection() {

        Welcome.billingClient.startConnection(new BillingClientStateListener() {

            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {

                if (billingResult.getResponseCode() == 0) {
                    queryProducts();
                }

            }

            @Override
            public void onBillingServiceDisconnected() {
                startBillingConnection();
            }

        });

    }

    /**
     * Returns to MainPage with CLEAR_TOP without calling super. Unlike the other screens, it shows
     * no interstitial.
     */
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
