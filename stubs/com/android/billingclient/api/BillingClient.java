// Stand-in for com.android.billingclient:billing (Play Billing, BillingClient). There is no Play
// Store here and it answers UNPAID: startConnection answers OK; queryPurchasesAsync answers OK with
// no purchase; queryProductDetailsAsync answers the products asked for, one offer each;
// launchBillingFlow ends in USER_CANCELED with no purchase; acknowledgePurchase answers OK.
// Results arrive on the main thread after the call, as from the real service.
// Only a test's own call to addTestPurchase/clearTestPurchases changes the purchases (nothing in
// src/main calls them).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public @interface ProductType {
        String SUBS = "subs";
    }

    private static final List<Purchase> testPurchases = new ArrayList<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final PurchasesUpdatedListener purchasesUpdatedListener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    /** Test hook: adds a purchased, not yet acknowledged subscription of productId. */
    public static void addTestPurchase(String productId) {
        synchronized (testPurchases) {
            // Numbered by list size, so tokens restart at test-token-1 after clearTestPurchases.
            int n = testPurchases.size() + 1;
            testPurchases.add(new Purchase("{\"orderId\":\"GPA.TEST-" + n + "\",\"productId\":\"" + productId
                    + "\",\"purchaseTime\":" + System.currentTimeMillis() + ",\"purchaseState\":0"
                    + ",\"purchaseToken\":\"test-token-" + n + "\",\"acknowledged\":false}", ""));
        }
    }

    /** Test hook: removes every purchase added by addTestPurchase. */
    public static void clearTestPurchases() {
        synchronized (testPurchases) {
            testPurchases.clear();
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds with a null listener here, whereas Play Billing's build throws
         * IllegalArgumentException when none was set.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    public void startConnection(BillingClientStateListener listener) {
        mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>();
        if (ProductType.SUBS.equals(params.productType)) {
            synchronized (testPurchases) {
                purchases.addAll(testPurchases);
            }
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), purchases));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        // Each product's type is ignored here, so an in-app product also comes back with a
        // subscription offer, whereas Play Billing answers only for products it knows.
        for (QueryProductDetailsParams.Product product : params.productList) {
            details.add(new ProductDetails(product.productId));
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK), details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
        return result(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        // A token that no purchase holds still gets OK here, whereas the Play service does not
        // answer OK for a token it does not know.
        synchronized (testPurchases) {
            for (int i = 0; i < testPurchases.size(); i++) {
                if (testPurchases.get(i).getPurchaseToken().equals(params.getPurchaseToken())) {
                    testPurchases.set(i, testPurchases.get(i).acknowledged());
                }
            }
        }
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK)));
    }
}
