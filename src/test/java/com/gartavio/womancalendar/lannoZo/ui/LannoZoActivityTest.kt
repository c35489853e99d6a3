package com.gartavio.womancalendar.lannoZo.ui

import androidx.compose.ui.semantics.SemanticsActions
import app.cycle3.Cycle
import app.cycle3.IntegerList
import app.di2.AppComponent
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import host.composeRoot
import host.find
import host.texts
import host.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDateTime
import org.threeten.bp.YearMonth

@RunWith(RobolectricTestRunner::class)
class LannoZoActivityTest {

    @Test
    fun theProductivityCalendarLoadsTheMonthAndCloses() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val component = app.dependencies as AppComponent
        val profiles = component.getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now(); cycleLength = 28; isAutoCycleLength = false }
        // A cycle from the first of the month, so this month's days get productivity blocks.
        val start = YearMonth.now().atDay(1)
        runBlocking { component.getCycleRepository().insert(Cycle(0, start, start.plusDays(4), IntegerList())) }
        // The productivity story's last page opens it with this intent.
        val activity = Robolectric.buildActivity(LannoZoActivity::class.java, LannoZoActivity.buildIntent(app)).setup().get()

        // The save and share buttons show once the month's calendar has loaded; the top bar's icon closes.
        val close = waitFor {
            composeRoot(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode
                ?.takeIf { app.getString(R.string.productivity_calendar_share) in texts(it) }
                ?.let { root -> find(root) { SemanticsActions.OnClick in it.config && texts(it).isEmpty() } }
        }
        close!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(true, waitFor { true.takeIf { activity.isFinishing } })
    }
}
