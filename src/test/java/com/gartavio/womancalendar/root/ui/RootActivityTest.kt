/*
 * Checks how promo banners behave at app start. The first test starts RootActivity for a user
 * onboarded two days ago and expects the fullscreen banner to open with the first_days_offer
 * promo, the launch to be counted, the session marked active, and the same promo check to turn
 * false afterwards. The second test calls the promo visibility check directly for a slot O server
 * promo two days after onboarding and expects it to be hidden.
 */
package com.gartavio.womancalendar.root.ui

import app.content2.ActivateSessionUseCase
import app.di2.AppComponent
import app.paywall2.PaywallPlacement
import app.promo.model.PromoBanner
import backend.BackendServer
import banner.check.CanShowPromoBannerUseCaseImpl
import banner.interactor.CanShowBannerUseCase
import banners.virtual.DefaultSlotContext
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.banners.fullscreen.ui.FullscreenBannerActivity
import host.fetchPromosOnboardedDaysAgo
import host.runUntil
import host.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class RootActivityTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theMainScreensStartOpensTheLaunchSlotsPromoAndCountsTheLaunch() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        // Day 2 of the user: the server's first-days offer (slot G) applies.
        val component = fetchPromosOnboardedDaysAgo(2)

        Robolectric.buildActivity(RootActivity::class.java).setup()

        val opened = waitFor {
            // Each nextStartedActivity call removes one intent, so activities started before the
            // banner are passed over until the banner's intent comes up.
            shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == FullscreenBannerActivity::class.java.name }
        }
        // The promo is carried as a Serializable extra under param_promo_banner.
        val promo = opened?.getSerializableExtra("param_promo_banner") as PromoBanner
        assertEquals("first_days_offer", promo.name)
        // The launch count (the installation records' retryCount) and the session's activation.
        assertEquals(1, component.getDataRepository().retryCount)
        assertTrue(component.getHealthRepository().hasKey(ActivateSessionUseCase.KEY_SESSION_ACTIVATED_AT))
        // Once launched, the slot's check hides it for the hour: the next start opens none.
        val check = component.getBannerVisibilityCheck()
        // Runs the suspend check to completion on this thread and unwraps its result, so a failed
        // check throws instead of returning false.
        val shown = { runBlocking { check.executeForResult(CanShowBannerUseCase.Param(promo, DefaultSlotContext)) }.getOrThrow() }
        // runUntil is given the same check, so the assertion below sees the promo already hidden.
        runUntil { !shown() }
        assertFalse(shown())
    }

    @Test
    fun theSlotOPromoCheckHidesAServerPromoUntilSixtyDaysAfterOnboarding() {
        val component = (RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent
        val profiles = component.getProfileRepository()
        // apply changes the current profile in place, and assigning it back sends it through the
        // property's setter; the onboarding time becomes two days ago.
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now().minusDays(2) }
        val check = CanShowPromoBannerUseCaseImpl(
            component.getDayUseCase(), component.getDaysSinceOnBoardingUseCase(), component.getHealthRepository()
        )
        // A server promo carries its slot as a PaywallPlacement, as the banner mapper reads it.
        val promo = PromoBanner("offer", PaywallPlacement.O, 1, "", "", emptyMap<String, Any>(), null, premium = true)
        // Two days is under the sixty days in the test's name, so the check must answer false.
        assertFalse(runBlocking { check.executeForResult(CanShowBannerUseCase.Param(promo, DefaultSlotContext)) }.getOrThrow())
    }
}
