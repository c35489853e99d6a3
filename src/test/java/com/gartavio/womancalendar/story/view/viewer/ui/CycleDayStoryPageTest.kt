package com.gartavio.womancalendar.story.view.viewer.ui

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.billing.DynamicStoryParam
import app.billing.StorySource
import app.common.StoryId
import app.cycle3.Cycle
import app.cycle3.IntegerList
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.R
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CycleDayStoryPageTest {

    private val backend = BackendServer.startForApp()

    private var viewer: ActivityController<StoryViewerActivity>? = null

    @After
    fun stopBackend() {
        backend.stop()
        viewer?.pause()?.stop()?.destroy()
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun theViewersCycleDayPageShowsTheDayThenItsPhase() {
        val activity = openViewer()

        // The back end's cycle_day widget is the day's last story: the pager's last page is the
        // cycle-day story, whose first item tells today's cycle day (day 10).
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        assertNotNull(waitFor(20_000) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            pager.adapter?.itemCount?.takeIf { it > 0 }
        })
        pager.setCurrentItem(pager.adapter!!.itemCount - 1, false)
        assertNotNull(waitForText(activity, "Day info header cycle day: 10"))

        // A tap on the page's right half moves the story on to its second item: the cycle phase.
        val page = activity.supportFragmentManager.fragments
            .filterIsInstance<app.story.cycle.NorsaVanFragment>().single().requireView()
        val now = SystemClock.uptimeMillis()
        val x = page.width * 0.75f
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 100f, 0))
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 100f, 0))
        assertNotNull(waitForText(activity, "Cycle phase"))
        // Day 10 of a 28-day cycle with a 5-day period lies before the fertile window (from day 11):
        // a low follicular day, told as a low chance.
        assertNotNull(waitForText(activity, "Cycle phase follicular low chance"))
    }

    private fun waitForText(activity: StoryViewerActivity, text: String) = waitFor(20_000) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        ArrayList<View>().apply {
            activity.window.decorView.findViewsWithText(this, text, View.FIND_VIEWS_WITH_TEXT)
        }.firstOrNull()
    }

    private fun openViewer(): StoryViewerActivity {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as WomanCalendarApp).dependencies as AppComponent
        val profiles = component.getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        assertNotNull(waitFor { shadowOf(app).nextStartedActivity })
        // Three 28-day cycles with 5-day periods; the last one started 9 days ago: today is day 10.
        val lastStart = LocalDate.now().minusDays(9)
        runBlocking {
            component.getCycleRepository().insertAll((0..2).map {
                val periodStart = lastStart.minusDays(28L * (2 - it))
                Cycle(-1, periodStart, periodStart.plusDays(4), IntegerList())
            })
            component.getStoryRepository().saveDynamicStory(DynamicStoryParam.create(StorySource.DAYINFO))
        }
        val storyId = StoryId.parse("4d733514-888b-57da-82cc-0536188606fc")!!
        ShadowChoreographer.setPaused(true)
        return Robolectric.buildActivity(
            StoryViewerActivity::class.java,
            StoryViewerActivity.createIntent(app, storyId, LocalDate.now()),
        ).also { viewer = it }.setup().get()
    }
}
