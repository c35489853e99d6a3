// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by the registry): no ads
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/** The ad source that an adapter loaded from. */
public final class AdapterResponseInfo {

    @NonNull
    private final String adSourceName;

    AdapterResponseInfo(@NonNull String adSourceName) {
        this.adSourceName = adSourceName;
    }

    @NonNull
    public String getAdSourceName() {
        return adSourceName;
    }
}
