// Stand-in for the Google Play Billing library (com.android.billingclient, not served by the registry)
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SkuDetailsParams {

    @NonNull
    private final String skuType;
    @NonNull
    private final List<String> skusList;

    private SkuDetailsParams(@NonNull String skuType, @NonNull List<String> skusList) {
        this.skuType = skuType;
        this.skusList = skusList;
    }

    /** A new builder. */
    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Same as {@link #newBuilder()}. */
    @NonNull
    public static Builder c() {
        return newBuilder();
    }

    @NonNull
    public String getSkuType() {
        return skuType;
    }

    @NonNull
    public List<String> getSkusList() {
        return skusList;
    }

    public static final class Builder {

        @Nullable
        private String skuType;
        @NonNull
        private List<String> skusList = Collections.emptyList();

        private Builder() {
        }

        /** Sets the sku type ("inapp" or "subs"). */
        @NonNull
        public Builder setType(@NonNull String skuType) {
            this.skuType = skuType;
            return this;
        }

        /** Same as {@link #setType(String)}. */
        @NonNull
        public Builder c(@NonNull String skuType) {
            return setType(skuType);
        }

        /** Sets the skus to query. */
        @NonNull
        public Builder setSkusList(@NonNull List<String> skusList) {
            this.skusList = new ArrayList<>(skusList);
            return this;
        }

        /** Same as {@link #setSkusList(List)}. */
        @NonNull
        public Builder b(@NonNull List<String> skusList) {
            return setSkusList(skusList);
        }

        /** Builds the params. */
        @NonNull
        public SkuDetailsParams build() {
            if (skuType == null) {
                throw new IllegalArgumentException("Sku type must be set");
            }
            return new SkuDetailsParams(skuType, Collections.unmodifiableList(skusList));
        }

        /** Same as {@link #build()}. */
        @NonNull
        public SkuDetailsParams a() {
            return build();
        }
    }
}
