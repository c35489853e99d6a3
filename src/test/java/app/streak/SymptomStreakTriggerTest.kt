package app.streak

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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

    @Test
    fun theFirstSavedNoteOpensTheStreakScreen() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val profiles = (app.dependencies as AppComponent).getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        val list = Robolectric.buildActivity(
            SymptomListActivity::class.java,
            SymptomListActivity.createIntent(app, LocalDate.now(), AnalyticsScreen.DAY_INFO)
        ).setup().get()
        val addNote = app.getString(R.string.text_note_add_note)
        waitFor {
            list.findViewById<ViewGroup>(R.id.container).let { container ->
                (0 until container.childCount).map { container.getChildAt(it) }.firstOrNull { (it as? TextView)?.text == addNote }
            }
        }!!.performClick()
        val editor = shadowOf(list).nextStartedActivityForResult
        shadowOf(list).receiveResult(editor.intent, Activity.RESULT_OK, Intent().putExtra(TextNoteEditActivity.PARAM_SAVED_CONTENT, "Cramps"))
        waitFor { list.findViewById<View>(R.id.btnSave).takeIf { it.isEnabled } }!!.performClick()

        // The save posts a streak event; the Application's tracker opens the streak screen over the resumed list.
        val streak = SymptomStreakActivity::class.java.name
        assertEquals(streak, waitFor { shadowOf(app).nextStartedActivity?.component?.className?.takeIf { it == streak } })
    }
}
