/*
 * Checks that four widget stories cached for today each render their own page in the story viewer.
 * The launcher runs first and the data repository is then stopped. Three cycles are seeded, and
 * four free remote widgets are written to the file cache under the day-info source for today. The
 * viewer opens with frames paused, and its pager must hold exactly four pages. Each page is then
 * selected in turn, its fragment found by class, and one text from its view checked.
 */
package com.gartavio.womancalendar.story.view.viewer.ui

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.billing.DayPosition
import app.billing.StorySource
import app.common.StoryId
import app.cycle3.Cycle
import app.cycle3.IntegerList
import app.di2.AppComponent
import app.story.conception.TelsaFenFragment
import app.story.due.DueDateStoryFragment
import app.story.view.NoCyclesStoryFragment
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.data.api.story.Story
import com.gartavio.womancalendar.data.story.StoryFileCache
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import host.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import story.sexdrive.view.SexDriveFragment
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WidgetStoryPagesTest {

    /**
     * A local server is started per test instance and stopped after each test, when the viewer is
     * closed and frames are unpaused.
     */
    private val backend = BackendServer.startForApp()

    private var viewer: ActivityController<StoryViewerActivity>? = null

    @After
    fun stopBackend() {
        backend.stop()
        viewer?.pause()?.stop()?.destroy()
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun theDaysWidgetPagesEachShowTheirStory() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as WomanCalendarApp).dependencies as AppComponent
        val profiles = component.getProfileRepository()
        // A profile in a limited stage, on an install first started at this version, is in the
        // chance-and-due-date experiment that the due-date story needs.
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now(); stage = 2 }
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        assertNotNull(waitFor { shadowOf(app).nextStartedActivity })
        // Stopped once the launcher has started its next activity, and before the cycles and the
        // cached stories are written.
        component.getDataRepository().stop()
        // Three 28-day cycles; the last one started 9 days ago.
        val lastStart = LocalDate.now().minusDays(9)
        runBlocking {
            // For it = 0, 1 and 2, the period starts are 56, 28 and 0 days before lastStart, and
            // each lasts five days, to start plus 4.
            component.getCycleRepository().insertAll((0..2).map {
                val periodStart = lastStart.minusDays(28L * (2 - it))
                Cycle(-1, periodStart, periodStart.plusDays(4), IntegerList())
            })
        }
        // Today's day-info stories as the feed caches them: four free widgets.
        StoryFileCache(app).saveStories(
            listOf("pregnancy_chance", "due_date", "sex_drive", "no_cycles").map { Story.RemoteWidget(it, true) },
            StorySource.DAYINFO,
            DayPosition.TODAY,
        )

        // Frames stay paused until teardown unpauses them.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(
            StoryViewerActivity::class.java,
            StoryViewerActivity.createIntent(app, StoryId.parse("4d733514-888b-57da-82cc-0536188606fc")!!, LocalDate.now()),
        ).also { viewer = it }.setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        // The count must reach exactly four, one page for each cached widget. The page positions
        // below follow the order in which the widgets were saved.
        assertNotNull(waitFor(20_000) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            pager.adapter?.itemCount?.takeIf { it == 4 }
        })

        // Selects a page without smooth scrolling, then polls until a fragment of the given class
        // has a view. The first match by class is taken, so each class is expected only once.
        fun pageView(position: Int, page: Class<out Fragment>): View? {
            pager.setCurrentItem(position, false)
            return waitFor(20_000) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
                activity.supportFragmentManager.fragments.firstOrNull { page.isInstance(it) }?.view
            }
        }
        // A local extension that polls one page's view tree for a view whose text contains the
        // given string, regardless of case.
        fun View.waitForText(text: String) = waitFor(20_000) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            ArrayList<View>().apply { findViewsWithText(this, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()
        }

        // Day 10 of 28: a low chance of conception and a low sex drive.
        assertNotNull(pageView(0, TelsaFenFragment::class.java)!!
            .waitForText(app.getString(R.string.day_info_pregnacy_chance_conception_low)))
        // The due date is 280 days after the last period started, shown between its neighbours.
        val dueDate = lastStart.plusDays(280)
        // Worked example: lastStart is 9 days before today, so the due date lands 271 days after
        // today.
        val dueDatePage = pageView(1, DueDateStoryFragment::class.java)!!
        // tvDay stays empty until the page binds its date, so the test waits for text before
        // comparing.
        assertNotNull(waitFor(20_000) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            dueDatePage.findViewById<TextView>(R.id.tvDay).text.takeIf { it.isNotEmpty() }
        })
        // Only the day of the month is compared, for example "15" for a due date on the 15th, so
        // month and year go unchecked.
        assertEquals("${dueDate.dayOfMonth}", dueDatePage.findViewById<TextView>(R.id.tvDay).text.toString())
        assertNotNull(pageView(2, SexDriveFragment::class.java)!!
            .waitForText(app.getString(R.string.day_info_sex_drive_low)))
        // The last cached widget, no_cycles, is page 3.
        assertNotNull(pageView(3, NoCyclesStoryFragment::class.java)!!
            .waitForText(app.getString(R.string.day_info_no_cycles_story_calendar)))
    }
}
