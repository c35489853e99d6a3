/*
 * Copies every given toggle pair into this user-properties event.
 */
package featuretoggle

import app.analytics5.UserPropertiesEvent

class FeatureToggles(featureToggles: Map<String, String>) : UserPropertiesEvent() {

    init {
        putAll(featureToggles)
    }
}
