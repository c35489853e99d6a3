/*
 * Tests the rate banner's restriction rules against real shared preferences and a proxied SDK
 * whose launch count and app version come from two mutable fields. The setter records what the
 * user did, the check compares the stored restriction time, the launches and the version against
 * the rule for that kind. restrictedHoursAgo backdates the stored time to stand for waiting. The
 * steps share state, so their order matters.
 */
package app.ralsanor

import app.di.component.PromoBannerModule
import app.display.SdkSettings
import banner.cache.Banner
import banner.cache.Slot
import banner.interactor.CanShowBannerUseCase
import com.gartavio.womancalendar.data.common.storage.SharedPreferencesStorage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class RateBannerRestrictionCheckUseCaseTest {
    /**
     * Reported by the proxy as getRetryCount; raising it stands for more app launches.
     */
    private var launches = 10
    /**
     * Reported by the proxy as getStatus; changing it stands for an app update.
     */
    private var appVersion = 7

    // The installation SDK (outside service): launch count and app version.
    private val sdk = Proxy.newProxyInstance(SdkSettings::class.java.classLoader, arrayOf(SdkSettings::class.java)) { _, m, _ ->
        when (m.name) { "getRetryCount" -> launches; "getStatus" -> appVersion; else -> error(m.name) }
    } as SdkSettings
    private val storage = SharedPreferencesStorage(RuntimeEnvironment.getApplication())
    private val module = PromoBannerModule()
    private val setter = module.provideSetRateRestrictionsUseCase(storage, sdk)
    private val check = module.provideRateBanner(storage, sdk, setter)
    private val param = CanShowBannerUseCase.Param(object : Banner {
        override val name = "Rate"
        override val slot = object : Slot { override val name = "A" }
        override val priority = 1
    }, null)

    private fun canShow() = runBlocking { check.execute(param) }
    private fun restrictedHoursAgo(hours: Long) =
        storage.setLong("rate_banner.restriction_time", System.currentTimeMillis() - hours * 3_600_000L)

    @Test
    fun rateBannerWaitsAccordingToTheLastRestriction() {
        // First check only starts the basic 8-hour wait.
        assertEquals(listOf(false, false), listOf(canShow(), canShow()))
        // Backdating exactly 8 hours is enough for the basic wait to pass.
        restrictedHoursAgo(8)
        assertEquals(true, canShow())

        // After a positive rating: 20 days or three more launches.
        setter.execute("POSITIVE_RATE", null)
        assertEquals(false, canShow())
        // Launches go from 10 to 13, three more than when the positive rating was recorded.
        launches += 3
        assertEquals(true, canShow())

        // After negative feedback: 40 days on the same app version, 20 after an update.
        setter.execute("NEGATIVE_FEEDBACK", null)
        // 30 days is past the 20-day wait but short of the 40-day one, so the same version stays
        // blocked.
        restrictedHoursAgo(30 * 24)
        assertEquals(false, canShow())
        // Version 7 to 8 counts as an update, so the 20-day rule applies and 30 days is enough.
        appVersion = 8
        assertEquals(true, canShow())
    }
}
