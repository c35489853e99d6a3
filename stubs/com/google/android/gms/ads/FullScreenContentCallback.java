// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by the registry): no ads
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/** Callbacks of a full-screen ad being shown; each does nothing unless overridden. */
public abstract class FullScreenContentCallback {

    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
