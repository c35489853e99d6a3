/*
 * Tests the subscriptions screen with a back end started per test instance. Both tests store an
 * onboarded profile, launch the activity, and wait for the feedback button to show as the sign
 * that loading has finished. The first checks the empty state and that tapping feedback starts a
 * chooser. The second stores a sign-in credential first and checks that no error toast appeared.
 */
package com.gartavio.womancalendar.settings.subscriptions.ui

import android.content.Intent
import android.view.View
import app.di2.AppComponent
import backend.BackendServer
import backend.saveSignInCredential
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.R
import host.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class SubscriptionsActivityTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun anUnpaidUserSeesNoSubscriptionsAndCanWriteToSupport() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        // A user who reached the settings has finished onboarding: there is a profile.
        val profiles = (app.dependencies as AppComponent).getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        // The app settings open it with a plain intent.
        val activity = Robolectric.buildActivity(SubscriptionsActivity::class.java, Intent(app, SubscriptionsActivity::class.java)).setup().get()

        // The loader hides the feedback button until the store's active subscriptions are read: none here.
        val feedback = waitFor { activity.findViewById<View>(R.id.btnFeedback).takeIf { it.visibility == View.VISIBLE } }!!
        // No subscription rows were added to the list container.
        assertEquals(0, activity.findViewById<android.view.ViewGroup>(R.id.scrollContainer).childCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llEmptyState).visibility)

        feedback.performClick()
        // The chooser may be started through either the activity or the application, so each poll
        // checks both shadows.
        val chooser = waitFor { shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
    }

    @Test
    fun aSignedInUsersSubscriptionsAreReadWithoutAnError() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val component = app.dependencies as AppComponent
        component.getProfileRepository().let { it.current = it.current.apply { timestamp = LocalDateTime.now() } }
        // saveSignInCredential writes into the health repository before launch, so the screen
        // loads as a signed-in user.
        saveSignInCredential(component.getHealthRepository())
        val activity = Robolectric.buildActivity(SubscriptionsActivity::class.java, Intent(app, SubscriptionsActivity::class.java)).setup().get()

        // The list comes from the back end's active entitlements; a failed read shows the error toast.
        waitFor { activity.findViewById<View>(R.id.btnFeedback).takeIf { it.visibility == View.VISIBLE } }!!
        // Compared with the latest toast text; when no toast was shown at all this is null, which
        // also passes.
        assertNotEquals(app.getString(R.string.default_error_msg), ShadowToast.getTextOfLatestToast())
        // With nothing active returned, the empty state shows just as it does for an unpaid user.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llEmptyState).visibility)
    }
}
