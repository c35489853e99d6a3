/*
 * Checks which rows the reminder list screen shows and which settings activity a tapped row
 * starts. Each test lays out the RecyclerView by hand so its rows exist, finds a row by its
 * visible text with hasText, clicks it, and reads the started intent from the activity's shadow.
 * The second test first stores two reminders on an io thread, so the list then has two more rows
 * than the three in the first test.
 */
package com.gartavio.womancalendar.reminder.list.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di2.AppComponent
import app.metaparams.ReminderParam
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.reminder.delay.ui.DelayReminderSettingsActivity
import com.gartavio.womancalendar.reminder.dradario.ui.DradarioReminderSettingsActivity
import dradario.NoteReminder
import host.waitFor
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReminderListActivityTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    /**
     * Searches the view tree depth first. A TextView matches only on exactly equal text, a
     * ViewGroup matches when any child does, and any other view, or an empty group, gives false.
     */
    private fun hasText(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { hasText(view.getChildAt(it), text) }
        else -> false
    }

    @Test
    fun tappingTheContraceptionRowOpensItsSettings() {
        // The profile settings open the list with a plain intent; missing reminders are stored on opening.
        val activity = Robolectric.buildActivity(ReminderListActivity::class.java).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val title = activity.getString(R.string.settings_reminder_dradario)

        val row = waitFor {
            // Measure and layout are repeated on each attempt because the adapter's data may
            // arrive after setup. measure(0, 0) passes UNSPECIFIED specs, and the 1080 by 1920
            // bounds give the RecyclerView room to attach its rows as children.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { hasText(it, title) }
        }
        assertNotNull(row)
        // Three rows are expected when nothing was stored before the screen opened.
        assertEquals(3, list.adapter!!.itemCount)
        row!!.performClick()

        // nextStartedActivity returns and removes the next intent the activity started, or returns
        // null when there is none.
        val started = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(DradarioReminderSettingsActivity::class.java.name, started!!.component!!.className)
    }

    @Test
    fun storedDelayAndPeriodEndRemindersAreListedAndTheDelayRowOpensItsSettings() {
        // The delay and period-end reminders, as their jobs store them once the cycles are known.
        val component = (RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent
        Completable.fromAction { component.getArticleRepository().saveAll(listOf(ReminderParam(), NoteReminder())) }
            .subscribeOn(Schedulers.io()).blockingAwait()
        val activity = Robolectric.buildActivity(ReminderListActivity::class.java).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)

        val rows = waitFor {
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            (0 until list.childCount).map { list.getChildAt(it) }.takeIf { it.size == 5 }
        }
        assertNotNull(rows!!.firstOrNull { hasText(it, activity.getString(R.string.settings_period_end_title)) })
        // first throws NoSuchElementException if no row carries the delay title, so the test fails
        // at this point.
        rows.first { hasText(it, activity.getString(R.string.settings_delay_reminder_title)) }.performClick()

        val started = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(DelayReminderSettingsActivity::class.java.name, started!!.component!!.className)
    }
}
