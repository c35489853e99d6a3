package security

import analytics.AnalyticsEvent

/**
 * Subclasses get the "Type" parameter before their own init blocks run.
 */
open class AuthEntry(name: String, type: Int) : AnalyticsEvent(name) {

    init {
        // type 2 is the fingerprint lock, anything else is a code
        putParam("Type", if (type == 2) "Fingerprint" else "Code")
    }
}
