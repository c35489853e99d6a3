// Stand-in for the Google Play Billing library (com.android.billingclient, not served by the registry)
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import java.util.List;

/** The product details that a query found. */
public final class QueryProductDetailsResult {

    @NonNull
    private final List<ProductDetails> productDetailsList;

    QueryProductDetailsResult(@NonNull List<ProductDetails> productDetailsList) {
        this.productDetailsList = productDetailsList;
    }

    @NonNull
    public List<ProductDetails> getProductDetailsList() {
        return productDetailsList;
    }
}
