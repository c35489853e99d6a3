package app.analytics

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import app.analytics.event.ConversionEvent
import app.analytics2.a_2

class FirebaseTracker : AnalyticsTracker() {

    /**
     * Set only in start(); tracking before start() throws UninitializedPropertyAccessException.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun start() {
        firebaseAnalytics = a_2.a(Firebase)
    }

    override fun trackEvent(event: ConversionEvent) {
        firebaseAnalytics.a(event.name, null)
    }
}
