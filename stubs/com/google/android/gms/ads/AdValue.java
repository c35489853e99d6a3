// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by the registry): no ads
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/** The revenue of a paid impression, in micros of the currency unit. */
public final class AdValue {

    private final long valueMicros;
    @NonNull
    private final String currencyCode;

    AdValue(long valueMicros, @NonNull String currencyCode) {
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    @NonNull
    public String getCurrencyCode() {
        return currencyCode;
    }
}
