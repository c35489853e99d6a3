package com.gartavio.womancalendar.story.view.viewer.ui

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
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class StoryViewerActivityTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theDayInfoViewerShowsTheOpenedContentStorysSlide() {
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
            component.getStoryRepository().saveDynamicStory(DynamicStoryParam.create(StorySource.DAYINFO))
        }

        // The feed's "Period basics" tile opens the viewer on that story.
        val storyId = StoryId.parse("4d733514-888b-57da-82cc-0536188606fc")!!
        val activity = Robolectric.buildActivity(
            StoryViewerActivity::class.java,
            StoryViewerActivity.createIntent(app, storyId, LocalDate.now()),
        ).setup().get()

        // The content page shows the story's first slide (the back end's text container).
        val slideText = waitFor(20_000) {
            ArrayList<View>().apply {
                activity.window.decorView.findViewsWithText(this, "A period usually lasts three to seven days.", View.FIND_VIEWS_WITH_TEXT)
            }.firstOrNull()
        }
        assertNotNull(slideText)
    }
}
