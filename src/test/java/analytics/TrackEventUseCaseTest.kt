package analytics

import app.analytics.AnalyticsTracker
import app.analytics.core.AnalyticsService
import app.analytics.event.LogEvent
import app.analytics.event.UserPropertiesEvent
import app.di2.AnalyticsModule
import app.display.SdkSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import subscription.PurchaseStore
import java.util.Locale

class TrackEventUseCaseTest {

    private val sent = mutableListOf<Pair<String, Any>>()

    // Stands in for the outside analytics back end: records what it is handed.
    private val tracker = object : AnalyticsTracker() {
        override fun trackCustomEvent(event: app.analytics5.AnalyticsEvent) { sent += "custom" to event }
        override fun trackUserProperties(userProperties: tracking.FeatureToggleSource) { sent += "properties" to userProperties }
    }

    // The installation SDK (outside service): installed five and a half hours ago.
    private val sdkSettings = java.lang.reflect.Proxy.newProxyInstance(
        SdkSettings::class.java.classLoader, arrayOf(SdkSettings::class.java)
    ) { _, method, _ ->
        check(method.name == "getLastUpdated")
        System.currentTimeMillis() - 330 * 60_000L
    } as SdkSettings

    @Test
    fun launcherEventsReachTheTrackerWithInstallHoursAndLocale() {
        val module = AnalyticsModule()
        val useCase = module.provideTrackEventUseCase(AnalyticsService(listOf(tracker)), module.provideEventSender(sdkSettings))
        val saved = Locale.getDefault()
        Locale.setDefault(Locale("ru", "RU"))

        // As the launcher sends user properties: no install hours or locale are added.
        val properties = UserPropertiesEvent.builder().withPurchaseStore(PurchaseStore.GOOGLE_PLAY).build()
        useCase.track(properties)
        // As the launcher logs a failed start.
        val log = LogEvent("LauncherPresenter", IllegalStateException("boom"))
        useCase.track(log)
        Locale.setDefault(saved)

        assertEquals(listOf("properties" to properties, "custom" to log), sent)
        assertEquals("Google Play", properties.properties["Purchase Store"])
        assertNull(properties.properties["Hours Since Installation"])
        assertNull(properties.properties["Locale"])
        assertEquals(5, log.properties["Hours Since Installation"])
        assertEquals("ru_RU", log.properties["Locale"])
        assertEquals("LauncherPresenter \nboom", log.properties["throwable message"])
    }
}
