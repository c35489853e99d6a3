/*
 * Opens the root screen for a user with an onboarding timestamp and no subscription, and waits for
 * the upgrade view to become visible. It checks the title shows the unlock-pro text, then taps the
 * view and expects the review paywall to start. Intents already started on the application are
 * drained before the tap, so the next one must come from it.
 */
package com.gartavio.womancalendar.upgrade.ui

import android.view.View
import android.widget.TextView
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.paywall.review.ui.ReviewPayWallActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import host.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class UpgradeViewTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aFreeUsersUpgradeButtonOnTheMainTabOpensThePaywall() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val profiles = (app.dependencies as AppComponent).getProfileRepository()
        // A user who finished onboarding, without a subscription.
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()

        // Polled until the view exists and is VISIBLE. With no subscription on the profile, the
        // view is expected to be shown.
        val view = waitFor { activity.findViewById<UpgradeView>(R.id.vUpgrade)?.takeIf { it.visibility == View.VISIBLE } }
        val title = view!!.findViewById<TextView>(R.id.txtTitle)
        assertEquals(View.VISIBLE, title.visibility)
        assertEquals(app.getString(R.string.paywall_unlock_pro_version), title.text.toString())

        // Each call pops one queued intent, so the loop ends with the queue empty and only the
        // tap's start is left to read.
        while (shadowOf(app).nextStartedActivity != null) { }
        // The tap lands on the button's inflated root.
        (title.parent as View).performClick()
        // The start may come after the click returns, so the queue is polled rather than read
        // once.
        val payWall = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(ReviewPayWallActivity::class.java.name, payWall?.component?.className)
    }
}
