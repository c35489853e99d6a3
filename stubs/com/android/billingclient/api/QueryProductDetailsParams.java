// Stand-in for the Google Play Billing library (com.android.billingclient, not served by the registry)
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class QueryProductDetailsParams {

    @NonNull
    private final List<Product> productList;

    private QueryProductDetailsParams(@NonNull List<Product> productList) {
        this.productList = productList;
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    @NonNull
    public List<Product> getProductList() {
        return productList;
    }

    public static final class Builder {

        @NonNull
        private List<Product> productList = Collections.emptyList();

        private Builder() {
        }

        @NonNull
        public Builder setProductList(@NonNull List<Product> productList) {
            this.productList = new ArrayList<>(productList);
            return this;
        }

        @NonNull
        public QueryProductDetailsParams build() {
            // Builds from an empty list or from products of different types; the Play Billing
            // library rejects both with IllegalArgumentException.
            return new QueryProductDetailsParams(Collections.unmodifiableList(productList));
        }
    }

    public static final class Product {

        @NonNull
        private final String productId;
        @NonNull
        private final String productType;

        private Product(@NonNull String productId, @NonNull String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        @NonNull
        public static Builder newBuilder() {
            return new Builder();
        }

        @NonNull
        public String getProductId() {
            return productId;
        }

        @NonNull
        public String getProductType() {
            return productType;
        }

        public static final class Builder {

            @Nullable
            private String productId;
            @Nullable
            private String productType;

            private Builder() {
            }

            @NonNull
            public Builder setProductId(@NonNull String productId) {
                this.productId = productId;
                return this;
            }

            @NonNull
            public Builder setProductType(@NonNull String productType) {
                this.productType = productType;
                return this;
            }

            @NonNull
            public Product build() {
                if (productId == null || productType == null) {
                    throw new IllegalArgumentException("Product id and type must be set");
                }
                return new Product(productId, productType);
            }
        }
    }
}
