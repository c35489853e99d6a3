// Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android, not served by the registry)
package com.adjust.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Adjust without its servers: events and revenue are written to the log (when the log level
 * allows), no adid or ad id is ever issued, and the attribution has no fields set.
 */
public final class Adjust {

    private static final String TAG = "Adjust";

    private static volatile AdjustConfig config;

    private Adjust() {
    }

    public static void initSdk(AdjustConfig adjustConfig) {
        config = adjustConfig;
        log("started in " + adjustConfig.environment);
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void trackEvent(AdjustEvent event) {
        log("event " + event.getEventToken());
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        log("ad revenue " + adRevenue.getRevenue() + " " + adRevenue.getCurrency()
                + " from " + adRevenue.getSource() + " (" + adRevenue.getAdRevenueNetwork() + ")");
    }

    /** The SDK is enabled once started. */
    public static void isEnabled(Context context, OnIsEnabledListener listener) {
        listener.onIsEnabledRead(config != null);
    }

    public static void getAttribution(OnAttributionReadListener listener) {
        listener.onAttributionRead(new AdjustAttribution());
    }

    /** No server has issued an adid. */
    public static void getAdid(OnAdidReadListener listener) {
        listener.onAdidRead(null);
    }

    /** No Google advertising id is read. */
    public static void getGoogleAdId(Context context, OnGoogleAdIdReadListener listener) {
        listener.onGoogleAdIdRead(null);
    }

    private static void log(String message) {
        AdjustConfig current = config;
        if (current != null && current.logLevel == LogLevel.VERBOSE) {
            Log.v(TAG, message);
        }
    }
}
