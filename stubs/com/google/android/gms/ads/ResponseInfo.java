// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by the registry): no ads
package com.google.android.gms.ads;

import androidx.annotation.Nullable;

/** What served an ad: the mediation adapter and its source. */
public final class ResponseInfo {

    @Nullable
    private final String mediationAdapterClassName;
    @Nullable
    private final AdapterResponseInfo loadedAdapterResponseInfo;

    ResponseInfo(@Nullable String mediationAdapterClassName, @Nullable AdapterResponseInfo loadedAdapterResponseInfo) {
        this.mediationAdapterClassName = mediationAdapterClassName;
        this.loadedAdapterResponseInfo = loadedAdapterResponseInfo;
    }

    @Nullable
    public String getMediationAdapterClassName() {
        return mediationAdapterClassName;
    }

    @Nullable
    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loadedAdapterResponseInfo;
    }
}
