// Stand-in for com.android.billingclient:billing (Play Billing, ProductDetails): a product with one
// subscription offer.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {

    private final String productId;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    ProductDetails(String productId) {
        this.productId = productId;
        // Every product gets this one subscription offer here, in-app ones too, whereas Play
        // Billing gives in-app products null offer details.
        this.subscriptionOfferDetails = Collections.singletonList(new SubscriptionOfferDetails(productId + ":offer"));
    }

    public String getProductId() {
        return productId;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;

        SubscriptionOfferDetails(String offerToken) {
            this.offerToken = offerToken;
        }

        public String getOfferToken() {
            return offerToken;
        }
    }
}
