// Stand-in for the Google Play Billing library (com.android.billingclient, not served by the registry)
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingFlowParams {

    @NonNull
    private final List<ProductDetailsParams> productDetailsParamsList;
    @Nullable
    private final SkuDetails skuDetails;

    private BillingFlowParams(
            @NonNull List<ProductDetailsParams> productDetailsParamsList, @Nullable SkuDetails skuDetails) {
        this.productDetailsParamsList = productDetailsParamsList;
        this.skuDetails = skuDetails;
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Same as {@link #newBuilder()}. */
    @NonNull
    public static Builder a() {
        return newBuilder();
    }

    @NonNull
    public List<ProductDetailsParams> getProductDetailsParamsList() {
        return productDetailsParamsList;
    }

    @Nullable
    public SkuDetails getSkuDetails() {
        return skuDetails;
    }

    public static final class Builder {

        @NonNull
        private List<ProductDetailsParams> productDetailsParamsList = Collections.emptyList();
        @Nullable
        private SkuDetails skuDetails;

        private Builder() {
        }

        @NonNull
        public Builder setProductDetailsParamsList(@NonNull List<ProductDetailsParams> productDetailsParamsList) {
            this.productDetailsParamsList = new ArrayList<>(productDetailsParamsList);
            return this;
        }

        /** Sets the sku to buy. */
        @NonNull
        public Builder setSkuDetails(@NonNull SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        /** Same as {@link #setSkuDetails(SkuDetails)}. */
        @NonNull
        public Builder b(@NonNull SkuDetails skuDetails) {
            return setSkuDetails(skuDetails);
        }

        @NonNull
        public BillingFlowParams build() {
            if (productDetailsParamsList.isEmpty() && skuDetails == null) {
                throw new IllegalArgumentException("Details of the product to buy must be set");
            }
            return new BillingFlowParams(Collections.unmodifiableList(productDetailsParamsList), skuDetails);
        }

        /** Same as {@link #build()}. */
        @NonNull
        public BillingFlowParams a() {
            return build();
        }
    }

    public static final class ProductDetailsParams {

        @NonNull
        private final ProductDetails productDetails;
        @Nullable
        private final String offerToken;

        private ProductDetailsParams(@NonNull ProductDetails productDetails, @Nullable String offerToken) {
            this.productDetails = productDetails;
            this.offerToken = offerToken;
        }

        @NonNull
        public static Builder newBuilder() {
            return new Builder();
        }

        @NonNull
        public ProductDetails getProductDetails() {
            return productDetails;
        }

        @Nullable
        public String getOfferToken() {
            return offerToken;
        }

        public static final class Builder {

            @Nullable
            private ProductDetails productDetails;
            @Nullable
            private String offerToken;

            private Builder() {
            }

            @NonNull
            public Builder setProductDetails(@NonNull ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            @NonNull
            public Builder setOfferToken(@NonNull String offerToken) {
                this.offerToken = offerToken;
                return this;
            }

            @NonNull
            public ProductDetailsParams build() {
                if (productDetails == null) {
                    throw new IllegalArgumentException("Product details must be set");
                }
                // Builds without an offer token for any product; the Play Billing library rejects
                // a subscription product whose offer token was never set.
                return new ProductDetailsParams(productDetails, offerToken);
            }
        }
    }
}
