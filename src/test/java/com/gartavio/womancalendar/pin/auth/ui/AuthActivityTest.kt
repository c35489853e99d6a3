/*
 * Exercises PIN protection under Robolectric. The first test stores a profile with a PIN and
 * starts the launcher, then follows it to RootActivity and expects an AuthActivity start among
 * what RootActivity launches. The second opens AuthActivity directly and types a wrong PIN and
 * then the stored one. Both tests write the current profile through the app's own dependency
 * graph, so the screens read that same repository. A backend server is started for each test
 * instance and stopped after each test.
 */
package com.gartavio.womancalendar.pin.auth.ui

import android.app.Activity
import app.auth2.Reminder
import app.di2.AppComponent
import authmode.AuthMode
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import com.gartavio.womancalendar.pin.extras.PinInputView
import com.gartavio.womancalendar.root.ui.RootActivity
import host.waitFor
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.threeten.bp.LocalDateTime
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AuthActivityTest {

    /**
     * JUnit makes a new instance for every test, so each test gets its own server from
     * startForApp, and the After method stops it.
     */
    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theAppsStartAsksForTheStoredPinOverTheMainScreen() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val profiles = (app.dependencies as AppComponent).getProfileRepository()
        // A user who finished onboarding and set a PIN.
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now(); reminder = Reminder(1, "1234") }

        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        // The launcher's start of RootActivity is read from the application's shadow, not from an
        // activity's.
        val main = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(RootActivity::class.java.name, main?.component?.className)
        // Building RootActivity with the recorded intent replays the launch the launcher asked
        // for.
        Robolectric.buildActivity(RootActivity::class.java, main).setup()

        // The launch slot may open a placement of its own over the screen too.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(AuthActivity::class.java.name in started)
    }

    @Test
    fun aWrongPinIsRefusedAndTheStoredOneUnlocks() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val profiles = (app.dependencies as AppComponent).getProfileRepository()
        profiles.current = profiles.current.apply { reminder = Reminder(1, "1234") }

        val activity = Robolectric.buildActivity(
            AuthActivity::class.java,
            AuthActivity.createIntent(app, AuthMode.AUTH),
        ).setup().get()
        val pinInput = activity.findViewById<PinInputView>(R.id.pinInputView)

        "0000".forEach { pinInput.onDigitClick(it.digitToInt()) }
        // Two seconds of main-looper clock are advanced, so any work the view delays after the
        // fourth digit has run before the toast is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(app.getString(R.string.auth_pin_invalid), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        "1234".forEach { pinInput.onDigitClick(it.digitToInt()) }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(activity.isFinishing)
        // RESULT_OK is what the caller receives when the typed PIN matched.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
