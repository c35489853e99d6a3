// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by the registry): no ads
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/** A request for an ad; it carries no targeting. */
public class AdRequest {

    /** The error code of a request that found no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(@NonNull Builder builder) {
    }

    public static class Builder {

        public Builder() {
        }

        @NonNull
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
