/*
 * Runs the calendar edit screen from a tapped day to its saved result. The test sets the profile's
 * timestamp 70 days back. It invokes the calendar view's private day selection listener for the
 * day two days ago, waits until the activity's private day decorator lists that day as selected,
 * then presses save. It answers the symptoms question activity with RESULT_OK. It then waits up to
 * 20 seconds for the screen to finish with RESULT_OK and the result extra "SUCCESSEED".
 */
package com.gartavio.womancalendar.calendar.edit

import host.waitFor
import android.app.Activity
import android.view.View
import app.analytics.events.AnalyticsSource
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.calendar.CalendarView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.calendar.edit.ui.CalendarEditActivity
import com.gartavio.womancalendar.symptom.question.viewer.ui.SyteRenViewerActivity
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
class CalendarEditActivityTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun savingAnEditedPeriodAsksTheSymptomsQuestionThenRunsSlotOAndClosesTheScreen() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val profiles = (app.dependencies as AppComponent).getProfileRepository()
        // A user of 70 days, so slot O offers its interstitial after the save.
        profiles.current = profiles.current.apply {
            // This timestamp supplies the 70-day user age named in the comment above.
            timestamp = LocalDateTime.now().minusDays(70)
            birthDate = LocalDate.now().minusDays(20)
        }
        val activity = Robolectric.buildActivity(
            CalendarEditActivity::class.java,
            CalendarEditActivity.createIntent(app, AnalyticsSource.CALENDAR)
        ).setup().get()

        val calendar = activity.findViewById<CalendarView>(R.id.calendarView)
        // The wait lasts until the private field holds a listener, so the read below gets a value
        // to cast.
        waitFor { CalendarView::class.java.getDeclaredField("daySelectionListener").apply { isAccessible = true }.get(calendar) }
        @Suppress("UNCHECKED_CAST")
        val onDay = CalendarView::class.java.getDeclaredField("daySelectionListener")
            .apply { isAccessible = true }.get(calendar) as (LocalDate) -> Unit
        val day = LocalDate.now().minusDays(2)
        // Invoking the listener with the day takes the place of a tap on that day.
        onDay(day)
        // The tap's period days are picked off the main thread and handed to the day marks once all are picked.
        val marks = CalendarEditActivity::class.java.getDeclaredField("editModeDayDecorator").apply { isAccessible = true }.get(activity)
        // Save is pressed only after the tapped day appears in selectedDates.
        waitFor { (marks.javaClass.getDeclaredField("selectedDates").apply { isAccessible = true }.get(marks) as List<*>).takeIf { dates -> dates.any { it == day } } }
        activity.findViewById<View>(R.id.btnSave).performClick()

        // The save first asks the symptoms question; back from it, slot O runs and edit mode ends.
        val question = waitFor { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(SyteRenViewerActivity::class.java.name, question?.intent?.component?.className)
        // receiveResult hands the question's intent back to the activity as if the question screen
        // had closed with RESULT_OK.
        shadowOf(activity).receiveResult(question!!.intent, Activity.RESULT_OK, null)

        // The longer wait leaves time for slot O to run before the screen finishes.
        waitFor(20_000) { activity.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("SUCCESSEED", shadowOf(activity).resultIntent.getStringExtra(CalendarEditActivity.RESULT_CALENDAR_EDIT))
    }
}
