/*
 * Checks the conception content screen in two ways. Its story row shows a tile titled "Conception
 * story 1". Its first topic button starts the story viewer with a fixed story id, and the slide
 * text of that story then appears. Both tests go through openConceptionContent, which first runs
 * the launcher and waits for it to start a next activity, then builds the content screen with the
 * card source. Each poll idles the main looper for 50 ms so posted work can run.
 */
package com.gartavio.womancalendar.conception.ui

import android.view.View
import app.analytics.conception.ConceptionSource
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.R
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
class ConceptionContentActivityTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theStoryRowShowsTheConceptionStories() {
        val activity = openConceptionContent()
        val row = activity.findViewById<View>(R.id.storiesList)
        val tile = waitFor(20_000) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            // findViewsWithText fills the list with views whose text contains the string, ignoring
            // case; firstOrNull yields null until one exists, so the wait continues.
            ArrayList<View>().apply { row.findViewsWithText(this, "Conception story 1", View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()
        }
        assertNotNull(tile)
    }

    @Test
    fun theFirstTopicButtonOpensTheViewerOnItsStory() {
        val app = RuntimeEnvironment.getApplication()
        val activity = openConceptionContent()
        // Drains every activity start queued so far, such as the launcher's, because each read
        // removes one; the next start read is then the one the click makes.
        while (shadowOf(app).nextStartedActivity != null) { }
        activity.findViewById<View>(R.id.firstStory).performClick()

        val intent = waitFor { shadowOf(app).nextStartedActivity }!!
        assertEquals(StoryViewerActivity::class.java.name, intent.component?.className)
        // The story_id extra must carry the uuid of the story behind the first topic.
        assertEquals("76277a06-aafa-4602-8c98-97139a1a0fc4", intent.getStringExtra("story_id"))
        // The viewer fetches that story by uuid from the back end and shows its slide.
        val viewer = Robolectric.buildActivity(StoryViewerActivity::class.java, intent).setup().get()
        val slide = waitFor(20_000) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            ArrayList<View>().apply {
                // The whole window's view tree is searched, so the slide is found wherever the
                // viewer places it.
                viewer.window.decorView.findViewsWithText(this, "Conception topic 1.", View.FIND_VIEWS_WITH_TEXT)
            }.firstOrNull()
        }
        assertNotNull(slide)
    }

    private fun openConceptionContent(): ConceptionContentActivity {
        val app = RuntimeEnvironment.getApplication()
        val profiles = ((app as WomanCalendarApp).dependencies as AppComponent).getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        // The launcher's start-up chain signs the user in, so the stories can be fetched by uuid.
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        // The launcher must start some next activity before the test goes on, which shows that its
        // start-up chain has run.
        assertNotNull(waitFor { shadowOf(app).nextStartedActivity })

        return Robolectric.buildActivity(
            ConceptionContentActivity::class.java,
            ConceptionContentActivity.createIntent(app, ConceptionSource.CARD),
        ).setup().get()
    }
}
