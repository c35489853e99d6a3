package calendar.main

import host.waitFor
import android.content.Intent
import android.widget.TextView
import app.date.DateFormatter
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.calendar.main.ui.MainCalendarActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDateTime
import org.threeten.bp.YearMonth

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
}
