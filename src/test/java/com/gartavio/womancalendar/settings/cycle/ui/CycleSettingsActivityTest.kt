/*
 * Stores a fixed 28-day cycle length and one cycle, then opens the cycle settings screen for the
 * cycle-length setting. It changes the length to 32 through the screen's own view model and waits
 * until both the profile and the predictor's next period start reflect the new length.
 */
package com.gartavio.womancalendar.settings.cycle.ui

import host.waitFor
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cycle3.Cycle
import app.cycle3.IntegerList
import app.di2.AppComponent
import com.gartavio.womancalendar.WomanCalendarApp
import cyclesettings.CycleSettingsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate
import settings.cycle.CycleLengthSetting

@RunWith(RobolectricTestRunner::class)
class CycleSettingsActivityTest {

    @Test
    fun aPickedCycleLengthIsSavedAndThePredictionFollows() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val component = app.dependencies as AppComponent
        val profiles = component.getProfileRepository()
        // Auto length is turned off so the stored length drives the prediction. With one cycle
        // starting 10 days ago, the first predicted start is start + 28 days, 18 days from today.
        profiles.current = profiles.current.apply { cycleLength = 28; isAutoCycleLength = false }
        val start = LocalDate.now().minusDays(10)
        runBlocking { component.getCycleRepository().insert(Cycle(0, start, start.plusDays(4), IntegerList())) }
        assertEquals(start.plusDays(28), runBlocking { component.getCyclePredictor().getAll().first().periodStart })

        val activity = Robolectric.buildActivity(
            CycleSettingsActivity::class.java,
            CycleSettingsActivity.createIntent(app, CycleLengthSetting.CYCLE),
        ).setup().get()
        ShadowLooper.idleMainLooper()
        // The screen's view model, as the length picker reaches it.
        val viewModel = ViewModelProvider(activity.viewModelStore, object : ViewModelProvider.Factory {
            // The factory runs only when the store has no such model. Failing here makes sure the
            // test uses the instance the screen created, never a new one with no connection to it.
            override fun <T : ViewModel> create(modelClass: Class<T>): T = error("the screen made none")
        })[CycleSettingsViewModel::class.java]
        viewModel.onLengthChanged(32)

        // Both conditions are needed: the profile can already hold 32 while the predictor still
        // returns the old start + 28 date. The block therefore returns null until the prediction
        // has moved as well.
        val predicted = waitFor {
            runBlocking { component.getCyclePredictor().getAll().firstOrNull()?.periodStart }
                ?.takeIf { profiles.current.cycleLength == 32 && it != start.plusDays(28) }
        }
        assertEquals(32, profiles.current.cycleLength)
        // start + 32 days, which is 22 days from today.
        assertEquals(start.plusDays(32), predicted)
    }
}
