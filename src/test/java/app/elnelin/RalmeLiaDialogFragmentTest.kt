/*
 * Covers the level sheet opened from LandadorActivity and its adapter's row updates. A backend is
 * started for each test instance and stopped after it. The first test clicks the level button and
 * polls until the sheet fragment has a view and its list holds more than the first card. The
 * second test feeds the adapter two lists that differ only in the selected level and records which
 * rows the diff reports as changed.
 */
package app.elnelin

import host.runUntil
import host.waitFor
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.landador.exercise.ui.LandadorActivity
import landador.LevelType
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RalmeLiaDialogFragmentTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theLevelButtonOpensTheLevelSheet() {
        val activity = Robolectric.buildActivity(LandadorActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.levelButton).performClick()

        // Polls until the dialog fragment is both added and has created its view, since the click
        // only schedules it.
        val sheet = waitFor {
            activity.supportFragmentManager.fragments.filterIsInstance<RalmeLiaDialogFragment>()
                .firstOrNull()?.takeIf { it.view != null }
        }
        assertNotNull(sheet)
        val list = sheet!!.requireView().findViewById<RecyclerView>(R.id.rvLevels)
        // The sheet's list starts with the card that opens the exercise instructions; the
        // presenter's levels follow it.
        assertNotNull(list.adapter)
        assertNotNull(waitFor {
            // Idling the main looper on each poll lets posted list updates reach the adapter; more
            // than one item means levels arrived after the first card.
            ShadowLooper.idleMainLooper()
            list.adapter!!.itemCount.takeIf { it > 1 }
        })
    }

    @Test
    fun pickingAnotherLevelRebindsBothLevelRowsBelowTheStoryCard() {
        val adapter = RalmeLiaAdapter({}, {})
        // Builds three rows with the same value 45 that differ only in whether the given level is
        // selected.
        fun levels(selected: LevelType) = listOf(LevelType.TRIAL, LevelType.BEGINNER, LevelType.INTERMEDIATE)
            .map { RalmeLiaUi(it, 45, it == selected) }
        adapter.submitList(levels(LevelType.TRIAL))
        val rebound = mutableSetOf<Int>()
        // Registered after the first list is submitted, so only the second submission's changes
        // are recorded.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                rebound += positionStart until positionStart + itemCount
            }
        })

        var committed = false
        // The commit callback runs once the diff is applied; runUntil waits for it, so every
        // change notification has fired before the assertion.
        adapter.submitList(levels(LevelType.BEGINNER)) { committed = true }
        runUntil { committed }
        // Row 0 is the story card, so the old choice sits in row 1 and the new one in row 2.
        assertTrue(rebound.containsAll(listOf(1, 2)))
    }
}
