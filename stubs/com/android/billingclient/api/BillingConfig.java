// Stand-in for the Google Play Billing library (com.android.billingclient, not served by the registry)
package com.android.billingclient.api;

import androidx.annotation.NonNull;

/** The billing configuration: the user's Play country. */
public final class BillingConfig {

    @NonNull
    private final String countryCode;

    BillingConfig(@NonNull String countryCode) {
        this.countryCode = countryCode;
    }

    @NonNull
    public String getCountryCode() {
        return countryCode;
    }

    /** Same as {@link #getCountryCode()}. */
    @NonNull
    public String a() {
        return countryCode;
    }
}
