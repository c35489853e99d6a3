/*
 * Tests the note analysis flow: the analysis card on the main tab, the analysis screen with one
 * chart row per stored cycle, its compare dialog and its toolbar back button. Each test marks the
 * profile onboarded and seeds cycles or headache tags straight through the repositories. It then
 * launches RootActivity or NoteAnalysisActivity and polls with waitFor while idling the main
 * looper. Started activities are read from the application's shadow, which is drained before a
 * click so nextStarted sees only what that click started.
 */
package com.gartavio.womancalendar.statistics.analysis

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import android.widget.TextView
import app.symptom.mapping.presentationFor
import com.gartavio.womancalendar.statistics.analysis.card.EventAnalysisCardView
import com.gartavio.womancalendar.statistics.analysis.dialog.ui.NoteAnalysisDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.SymptomType
import app.analytics2.TagEntity
import app.cycle3.Cycle
import app.cycle3.IntegerList
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.paywall.review.ui.ReviewPayWallActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import com.gartavio.womancalendar.statistics.analysis.screen.ui.NoteAnalysisActivity
import com.gartavio.womancalendar.symptom.list.ui.SymptomListActivity
import cycle.chart.DalnoVikView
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
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class NoteAnalysisTest {

    private val backend = BackendServer.startForApp()
    private val app = RuntimeEnvironment.getApplication()
    private val component = (app as WomanCalendarApp).dependencies as AppComponent

    @After
    fun stopBackend() = backend.stop()

    /**
     * Gives the profile a timestamp, the mark of a user past onboarding that these tests set
     * before launching any screen.
     */
    private fun onboarded() {
        val profiles = component.getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
    }

    private fun startButtonOfTheMainTabCard(label: Int): View {
        onboarded()
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        // The card sits inside the main tab and can take a while to appear, so this wait allows up
        // to 20 seconds.
        val card = waitFor(20_000) { activity.findViewById<EventAnalysisCardView>(R.id.noteAnalysisCard) }!!
        val start = card.findViewById<TextView>(R.id.viewEventAnalysisCardButtonStart)
        // Waits for the button's label, which shows the card's state: add-notes while no tag is
        // stored, start once one exists.
        waitFor(20_000) { start.takeIf { it.text.toString() == app.getString(label) } }
        // Pops started activities until the queue is empty, so the next read is only what the
        // click started.
        while (shadowOf(app).nextStartedActivity != null) { }
        return start
    }

    /**
     * Gives the class name of the next activity started through the application, or null when
     * waitFor times out.
     */
    private fun nextStarted() = waitFor { shadowOf(app).nextStartedActivity }?.component?.className

    @Test
    fun withNoNotesTheCardAsksForNotesAndWithNotesTheUnpaidUserGetsThePaywall() {
        // With no tags stored yet, the card offers to add notes and opens the symptom list.
        startButtonOfTheMainTabCard(R.string.statistics_cycle_analysis_add_notes).performClick()
        assertEquals(SymptomListActivity::class.java.name, nextStarted())

        // One headache tag created now, inserted directly into the insights repository.
        runBlocking { component.getInsightsRepository().insert(listOf(TagEntity(createdAt = LocalDateTime.now(), tag = SymptomType.HEADACHE))) }
        // A second RootActivity is built. With a tag stored, the card offers the analysis, and for
        // an unpaid user that opens the review paywall.
        startButtonOfTheMainTabCard(R.string.statistics_cycle_analysis_start).performClick()
        assertEquals(ReviewPayWallActivity::class.java.name, nextStarted())
    }

    // A phone's height: the analysis card above the charts takes a small screen's room.
    @Test
    @Config(qualifiers = "h800dp")
    fun theAnalysisScreenListsAChartForEachStoredCycle() {
        val activity = twoStoredCycles()

        // With notes logged the screen opens the symptom list; choosing the logged symptom and
        // comparing puts it on the screen's card.
        val symptom = waitFor(20_000) {
            // Each poll advances the looper by 50 ms so delayed posts can run before the dialog is
            // looked up again.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            (activity.supportFragmentManager.findFragmentByTag(NoteAnalysisDialog::class.java.simpleName) as NoteAnalysisDialog?)
                ?.view?.findViewById<View>(R.id.llNoteAnalysisItem)?.takeIf { it.isEnabled }
        }
        symptom!!.performClick()
        // The compare button belongs to the same dialog, so it is found from the item's root view
        // and waited for until choosing the symptom enables it.
        val compare = waitFor { ShadowLooper.idleMainLooper(); symptom.rootView.findViewById<View>(R.id.compareButton)?.takeIf { it.isEnabled } }
        compare!!.performClick()
        // The expected title is the headache's label resource from its presentation mapping,
        // resolved to a string.
        val label = app.getString(SymptomType.HEADACHE.presentationFor().getLabelRes(SymptomType.HEADACHE))
        val title = waitFor {
            ShadowLooper.idleMainLooper()
            // The title is looked up inside the card's compare-what item, so a same-id view
            // elsewhere on the screen cannot match.
            activity.findViewById<View>(R.id.viewEventAnalysisCardItemCompareWhat)
                ?.findViewById<TextView>(R.id.noteAnalysisItemTitle)?.takeIf { it.text.toString() == label }
        }
        assertNotNull(title)
    }

    // Back from a chart's cycle details with OK, the charts reload and keep one divider and one spacing.
    @Test
    @Config(qualifiers = "h800dp")
    fun chartsReloadedAfterTheCycleDetailsKeepOneSetOfDecorations() {
        val activity = twoStoredCycles()
        val charts = activity.findViewById<RecyclerView>(R.id.rvCharts)
        val firstAdapter = charts.adapter
        (0 until charts.childCount).map { charts.getChildAt(it) }.first { it is DalnoVikView }.performClick()
        // The chart opens cycle details for a result, polled for until the shadow records the
        // request.
        val details = waitFor { ShadowLooper.idleMainLooper(); shadowOf(activity).nextStartedActivityForResult }!!
        // Delivers RESULT_OK for that request, as if the details screen had returned.
        shadowOf(activity).receiveResult(details.intent, Activity.RESULT_OK, Intent())

        // A different adapter instance shows that the charts were reloaded.
        waitFor(20_000) { ShadowLooper.idleMainLooper(); charts.takeIf { it.adapter !== firstAdapter } }
        // The count stays 2 after the reload; decorations added again on every load would make it
        // 4.
        assertEquals(2, charts.itemDecorationCount)
    }

    @Test
    fun withNoStoredCycleTheToolbarsBackClosesTheScreen() {
        onboarded()
        val activity = Robolectric.buildActivity(NoteAnalysisActivity::class.java).setup().get()
        // Half a second of idling lets the screen finish loading with no cycles before the toolbar
        // is read.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)

        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().first().performClick()

        assertTrue(activity.isFinishing)
    }

    /** Two stored cycles with a headache logged, and the analysis screen showing a chart row for each, below the card and the legend row. */
    private fun twoStoredCycles(): NoteAnalysisActivity {
        onboarded()
        // The cycles start 60 and 32 days ago and each ends 4 days later. The headache, logged at
        // start + 2 days, is 58 days ago, inside the first cycle.
        val start = LocalDate.now().minusDays(60)
        runBlocking {
            component.getCycleRepository().insertAll((0..1).map {
                Cycle(-1, start.plusDays(28L * it), start.plusDays(28L * it + 4), IntegerList())
            })
            component.getInsightsRepository().insert(listOf(TagEntity(createdAt = start.plusDays(2).atTime(9, 0), tag = SymptomType.HEADACHE)))
        }
        val activity = Robolectric.buildActivity(NoteAnalysisActivity::class.java).setup().get()
        val charts = waitFor(20_000) {
            ShadowLooper.idleMainLooper()
            activity.findViewById<RecyclerView>(R.id.rvCharts)
                ?.takeIf { rv -> (0 until rv.childCount).count { rv.getChildAt(it) is DalnoVikView && rv.getChildAt(it).height > 0 } == 2 }
        }
        assertNotNull(charts)
        return activity
    }
}
