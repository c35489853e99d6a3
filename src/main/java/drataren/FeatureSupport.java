package drataren;

import drataren.internal.WebFeatureFlags;

/**
 * Utility class used to detect whether a particular feature is supported by the underlying WebView.
 */
public class FeatureSupport {

    /**
     * Returns whether a feature is supported by the WebView.
     */
    public static boolean isSupported(String feature) {
        // Only looks the name up in WebFeatureFlags. Nothing is cached here.
        return WebFeatureFlags.isSupported(feature);
    }
}
