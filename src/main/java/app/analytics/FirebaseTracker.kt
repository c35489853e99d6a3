/*
 * Logs each conversion event to Firebase Analytics by name with no parameters. start must run
 * first, or trackEvent fails on the unset lateinit field.
 */
package app.analytics

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import app.analytics.event.ConversionEvent

class FirebaseTracker : AnalyticsTracker() {

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun start() {
        firebaseAnalytics = Firebase.analytics
    }

    override fun trackEvent(event: ConversionEvent) {
        firebaseAnalytics.a(event.name, null)
    }
}
