package com.gartavio.womancalendar.story.view.viewer.ui

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.billing.DynamicStoryParam
import app.billing.StorySource
import app.common.StoryId
import app.cycle3.Cycle
import app.cycle3.IntegerList
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import host.composeRoot
import host.texts
import host.waitFor
import host.waitForFrames
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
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
import story.content.spans.ContentStoryFragment
import story2.StoryByUUIDRequest
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StoryViewerActivityTest {

    private val backend = BackendServer.startForApp()

    private var viewer: ActivityController<StoryViewerActivity>? = null

    @After
    fun stopBackend() {
        backend.stop()
        // Closed while frames still wait for the clock: the overlay's endless bounce ends with it.
        viewer?.pause()?.stop()?.destroy()
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun theDayInfoViewerShowsTheOpenedContentStorysSlide() {
        val activity = openPeriodBasics()

        // The content page shows the story's first slide (the back end's text container).
        assertNotNull(waitForText(activity, "A period usually lasts three to seven days."))
    }

    @Test
    fun anUnpaidUserPagingToTheNonFreeStorySeesItsPaywallOverlay() {
        val activity = openPeriodBasics()
        assertNotNull(waitForText(activity, "A period usually lasts three to seven days."))

        // Paging on reaches "What ovulation feels like", which is not free: the billing stand-in
        // answers unpaid, so its page shows the overlay paywall over the slide.
        activity.navigate(true)
        val paywallTexts = waitFor(20_000) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            composeRoot(activity.window.decorView)
                ?.let { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
                ?.takeIf { "Clover pro choose plan to continue" in it }
        }
        assertNotNull(paywallTexts)
    }

    @Test
    fun aViewerOpenedBeforeTheListLoadedShowsTheStoryAndReadingItMarksItReadOnTheBackEnd() {
        // Opened from a notification: the feed has fetched none of today's stories yet.
        val activity = openPeriodBasics(listFetched = false)
        assertNotNull(waitForText(activity, "A period usually lasts three to seven days."))

        // Frames run as the clock moves on: the page is laid out, then a tap on its right half reads the
        // story's only page to its end.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<ContentStoryFragment>().first { it.isResumed }.requireView()
        assertNotNull(waitForFrames {
            ArrayList<View>().apply { page.findViewsWithText(this, "A period usually lasts three to seven days.", View.FIND_VIEWS_WITH_TEXT) }
                .firstOrNull()?.takeIf { it.width > 0 }
        })
        val now = SystemClock.uptimeMillis()
        val x = page.width * 0.75f
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 100f, 0))
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 100f, 0))

        val api = ((activity.application as WomanCalendarApp).dependencies as AppComponent).getApiService()
        val request = StoryByUUIDRequest(country = "US", locale = "en", uuids = listOf(PERIOD_BASICS))
        assertTrue(waitFor(20_000) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            api.getStoriesByUuids(request).execute().body()!!.single().readStatus.takeIf { it }
        } == true)
    }

    private fun waitForText(activity: StoryViewerActivity, text: String) = waitFor(20_000) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        ArrayList<View>().apply {
            activity.window.decorView.findViewsWithText(this, text, View.FIND_VIEWS_WITH_TEXT)
        }.firstOrNull()
    }

    private fun openPeriodBasics(listFetched: Boolean = true): StoryViewerActivity {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as WomanCalendarApp).dependencies as AppComponent
        val profiles = component.getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        // The launcher's start-up chain signs the user in before the main screen opens.
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        assertNotNull(waitFor { shadowOf(app).nextStartedActivity })
        // Three 28-day cycles with 5-day periods; the last one started 9 days ago: today is day 10.
        val lastStart = LocalDate.now().minusDays(9)
        runBlocking {
            component.getCycleRepository().insertAll((0..2).map {
                val periodStart = lastStart.minusDays(28L * (2 - it))
                Cycle(-1, periodStart, periodStart.plusDays(4), IntegerList())
            })
            // The feed has fetched today's day-info stories before its tile opens the viewer,
            // which reads them from the cache.
            if (listFetched) component.getStoryRepository().saveDynamicStory(DynamicStoryParam.create(StorySource.DAYINFO))
        }

        // The feed's "Period basics" tile opens the viewer on that story.
        val storyId = StoryId.parse(PERIOD_BASICS)!!
        // The next page's overlay paywall bounces its plan card forever: frames run only as the
        // test moves the clock on.
        ShadowChoreographer.setPaused(true)
        return Robolectric.buildActivity(
            StoryViewerActivity::class.java,
            StoryViewerActivity.createIntent(app, storyId, LocalDate.now()),
        ).also { viewer = it }.setup().get()
    }

    private companion object {
        const val PERIOD_BASICS = "4d733514-888b-57da-82cc-0536188606fc"
    }
}
