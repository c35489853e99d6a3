/*
 * Opens the holiday sale paywall with a RootActivity intent as the screen to go on to. It checks
 * that, with no sale running, the activity finishes by itself, stores no
 * holiday_offer_shown_date_time, starts no next activity and grants no subscription.
 */
package com.gartavio.womancalendar.paywall.holiday.ui

import android.content.Intent
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.root.ui.RootActivity
import host.waitFor
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class HolidayPayWallActivityTest {

    private val server = BackendServer.startForApp()

    @After
    fun stopBackend() = server.stop()

    @Test
    fun withNoHolidaySaleRunningTheSalePaywallClosesAtOnceAndMarksNoOfferShown() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val component = app.dependencies as AppComponent
        val profiles = component.getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }

        // The sale banner opens the paywall; every holiday campaign has ended, so the offer falls
        // back to the past Christmas one.
        val intent = HolidayPayWallActivity.createIntent(app, Intent(app, RootActivity::class.java), "Holiday")
        // The RootActivity intent passed here is what the checks below expect never to be started.
        val controller = Robolectric.buildActivity(HolidayPayWallActivity::class.java, intent).setup()
        val activity = controller.get()

        // takeIf turns false into null so the wait keeps polling until the activity finishes; the
        // == true check makes a timeout fail the assertion.
        assertTrue(waitFor { activity.isFinishing.takeIf { it } } == true)
        // Closing skips marking the offer shown and leaves without the next screen.
        assertFalse(component.getHealthRepository().hasKey("holiday_offer_shown_date_time"))
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(profiles.current.hasUsableSubscription)
        // The activity is driven through pause, stop and destroy inside the test, before @After
        // stops the server.
        controller.pause().stop().destroy()
    }
}
