package app.almeren

import app.analytics5.UserPropertiesEvent

/**
 * The feature toggles as user properties; a toggle with no value is sent as null.
 */
class DebugFeatureToggles(featureToggles: Map<String, String?>) : UserPropertiesEvent() {

    init {
        addRawParams(featureToggles)
    }
}
