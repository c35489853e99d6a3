// Stand-in for the Facebook SDK's attribution identifiers (com.facebook.android:facebook-core, not served by the registry)
package com.facebook.internal;

import android.content.Context;

/**
 * Ids for install attribution. Without the Facebook app and its attribution provider on the device
 * there is no attribution id, and this stand-in reads no advertising id either: both stay null.
 */
public final class AttributionIdentifiers {

    private final String attributionId;
    private final String androidAdvertiserId;

    private AttributionIdentifiers(String attributionId, String androidAdvertiserId) {
        this.attributionId = attributionId;
        this.androidAdvertiserId = androidAdvertiserId;
    }

    public static AttributionIdentifiers getAttributionIdentifiers(Context context) {
        return new AttributionIdentifiers(null, null);
    }

    public String getAttributionId() {
        return attributionId;
    }

    public String getAndroidAdvertiserId() {
        return androidAdvertiserId;
    }
}
