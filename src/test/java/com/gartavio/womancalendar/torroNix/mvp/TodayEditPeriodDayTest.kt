/*
 * Opens the root screen with today as day 3 of a stored five-day period and taps the edit button.
 * It first waits for the day card to show day 3, because the button uses the cycle day loaded in
 * the background. It also drains intents already started on the application, so the next one comes
 * from the tap. The editor's intent must not carry a period start date.
 */
package com.gartavio.womancalendar.torroNix.mvp

import android.view.View
import app.cycle3.Cycle
import app.cycle3.IntegerList
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.calendar.edit.ui.CalendarEditActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import host.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class TodayEditPeriodDayTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theEditButtonOnTheThirdPeriodDayOpensTheEditorWithoutClearingThePeriod() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val component = app.dependencies as AppComponent
        val profiles = component.getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        // Today is day 3 of a five-day period.
        val start = LocalDate.now().minusDays(2)
        runBlocking { component.getCycleRepository().insertAll(listOf(Cycle(-1, start, start.plusDays(4), IntegerList()))) }

        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        // The edit button reads today's cycle day, loaded off the main thread: the day card shows it once there.
        val dayNumber = app.getString(R.string.my_cycle_day_number, "3")
        waitFor { activity.findViewById<View>(R.id.cycleDay)?.findViewById<android.widget.TextView>(R.id.tvDay)?.takeIf { it.text.endsWith(dayNumber) } }
        // Each call pops one queued intent, so the empty loop drains everything started during
        // startup until null is returned.
        while (shadowOf(app).nextStartedActivity != null) { }
        activity.findViewById<View>(R.id.fabEdit).performClick()
        // The editor is started for a result, so it is read from the activity's for-result queue,
        // polled until it appears.
        val edit = waitFor { shadowOf(activity).nextStartedActivityForResult?.intent }

        assertEquals(CalendarEditActivity::class.java.name, edit?.component?.className)
        // A period day's date would be toggled off in the editor, cutting the period from today on.
        assertFalse(edit!!.hasExtra("param_period_start_date"))
    }
}
