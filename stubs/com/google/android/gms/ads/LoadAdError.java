// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by the registry): no ads
package com.google.android.gms.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A failed load. There is never a response behind it here. */
public final class LoadAdError extends AdError {

    static final String DOMAIN = "com.google.android.gms.ads";

    public LoadAdError(int code, @NonNull String message, @NonNull String domain) {
        super(code, message, domain);
    }

    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad to show.", DOMAIN);
    }

    @Nullable
    public ResponseInfo getResponseInfo() {
        return null;
    }
}
