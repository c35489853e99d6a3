/*
 * Runs the all-stories screen against a local back end under Robolectric. The launcher runs first
 * so that the app's start-up chain completes. The activity's view tree is then polled until the
 * back end's category and story titles appear, and a click on one story must start the viewer
 * activity with that story's id.
 */
package com.gartavio.womancalendar.story.all.ui

import android.view.View
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import com.gartavio.womancalendar.story.view.viewer.ui.StoryViewerActivity
import host.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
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
class AllStoriesActivityTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun theBackEndsCategoriesAreListedAndAStoryOpensTheViewerOnIt() {
        val app = RuntimeEnvironment.getApplication()
        val profiles = ((app as WomanCalendarApp).dependencies as AppComponent).getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        // assertNotNull fails if waitFor gives back no started activity.
        assertNotNull(waitFor { shadowOf(app).nextStartedActivity })

        val activity = Robolectric.buildActivity(AllStoriesActivity::class.java).setup().get()
        // Each try idles the main looper for 50 ms so that queued loads and layouts can go on. It
        // then returns the first view whose text matches, or null to keep polling for up to 20000
        // ms.
        fun find(text: String) = waitFor(20_000) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            ArrayList<View>().apply {
                activity.window.decorView.findViewsWithText(this, text, View.FIND_VIEWS_WITH_TEXT)
            }.firstOrNull()
        }
        // Each category row shows its title above its stories.
        assertNotNull(find("Wellbeing"))
        assertNotNull(find("Sleep and your cycle"))

        var tile = find("Period basics")
        // The matched view is the title text, and its click is handled by an ancestor. The loop
        // climbs parents until it finds one with a listener, and it ends at null if none has one.
        while (tile != null && !tile.hasOnClickListeners()) tile = tile.parent as? View
        tile!!.performClick()

        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals(StoryViewerActivity::class.java.name, viewer.component?.className)
        assertEquals("4d733514-888b-57da-82cc-0536188606fc", viewer.getStringExtra("story_id"))
    }
}
