package com.gartavio.womancalendar.cycle.decode.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import app.common.StoryId
import app.cycle3.Cycle
import app.cycle3.CycleInfo
import app.cycle3.IntegerList
import app.di2.AppComponent
import app.dradario.Benefit
import app.dradario.UserProfile
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import cycle.decode.superpowers.PentagonRadarChart
import host.composeRoot
import host.texts
import host.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
class IxneNexActivityTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aPaidUserSeesTheDecodedDay() {
        // The screen's toolbar shows the decoded day's title.
        assertNotNull(decodedDayTexts(28, 9) { texts -> texts.any { it.isNotBlank() } && texts.none { "Unlock" in it } })
    }

    // A screen tall enough to show the day's superpower card.
    @Test
    @Config(qualifiers = "h2000dp")
    fun aDayLedByGlucoseStabilityNamesItsSuperpower() {
        val label = RuntimeEnvironment.getApplication().getString(R.string.cycle_decode_superpowers_glucose_stability)
        // Of a 35-day cycle with a five-day period, day 15 is the eleventh low follicular day, which keeps energy
        // steady and leads with glucose stability.
        assertNotNull(decodedDayTexts(35, 15) { label in it })
    }

    // Opens the screen for a paid user on the given day of a cycle with a five-day period, and waits for texts that pass.
    private fun decodedDayTexts(cycleLength: Int, day: Int, check: (List<String>) -> Boolean): List<String>? {
        val app = RuntimeEnvironment.getApplication()
        // Onboarding has made the user's profile; only test code sets it paid, so no paywall covers the day.
        ((app as WomanCalendarApp).dependencies as AppComponent).getProfileRepository()
            .setCurrent(UserProfile(StoryId.newId()).apply { subscriptions = listOf(Benefit.app) })
        val start = LocalDate.now().minusDays(day.toLong())
        val info = CycleInfo(Cycle(1, start, start.plusDays(4), IntegerList(emptyList())), cycleLength, 5, 0)
        // The calendar tab opens the screen for the day the user taps.
        val activity = Robolectric.buildActivity(
            IxneNexActivity::class.java,
            IxneNexActivity.createIntent(app, info.getCycleDay(LocalDate.now(), day))
        ).setup().get()
        return waitFor(20_000) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            composeRoot(activity.window.decorView)
                ?.let { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
                ?.takeIf(check)
        }
    }

    // A row that scrolls sideways gives the superpowers radar no width limit: it takes its 320dp.
    @Test
    fun theSuperpowersRadarTakesItsOwnWidthInARowThatScrollsSideways() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var width = 0
        activity.setContent {
            Row(Modifier.horizontalScroll(rememberScrollState()).onSizeChanged { width = it.width }) {
                PentagonRadarChart(values = listOf(0.2f, 0.4f, 0.6f, 0.8f, 1f))
            }
        }
        ShadowLooper.idleMainLooper()
        assertEquals((320 * activity.resources.displayMetrics.density).roundToInt(), width)
    }
}
