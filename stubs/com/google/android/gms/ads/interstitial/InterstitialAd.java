// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by the registry): no ads
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

/** A full-screen ad. A load never finds one: the callback always hears a no-fill failure. */
public abstract class InterstitialAd {

    /**
     * Unlike the library, which requests an ad, this stub never loads one: the callback always
     * gets a no-fill error, posted to the main thread.
     */
    public static void load(
            @NonNull Context context,
            @NonNull String adUnitId,
            @NonNull AdRequest adRequest,
            @NonNull InterstitialAdLoadCallback loadCallback) {
        LoadAdError noFill = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad to show.", "com.google.android.gms.ads");
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(noFill));
    }

    @NonNull
    public abstract ResponseInfo getResponseInfo();

    @Nullable
    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback);

    public abstract void setOnPaidEventListener(@Nullable OnPaidEventListener listener);

    public abstract void show(@NonNull Activity activity);
}
