/*
 * Holds two tests of the story list. The first runs the real root screen against a local back end
 * with three seeded cycles, and checks that the "Period basics" tile opens the viewer in day-info
 * mode on that story. The second builds a bare horizontal RecyclerView under FadeItemAnimator. It
 * checks that one insert and one removal, animated in the same pass, leave the expected children
 * once the animations have run.
 */
package com.gartavio.womancalendar.story.list.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cycle3.Cycle
import app.cycle3.IntegerList
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import com.gartavio.womancalendar.story.view.viewer.ui.StoryViewerActivity
import com.gartavio.womancalendar.story.view.viewer.ui.ViewerType
import feed.FadeItemAnimator
import host.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StoryListViewTest {

    /**
     * A fresh server is started for each test instance and is stopped in stopBackend after each
     * test.
     */
    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun theMainTabListsTheDaysStoriesAndATileOpensTheViewerOnIt() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as WomanCalendarApp).dependencies as AppComponent
        val profiles = component.getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        assertNotNull(waitFor { shadowOf(app).nextStartedActivity })
        // Day 10 of a 28-day cycle: the follicular phase's "Period basics" is among today's stories.
        val lastStart = LocalDate.now().minusDays(9)
        runBlocking {
            // For it = 0, 1 and 2, the period starts are 56, 28 and 0 days before lastStart, so
            // the cycles are 28 days apart. Each period runs five days, from its start to start
            // plus 4.
            component.getCycleRepository().insertAll((0..2).map {
                val periodStart = lastStart.minusDays(28L * (2 - it))
                Cycle(-1, periodStart, periodStart.plusDays(4), IntegerList())
            })
        }

        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        val list = activity.findViewById<StoryListView>(R.id.storyList)
        // Polls for up to 20000 ms, idling the main looper for 50 ms on each try, until the list
        // holds a view showing the story title.
        var tile = waitFor(20_000) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            ArrayList<View>().apply { list.findViewsWithText(this, "Period basics", View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()
        }
        // Climbs from the title text to the ancestor that handles clicks.
        while (tile != null && !tile.hasOnClickListeners()) tile = tile.parent as? View
        // Drains every activity already started from the application's shadow queue, such as the
        // launcher's, so that the next one read is the one the click starts.
        while (shadowOf(app).nextStartedActivity != null) { }
        tile!!.performClick()

        val viewer = waitFor { shadowOf(app).nextStartedActivity }!!
        assertEquals(StoryViewerActivity::class.java.name, viewer.component?.className)
        assertEquals("4d733514-888b-57da-82cc-0536188606fc", viewer.getStringExtra("story_id"))
        // The viewer type arrives as a serializable extra, and tiles on the main tab must pass
        // DayInfo.
        assertEquals(ViewerType.DayInfo, viewer.getSerializableExtra("viewer_type"))
    }

    @Test
    fun aTileAddedOrRemovedUnderTheFadeAnimatorIsDoneWithOnceFaded() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tiles = mutableListOf("A", "B", "C")
        // An adapter over the mutable tiles list with one TextView per item, so the test can
        // change the data and notify the adapter by hand.
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            itemAnimator = FadeItemAnimator()
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = tiles.size
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(TextView(parent.context)) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    (holder.itemView as TextView).text = tiles[position]
                }
            }
        }
        activity.setContentView(list)
        // Lets the first layout place A, B and C before anything changes.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

        // "D" is appended at index 3 and "B" is removed at index 1 before the looper runs, so both
        // changes animate together and A, C and D remain.
        tiles += "D"
        list.adapter!!.notifyItemInserted(3)
        tiles.removeAt(1)
        list.adapter!!.notifyItemRemoved(1)
        // One second of looper time lets the fade animations run to their end.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        // The faded-out tile has left the list, and the faded-in one can be recycled.
        assertEquals(3, list.childCount)
        // D sits at position 2 after the removal, and its holder must be recyclable once the
        // fade-in has had its time.
        assertTrue(list.findViewHolderForAdapterPosition(2)!!.isRecyclable)
    }
}
