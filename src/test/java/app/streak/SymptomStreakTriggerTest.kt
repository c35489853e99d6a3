/*
 * End-to-end tests in which saving on today's symptom list opens a streak screen. openTodaysList
 * gives the profile a fresh timestamp and builds SymptomListActivity for today. One test adds a
 * text note by faking the editor's result, and the other taps the first symptom chip. Each test
 * then presses save once it is enabled and waits until the application's shadow records a start of
 * the expected activity. The tests run against the app's real dependency graph and a local backend
 * server that is stopped after each test.
 */
package app.streak

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.google.android.material.chip.ChipGroup
import com.gartavio.womancalendar.milestone.streak.ui.MilestoneStreakActivity
import app.analytics.calendar.AnalyticsScreen
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.symptom.list.text.ui.TextNoteEditActivity
import com.gartavio.womancalendar.symptom.list.ui.SymptomListActivity
import com.gartavio.womancalendar.symptom.streak.ui.SymptomStreakActivity
import host.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class SymptomStreakTriggerTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    private val app = RuntimeEnvironment.getApplication() as WomanCalendarApp

    // Today's symptom list, as the Today tab opens it, for a user with a profile.
    private fun openTodaysList(): SymptomListActivity {
        // The profile is written back with a fresh timestamp before the list activity is built, so
        // the screen reads it on creation.
        val profiles = (app.dependencies as AppComponent).getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        return Robolectric.buildActivity(
            SymptomListActivity::class.java,
            SymptomListActivity.createIntent(app, LocalDate.now(), AnalyticsScreen.DAY_INFO)
        ).setup().get()
    }

    @Test
    fun theFirstSavedNoteOpensTheStreakScreen() {
        val list = openTodaysList()
        val addNote = app.getString(R.string.text_note_add_note)
        waitFor {
            // Only direct children of the container are searched, for a TextView whose text equals
            // the add-note string.
            list.findViewById<ViewGroup>(R.id.container).let { container ->
                (0 until container.childCount).map { container.getChildAt(it) }.firstOrNull { (it as? TextView)?.text == addNote }
            }
        }!!.performClick()
        // Takes the editor start that the click requested. receiveResult then hands the list a
        // RESULT_OK with the saved content, so no editor activity actually runs.
        val editor = shadowOf(list).nextStartedActivityForResult
        shadowOf(list).receiveResult(editor.intent, Activity.RESULT_OK, Intent().putExtra(TextNoteEditActivity.PARAM_SAVED_CONTENT, "Cramps"))
        // Save is pressed only once it is enabled, which here follows from the note result being
        // received.
        waitFor { list.findViewById<View>(R.id.btnSave).takeIf { it.isEnabled } }!!.performClick()

        // The save posts a streak event; the Application's tracker opens the streak screen over the resumed list.
        val streak = SymptomStreakActivity::class.java.name
        // Each poll removes one recorded start, so starts of other activities are used up and
        // skipped until the streak screen shows up or waitFor gives up.
        assertEquals(streak, waitFor { shadowOf(app).nextStartedActivity?.component?.className?.takeIf { it == streak } })
    }

    @Test
    fun savedSymptomsOpenTheSymptomsMilestoneStreak() {
        val list = openTodaysList()
        // Taps the first chip of the first ChipGroup in the container, which is the first symptom
        // the list shows.
        waitFor { list.findViewById<ViewGroup>(R.id.container).children.filterIsInstance<ChipGroup>().firstOrNull()?.getChildAt(0) }!!.performClick()
        waitFor { list.findViewById<View>(R.id.btnSave).takeIf { it.isEnabled } }!!.performClick()

        // The symptoms milestone counts its first day and the Application's tracker opens its streak screen.
        val streak = MilestoneStreakActivity::class.java.name
        assertEquals(streak, waitFor { shadowOf(app).nextStartedActivity?.component?.className?.takeIf { it == streak } })
    }
}
