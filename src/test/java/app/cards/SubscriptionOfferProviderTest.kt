/*
 * Checks which yearly and monthly product ids SubscriptionOfferProvider picks as the user's
 * pricing group, a stored paid-traffic flag and the country change. The installation SDK is a
 * dynamic proxy that answers the country from a mutable field, 400 as the version code and 0 as
 * the last update, and throws for any other method. The profile holder always returns the same
 * user object, so changing incomeLevel on it changes every later offer. The split-test checker
 * turns on every test, and tracking drops all events. Each assertion depends on the state left by
 * the steps before it.
 */
package app.cards

import app.analytics5.AnalyticsEvent
import app.analytics5.AnalyticsListener
import app.common.StoryId
import app.content2.TrackEventUseCase
import app.display.SdkSettings
import app.dradario.DradarioHolder
import app.dradario.PricingGroup
import app.dradario.UserProfile
import app.installation.CountryCodeProvider
import app.installation.HoursSinceInstall
import app.paywall2.SubForGaPaidTrafficUseCase
import app.profile.interactor.GetUserUseCase
import app.splittest.SplitTestChecker
import com.gartavio.womancalendar.data.common.storage.SharedPreferencesStorage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class SubscriptionOfferProviderTest {
    private val user = UserProfile(StoryId.newId())
    /**
     * The proxy reads this field on every call, so assigning it changes the next offer.
     */
    private var country = "US"
    private val storage = SharedPreferencesStorage(RuntimeEnvironment.getApplication())

    // The installation SDK (outside service): country and a current app version.
    private val sdk = Proxy.newProxyInstance(SdkSettings::class.java.classLoader, arrayOf(SdkSettings::class.java)) { _, m, _ ->
        when (m.name) { "getName" -> country; "getVersionCode" -> 400; "getLastUpdated" -> 0L; else -> error(m.name) }
    } as SdkSettings
    private val holder = object : DradarioHolder {
        override fun getCurrent() = user
        override fun setCurrent(current: UserProfile?) {}
        override fun get() = user
    }
    private val track = TrackEventUseCase(object : AnalyticsListener {
        override fun onEvent(event: AnalyticsEvent) {}
    }, HoursSinceInstall(sdk))
    // The remote split-test service (outside): every test is switched on.
    private val splits = object : SplitTestChecker { override fun isEnabled(splitTestName: String) = true }
    private val provider = SubscriptionOfferProvider(
        GetUserUseCase(holder), CountryCodeProvider(sdk), SubForGaPaidTrafficUseCase(storage, track, splits, sdk),
    )

    /**
     * Runs the provider synchronously with a null parameter and pairs the yearly id with the
     * monthly id.
     */
    private fun offer() = provider.runSafe(null).blockingGet().let { it.productIdSubYear to it.productIdSubMonth }

    @Test
    fun productsFollowPricingGroupAndPaidTrafficCountry() {
        assertEquals("clover.premium.sub.1y.notrial.3_1" to "clover.premium.sub.1m.3", offer())
        // Changes the shared user object in place; the holder hands out this same object on every
        // call.
        user.incomeLevel = PricingGroup.RICH
        // The split test's default leaves the higher price off for a new user.
        assertEquals("clover.premium.sub.1y.notrial.4_1" to "clover.premium.sub.1m.4_1", offer())
        // A user already in the paid-traffic group, in a listed country, gets the higher price.
        storage.setBoolean("experiment.is_sub_for_ga_paid_traffic_available_2026q1", true)
        assertEquals("clover.premium.sub.1y.d40" to "clover.premium.sub.1m.d13", offer())
        // With the flag still set, switching to RU falls back to the rich group's products, so the
        // higher price depends on the country.
        country = "RU"
        assertEquals("clover.premium.sub.1y.notrial.4_1" to "clover.premium.sub.1m.4_1", offer())
    }
}
