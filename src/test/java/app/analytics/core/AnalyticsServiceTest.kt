package app.analytics.core

import app.analytics.RateAppEvent
import app.di2.AppComponent
import com.gartavio.womancalendar.WomanCalendarApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AnalyticsServiceTest {

    @Test
    fun aCustomEventReachesTheBrimeLioTracker() {
        val component = (RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent
        // The rate banner's like, as its view model tracks it.
        component.getTrackEventUseCase().track(RateAppEvent(true, 3))

        // The BrimeLio SDK stand-in logs what it captures once the tracker has set it up.
        val logged = ShadowLog.getLogsForTag("BrimeLio").map { it.msg }
        assertTrue(logged.toString(), logged.any { it.startsWith("event Rate App") && "Action=Like" in it && "Cycle Day=3" in it })
    }
}
