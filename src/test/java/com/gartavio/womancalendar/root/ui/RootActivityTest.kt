package com.gartavio.womancalendar.root.ui

import app.content2.ActivateSessionUseCase
import app.promo.model.PromoBanner
import backend.BackendServer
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
            shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == FullscreenBannerActivity::class.java.name }
        }
        val promo = opened?.getSerializableExtra("param_promo_banner") as PromoBanner
        assertEquals("first_days_offer", promo.name)
        // The launch count (the installation records' retryCount) and the session's activation.
        assertEquals(1, component.getDataRepository().retryCount)
        assertTrue(component.getHealthRepository().hasKey(ActivateSessionUseCase.KEY_SESSION_ACTIVATED_AT))
        // Once launched, the slot's check hides it for the hour: the next start opens none.
        val check = component.getBannerVisibilityCheck()
        val shown = { runBlocking { check.executeForResult(CanShowBannerUseCase.Param(promo, DefaultSlotContext)) }.getOrThrow() }
        runUntil { !shown() }
        assertFalse(shown())
    }
}
