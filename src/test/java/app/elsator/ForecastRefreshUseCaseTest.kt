/*
 * Checks that opening the calendar fills the forecast store from one logged cycle. The profile is
 * set to a fixed 28-day cycle, and a cycle starting two days ago is inserted before the activity
 * starts. The store must be empty beforehand and is then polled for up to 20 seconds.
 */
package app.elsator

import host.waitFor
import android.content.Intent
import app.cycle3.Cycle
import app.cycle3.IntegerList
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.calendar.main.ui.MainCalendarActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class ForecastRefreshUseCaseTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun openingTheCalendarSamplesASymptomForecastForTheComingCycles() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val component = app.dependencies as AppComponent
        val profiles = component.getProfileRepository()
        // Assigning the modified profile back stores it through the repository. Turning automatic
        // length off keeps the cycle length at the 28 the date bound below relies on.
        profiles.current = profiles.current.apply {
            timestamp = LocalDateTime.now(); cycleLength = 28; isAutoCycleLength = false
        }
        val start = LocalDate.now().minusDays(2)
        // insert is a suspend call, hence runBlocking; the period runs from the start through four
        // days later.
        runBlocking { component.getCycleRepository().insert(Cycle(0, start, start.plusDays(4), IntegerList())) }
        val store = component.getForecastStore()
        // Confirms that only the activity launch produces the forecast.
        assertNull(store.get())

        Robolectric.buildActivity(MainCalendarActivity::class.java, Intent(app, MainCalendarActivity::class.java)).setup()

        // Waits until points exist and are non-empty, returning null on timeout so the next
        // assertion fails.
        val points = waitFor(20_000) { store.get()?.points?.takeIf { it.isNotEmpty() } }
        assertNotNull(points)
        // Points are sampled from today on, over this cycle and the three predicted after it.
        assertTrue(points!!.all { !it.date.isBefore(LocalDate.now()) && it.date.isBefore(start.plusDays(28 * 4)) })
    }
}
