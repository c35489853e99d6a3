/*
 * Sends ad revenue and two onboarding conversion events to the Adjust SDK. Before anything is
 * tracked, start must set Adjust up once: it picks sandbox or production and verbose or suppressed
 * logging from isDebug, sets the Facebook app id and registers the two listeners. Those listeners
 * push attribution updates and deferred deeplinks into BehaviorSubjects, and a subject replays its
 * latest value to each new subscriber. Custom events are ignored.
 */
package app.analytics

import android.app.Application
import android.net.Uri
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import app.analytics.event.ConversionEvent
import app.analytics.AdRevenueEvent as RevenueEvent
import app.analytics5.AnalyticsEvent as CustomEvent
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicBoolean

class AdjustTracker(
    private val appContext: Application,
    private val facebookAppId: String,
    private val isDebug: Boolean,
    private val adjustToken: String,
) : AnalyticsTracker() {

    /**
     * getAndSet checks the flag and sets it in one atomic step, so concurrent or repeated start
     * calls call initSdk only once.
     */
    private val initialized: AtomicBoolean = AtomicBoolean()

    /**
     * Holds the most recent attribution Adjust reported, and nothing until the first one arrives.
     */
    private val attributionSubject: BehaviorSubject<AdjustAttribution> = BehaviorSubject.create()
    private val deeplinkSubject: BehaviorSubject<Uri> = BehaviorSubject.create()

    private fun onAttributionChanged(attribution: AdjustAttribution) {
        attributionSubject.onNext(attribution)
    }

    private fun onDeferredDeeplink(uri: Uri?): Boolean {
        // Emit for any relevant logic
        deeplinkSubject.onNext(uri!!)
        // Return false because we don't want to launch any deeplinks
        return false
    }

    override fun start() {
        if (!initialized.getAndSet(true)) {
            val environment = if (isDebug) {
                AdjustConfig.ENVIRONMENT_SANDBOX
            } else {
                AdjustConfig.ENVIRONMENT_PRODUCTION
            }

            val config = AdjustConfig(appContext, adjustToken, environment)

            config.setLogLevel(
                if (isDebug) {
                    LogLevel.VERBOSE
                } else {
                    LogLevel.SUPPRESS
                }
            )

            config.setFbAppId(facebookAppId)

            config.setOnAttributionChangedListener { attribution ->
                onAttributionChanged(attribution)
            }
            config.setOnDeferredDeeplinkResponseListener { uri ->
                onDeferredDeeplink(uri)
            }

            Adjust.initSdk(config)
        }
    }

    override fun trackAdRevenue(event: RevenueEvent) {
        // The revenue is divided by a million, so 1_500_000 micros becomes 1.5 in the event's
        // currency.
        val revenue = AdjustAdRevenue("admob_sdk")

        // The event carries the revenue in micros
        revenue.setRevenue(event.valueMicros / 1_000_000.0, event.currencyCode)

        // The network is set only when the event supplies one, and is left unset otherwise.
        event.adNetwork?.let { adNetwork ->
            revenue.setAdRevenueNetwork(adNetwork)
        }

        Adjust.trackAdRevenue(revenue)
    }

    override fun trackEvent(event: ConversionEvent) {
        try {
            // Only these two names are mapped to Adjust event tokens, and every other conversion
            // event is dropped. Any Throwable is printed and swallowed, so a failure here never
            // reaches the caller.
            when (event.name) {
                "cl_onboarding_completed_all" -> {
                    Adjust.trackEvent(AdjustEvent("ONBOARDING_ALL_EVENT_TOKEN"))
                }
                "cl_onboarding_completed_above18" -> {
                    Adjust.trackEvent(AdjustEvent("ONBOARDING_ABOVE18_EVENT_TOKEN"))
                }
                else -> {
                    // no-op
                }
            }
        } catch (swallow: Throwable) {
            swallow.printStackTrace()
        }
    }

    /**
     * Custom events are intentionally not forwarded to Adjust.
     */
    override fun trackCustomEvent(event: CustomEvent) {}

    companion object
}
