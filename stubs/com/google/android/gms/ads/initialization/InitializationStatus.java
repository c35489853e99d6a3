// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by the registry): no ads
package com.google.android.gms.ads.initialization;

import androidx.annotation.NonNull;
import java.util.Map;

/** The state of each ad adapter after initialisation, by adapter class name. */
public final class InitializationStatus {

    @NonNull
    private final Map<String, Object> adapterStatusMap;

    public InitializationStatus(@NonNull Map<String, Object> adapterStatusMap) {
        this.adapterStatusMap = adapterStatusMap;
    }

    @NonNull
    public Map<String, Object> getAdapterStatusMap() {
        return adapterStatusMap;
    }
}
