/*
 * Tracker whose start passes the application and a config built from key and a fixed endpoint to
 * f_2.a.n. It then forwards the user id from identification events, custom events and user
 * properties through m_2.Y, removing entries with null values from every map first.
 */
package app.analytics

import android.app.Application
import app.analytics.flags.f_2
import app.analytics.flags.h_2
import app.analytics.event.IdentificationEvent
import app.analytics5.AnalyticsEvent as CustomEvent
import tracking.FeatureToggleSource
import zf.m_2

class BrimeLioTracker(
    private val application: Application,
    private val key: String,
) : AnalyticsTracker() {

    /**
     * Drops entries whose value is null, so {a=1, b=null} becomes {a=1}. An empty map stays empty.
     */
    private fun withoutNulls(map: Map<String, Any?>): Map<String, Any> {
        return map.mapNotNull { entry ->
            entry.value?.let { value ->
                entry.key to value
            }
        }.toMap()
    }

    override fun start() {
        val config = h_2(key, "https://brimelio.example")
        f_2.a.n(application, config)
    }

    override fun trackScreen(event: IdentificationEvent) {
        // An event without a userId is skipped and nothing is sent.
        val title = event.userId ?: return
        m_2.Y.t(title)
    }

    override fun trackCustomEvent(event: CustomEvent) {
        m_2.Y.C(
            event.name,
            properties = withoutNulls(event.params)
        )
    }

    override fun trackUserProperties(userProperties: FeatureToggleSource) {
        m_2.Y.d(
            withoutNulls(userProperties.params)
        )
    }

    companion object
}
