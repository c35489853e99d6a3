/*
 * Covers the beta tester options screen for both values of the profile's canUseAppFeatures flag.
 * With the flag off, the screen fills a chip group with five symptoms. Checking the first chip and
 * pressing next saves that symptom as a tag for today, turns the flag on and starts the launcher.
 * With the flag on, the next button is hidden and no chips are added. Each test drives its
 * activity through pause, stop and destroy at the end.
 */
package com.gartavio.womancalendar.beta.ui

import android.view.View
import app.analytics2.SymptomType
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import host.waitFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class BetaTesterOptionsActivityTest {

    private val server = BackendServer.startForApp()

    @After
    fun stopBackend() = server.stop()

    @Test
    fun completingTheFormSavesTheCheckedSymptomCompletesOnboardingAndOpensTheLauncher() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val component = app.dependencies as AppComponent
        val profiles = component.getProfileRepository()
        val today = LocalDate.now()
        // The flag is cleared first, so the screen takes the form path under test.
        profiles.current = profiles.current.apply { canUseAppFeatures = false }

        val controller = Robolectric.buildActivity(BetaTesterOptionsActivity::class.java).setup()
        val activity = controller.get()

        // The form shows one chip for each symptom predicted for an unknown cycle phase.
        val chips = activity.findViewById<ChipGroup>(R.id.chipGroup)
        // takeIf { it > 0 } keeps the wait going until the chips are added; the count is then
        // compared with five.
        assertEquals(5, waitFor { chips.childCount.takeIf { it > 0 } })
        val chip = chips.getChildAt(0) as Chip
        chip.isChecked = true
        activity.findViewById<View>(R.id.btnNext).performClick()

        // The activity shadow's next started activity stays null until pressing next leads to a
        // start, which ends the wait.
        val next = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(LauncherActivity::class.java.name, next?.component?.className)
        assertTrue(profiles.current.canUseAppFeatures)
        // The tag lookup runs on the IO dispatcher, and the test blocks until it returns.
        runBlocking(Dispatchers.IO) {
            // Each saved entity is mapped to its tag string so the list can be compared with the
            // enum's tag.
            val saved = component.getInsightsRepository().getTagEntitiesForDate(today).map { it.tag.tag }
            // Acne leads the predicted list.
            assertEquals(listOf(SymptomType.ACNE.tag), saved)
        }
        controller.pause().stop().destroy()
    }

    @Test
    fun aProfileThatFinishedOnboardingGetsNoFormAgain() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val profiles = (app.dependencies as AppComponent).getProfileRepository()
        profiles.current = profiles.current.apply { canUseAppFeatures = true }

        val controller = Robolectric.buildActivity(BetaTesterOptionsActivity::class.java).setup()
        val activity = controller.get()

        val next = activity.findViewById<View>(R.id.btnNext)
        // The test waits for the button to become gone rather than reading it once, so a
        // visibility change after setup still counts.
        assertEquals(View.GONE, waitFor { next.visibility.takeIf { it == View.GONE } })
        assertEquals(0, activity.findViewById<ChipGroup>(R.id.chipGroup).childCount)
        controller.pause().stop().destroy()
    }
}
