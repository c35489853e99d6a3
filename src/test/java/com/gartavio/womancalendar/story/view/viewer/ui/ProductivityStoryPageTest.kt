/*
 * Lets the launcher's start-up chain run and seeds three cycles. It then opens the story viewer
 * with viewer type LannoZo on a fixed story id, and waits for the productivity calendar page's
 * title text. Unlike the other viewer tests, it leaves choreographer frames running.
 */
package com.gartavio.womancalendar.story.view.viewer.ui

import android.view.View
import app.common.StoryId
import app.cycle3.Cycle
import app.cycle3.IntegerList
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import host.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ProductivityStoryPageTest {

    /**
     * A new local server is started per test and is stopped in stopBackend, together with the
     * viewer.
     */
    private val backend = BackendServer.startForApp()

    private var viewer: ActivityController<StoryViewerActivity>? = null

    @After
    fun stopBackend() {
        backend.stop()
        viewer?.pause()?.stop()?.destroy()
    }

    @Test
    fun theProductivityViewerShowsTheMonthsCalendarPage() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as WomanCalendarApp).dependencies as AppComponent
        val profiles = component.getProfileRepository()
        // Reassigns the changed profile through the repository, so its timestamp is now before the
        // launcher starts.
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        assertNotNull(waitFor { shadowOf(app).nextStartedActivity })
        // The latest period started nine days ago. For it = 0, 1 and 2, the starts are 56, 28 and
        // 0 days before it, and each period lasts five days.
        val lastStart = LocalDate.now().minusDays(9)
        runBlocking {
            component.getCycleRepository().insertAll((0..2).map {
                val periodStart = lastStart.minusDays(28L * (2 - it))
                Cycle(-1, periodStart, periodStart.plusDays(4), IntegerList())
            })
        }
        // The viewer type is passed by name, leaving the intent's other parameters at their
        // defaults. The controller is kept so that teardown can close the viewer.
        val activity = Robolectric.buildActivity(
            StoryViewerActivity::class.java,
            StoryViewerActivity.createIntent(
                app,
                StoryId.parse("4d733514-888b-57da-82cc-0536188606fc")!!,
                LocalDate.now(),
                viewerType = ViewerType.LannoZo,
            ),
        ).also { viewer = it }.setup().get()

        // The viewer's only page is the productivity calendar story; its presenter loads the
        // month and the page titles it.
        assertNotNull(waitFor(20_000) {
            // Each try idles the main looper for 50 ms so that the presenter's load can post its
            // result.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            ArrayList<View>().apply {
                // findViewsWithText matches contained text regardless of case, so whatever follows
                // the colon does not matter.
                activity.window.decorView.findViewsWithText(this, "Productivity calendar story:", View.FIND_VIEWS_WITH_TEXT)
            }.firstOrNull()
        })
    }
}
