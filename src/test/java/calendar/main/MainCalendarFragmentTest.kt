package calendar.main

import host.waitFor
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.allViews
import app.calendar.view.CalendarThemeColors
import app.calendar.view.DayView
import app.cycle3.Cycle
import app.cycle3.IntegerList
import app.date.DateFormatter
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.calendar.main.ui.MainCalendarActivity
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class MainCalendarFragmentTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theMonthCalendarOpensOnTheCurrentMonth() {
        val app = RuntimeEnvironment.getApplication()
        val profiles = ((app as WomanCalendarApp).dependencies as AppComponent).getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        // The my-cycle tab opens the month calendar with a plain intent.
        val activity = Robolectric.buildActivity(MainCalendarActivity::class.java, Intent(app, MainCalendarActivity::class.java)).setup().get()

        val expected = DateFormatter.formatMonth(YearMonth.now(), true).toString()
        val title = waitFor {
            (activity.supportFragmentManager.fragments.firstOrNull { it is MainCalendarFragment })
                ?.view?.findViewById<TextView>(R.id.actionButton)?.takeIf { it.text.toString() == expected }
        }
        assertNotNull(title)
        assertEquals(expected, title!!.text.toString())
    }

    @Test
    fun aLoggedPeriodDayIsDrawnInThePeriodColour() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as WomanCalendarApp).dependencies as AppComponent
        val profiles = component.getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        // Today is day 3 of a five-day period logged two days ago.
        val today = LocalDate.now()
        val start = today.minusDays(2)
        runBlocking { component.getCycleRepository().insertAll(listOf(Cycle(-1, start, start.plusDays(4), IntegerList()))) }
        val activity = Robolectric.buildActivity(MainCalendarActivity::class.java, Intent(app, MainCalendarActivity::class.java)).setup().get()
        val fragment = waitFor { activity.supportFragmentManager.fragments.firstOrNull { it is MainCalendarFragment } }!!
        val colors = CalendarThemeColors(fragment.requireContext())

        // A period day up to today is filled; only days after today take the outlined colour
        // (periodColorAlt). The cell gets it once the cycle days reach the decorator.
        val cell = waitFor {
            // The months are laid out on the frames that this moves the clock over.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            cellOf(activity.window.decorView, today)?.takeIf { it.currentTextColor == colors.primaryPeriodTextColor }
        }
        assertNotNull(cell)
    }

    // A month of the calendar is its title (as the calendar writes it) above the week rows of day cells.
    private fun cellOf(root: View, date: LocalDate): DayView? {
        val title = YearMonth.from(date).format(DateTimeFormatter.ofPattern("LLLL yyyy", Locale.getDefault()))
        return root.allViews.filterIsInstance<DayView>().firstOrNull { cell ->
            val month = cell.parent?.parent as? ViewGroup
            cell.visibility == View.VISIBLE && cell.text.toString() == date.dayOfMonth.toString() &&
                (month?.getChildAt(0) as? TextView)?.text?.toString() == title
        }
    }
}
