// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by the registry): no ads
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public interface OnPaidEventListener {

    void onPaidEvent(@NonNull AdValue adValue);
}
