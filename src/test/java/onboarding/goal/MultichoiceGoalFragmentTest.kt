/*
 * Checks that picking TRACK_PERIOD in the multi-choice goal step and pressing Next saves exactly
 * that goal in the profile. The row is created and bound through the adapter directly. The first
 * view in it with a click listener is clicked, and the profile repository is read back.
 */
package onboarding.goal

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.di2.AppComponent
import app.dradario.HealthGoal
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MultichoiceGoalFragmentTest {

    @Test
    fun aPickedGoalIsSavedInTheProfileOnNext() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val profiles = (app.dependencies as AppComponent).getProfileRepository()
        // The profile is made as the app makes it on a first start: its first read stores a new id.
        profiles.current

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val step = MultichoiceGoalFragment.newInstance(null)
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, step).commitNow()
        ShadowLooper.idleMainLooper()

        val list = findList(step.requireView())!!
        // Row 0 is the header; row 3 is the third goal of the default list, TRACK_PERIOD.
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Creating and binding the holder by hand means the test does not depend on row 3 having
        // been laid out in the list.
        val row = adapter.createViewHolder(list, adapter.getItemViewType(3))
        adapter.bindViewHolder(row, 3)
        // The !! fails if no view in the row has a click listener.
        clickable(row.itemView)!!.performClick()
        ShadowLooper.idleMainLooper()
        step.requireView().findViewById<View>(R.id.btnNext).performClick()
        ShadowLooper.idleMainLooper()

        // The comparison is of whole lists, so any other goal picked as well would fail.
        assertEquals(listOf(HealthGoal.TRACK_PERIOD), profiles.get().goals)
    }

    /**
     * Returns the first RecyclerView found depth first, or null when there is none.
     */
    private fun findList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Returns the view itself if it has click listeners, otherwise the first such descendant depth
     * first, or null.
     */
    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view else
        (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
}
