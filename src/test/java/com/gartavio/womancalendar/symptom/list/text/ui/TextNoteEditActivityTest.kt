/*
 * Drives the day's symptom list, the note editor it starts, and the way back through activity
 * results, against a back end started for each test instance and stopped after it. The list is
 * searched for its "add note" row, and the editor is built from the intent the list asked to
 * start. The editor's result is fed back by hand with receiveResult, since Robolectric does not
 * start or link activities by itself. Finally the day is saved and the note is read back from the
 * reminder service on an IO dispatcher.
 */
package com.gartavio.womancalendar.symptom.list.text.ui

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.analytics.calendar.AnalyticsScreen
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.symptom.list.ui.SymptomListActivity
import host.waitFor
import kotlinx.coroutines.Dispatchers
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
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class TextNoteEditActivityTest {

    /**
     * Started when the instance is built, and JUnit builds one instance per test, so each test
     * gets its own server until stopBackend runs.
     */
    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aNoteWrittenInTheEditorIsSavedWithTheDaysNotes() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val list = Robolectric.buildActivity(
            SymptomListActivity::class.java,
            SymptomListActivity.createIntent(app, LocalDate.now(), AnalyticsScreen.DAY_INFO)
        ).setup().get()
        val addNote = app.getString(R.string.text_note_add_note)
        // The rows are filled in asynchronously, so the lookup is polled. A row matches only when
        // it is a TextView whose text equals the add-note string.
        val row = waitFor {
            list.findViewById<android.view.ViewGroup>(R.id.container).let { container ->
                (0 until container.childCount).map { container.getChildAt(it) }.firstOrNull { (it as? TextView)?.text == addNote }
            }
        }
        assertNotNull(row)
        row!!.performClick()
        // This is the intent the list asked to start for a result. The editor below is built from
        // that same intent, so it receives the list's extras.
        val started = shadowOf(list).nextStartedActivityForResult
        assertEquals(TextNoteEditActivity::class.java.name, started?.intent?.component?.className)

        val editor = Robolectric.buildActivity(TextNoteEditActivity::class.java, started!!.intent).setup().get()
        editor.findViewById<EditText>(R.id.edtTextNote).setText("Slept badly")
        // In this editor the negativeButton is the one that saves: the result is RESULT_OK with
        // the typed text under PARAM_SAVED_CONTENT.
        editor.findViewById<View>(R.id.negativeButton).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        val data = shadowOf(editor).resultIntent
        assertEquals("Slept badly", data.getStringExtra(TextNoteEditActivity.PARAM_SAVED_CONTENT))

        // Passing back the original request intent lets the list match the result to its request.
        // Save then becomes enabled once the note is part of the day.
        shadowOf(list).receiveResult(started.intent, Activity.RESULT_OK, data)
        waitFor { list.findViewById<View>(R.id.btnSave).takeIf { it.isEnabled } }
        list.findViewById<View>(R.id.btnSave).performClick()
        // Polling isFinishing until it is true keeps the checks below from running before the save
        // has closed the screen.
        waitFor { list.isFinishing.takeIf { it } }

        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
        val notes = (app.dependencies as AppComponent).getReminderService()
        // runBlocking on Dispatchers.IO keeps the repository read off the main thread while the
        // test waits for it.
        assertEquals("Slept badly", runBlocking(Dispatchers.IO) { notes.getByDate(LocalDate.now()) }?.content)
    }
}
