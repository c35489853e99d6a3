package com.gartavio.womancalendar.conception.ui

import android.view.View
import app.analytics.conception.ConceptionSource
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import host.waitFor
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDateTime
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ConceptionContentActivityTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theStoryRowShowsTheConceptionStories() {
        val app = RuntimeEnvironment.getApplication()
        val profiles = ((app as WomanCalendarApp).dependencies as AppComponent).getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        // The launcher's start-up chain signs the user in, so the row can fetch its stories by uuid.
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        assertNotNull(waitFor { shadowOf(app).nextStartedActivity })

        val activity = Robolectric.buildActivity(
            ConceptionContentActivity::class.java,
            ConceptionContentActivity.createIntent(app, ConceptionSource.CARD),
        ).setup().get()
        val row = activity.findViewById<View>(R.id.storiesList)
        val tile = waitFor(20_000) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            ArrayList<View>().apply { row.findViewsWithText(this, "Conception story 1", View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()
        }
        assertNotNull(tile)
    }
}
