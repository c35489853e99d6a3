/*
 * Checks PersonalOfferAvailable and MarkPersonalOfferShownUseCase against a shared
 * SharedPreferencesStorage. Marking the offer as shown hides it for a twelve-hour window and
 * counts the shows. On the second show, it invalidates the banner cached in slot H. The user comes
 * from a DradarioHolder whose getters return the same profile object, so a test can change that
 * profile's subscriptions directly.
 */
package app.offer

import app.analytics.placement.PaywallCategory
import app.common.StoryId
import app.dradario.Benefit
import app.dradario.BenefitCategory
import app.dradario.DradarioHolder
import app.dradario.UserProfile
import app.profile.interactor.GetUserUseCase
import banner.cache.Banner
import banner.cache.BannerCache
import banner.cache.BannerVisibility
import banner.cache.Slot
import banner.check.BannerCacheInvalidator
import com.gartavio.womancalendar.data.common.storage.SharedPreferencesStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class PersonalOfferAvailableTest {

    private val storage = SharedPreferencesStorage(RuntimeEnvironment.getApplication())
    private val profile = UserProfile(StoryId.newId())
    private val getUser = GetUserUseCase(object : DradarioHolder {
        override fun getCurrent() = profile
        override fun setCurrent(current: UserProfile) {}
        override fun get() = profile
    })

    @Test
    fun shownOfferIsPostponedTwelveHoursAndSecondShowInvalidatesSlotH() {
        val cache = BannerCache()
        val banner = object : Banner {
            override val name = "personal"
            override val slot: Slot = PaywallCategory.H
            override val priority = 1
        }
        // A visible banner cached for slot H under key "s", watched through the invalidator handed
        // to the mark-shown use case.
        cache.store(PaywallCategory.H, "s", banner, BannerVisibility.VISIBLE)
        val available = PersonalOfferAvailable(storage, getUser)
        val markShown = MarkPersonalOfferShownUseCase(storage, BannerCacheInvalidator(cache))
        // Nothing shown yet and no subscription, so the offer is available.
        assertTrue(available.executeRaw(null))

        markShown.executeRaw(null)
        assertFalse(available.executeRaw(null))
        // One show hides the offer but leaves the cached banner valid.
        assertTrue(cache.findValid(PaywallCategory.H, "s")!!.isValid)

        markShown.executeRaw(null)
        // The second show raises the stored count to 2 and invalidates slot H's entry.
        assertEquals(2, storage.getInt("personal_offer_shown_count", 0))
        assertFalse(cache.findValid(PaywallCategory.H, "s")!!.isValid)

        // Moving the stored show time back: 13 h ago is past the window, while 11 h 59 min ago is
        // still inside it.
        storage.setDateTime("personal_offer_shown_date_time", LocalDateTime.now().minusHours(13))
        assertTrue(available.executeRaw(null))
        storage.setDateTime("personal_offer_shown_date_time", LocalDateTime.now().minusHours(11).minusMinutes(59))
        assertFalse(available.executeRaw(null))
    }

    @Test
    fun activeSubscriptionHidesTheOffer() {
        // Mutates the shared profile; with an app subscription the offer is unavailable no matter
        // how often it was shown.
        profile.subscriptions = listOf(Benefit.app)
        assertFalse(PersonalOfferAvailable(storage, getUser).executeRaw(null))
    }
}
