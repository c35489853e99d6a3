// Stand-in for the Google Play Billing library (com.android.billingclient, not served by the registry)
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public final class PendingPurchasesParams {

    private final boolean oneTimeProductsEnabled;

    private PendingPurchasesParams(boolean oneTimeProductsEnabled) {
        this.oneTimeProductsEnabled = oneTimeProductsEnabled;
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public boolean isOneTimeProductsEnabled() {
        return oneTimeProductsEnabled;
    }

    public static final class Builder {

        private boolean oneTimeProductsEnabled;

        private Builder() {
        }

        @NonNull
        public Builder enableOneTimeProducts() {
            oneTimeProductsEnabled = true;
            return this;
        }

        @NonNull
        public PendingPurchasesParams build() {
            // Builds even when enableOneTimeProducts was never called; the Play Billing library
            // throws IllegalArgumentException then.
            return new PendingPurchasesParams(oneTimeProductsEnabled);
        }
    }
}
