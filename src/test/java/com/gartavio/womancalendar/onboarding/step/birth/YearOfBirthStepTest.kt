/*
 * Runs the main onboarding flow under Robolectric against the test backend up to the year-of-birth
 * step. It confirms that step with the primary button, then checks that the year is saved to the
 * profile and that the flow moves on to a question step. complete posts the finished-step result
 * to the flow. currentStep runs pending transactions before it reads the flow's container, so each
 * read sees the step the last result led to.
 */
package com.gartavio.womancalendar.onboarding.step.birth

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.NumberPickerBinding
import app.di2.AppComponent
import app.onboarding2.OnBoardingMainFlowFragment
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.onboarding.app.entry.ui.OnBoardingEntryActivity
import com.gartavio.womancalendar.onboarding.step.birth.ui.YearOfBirthFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.Year
import question.QuestionFragment
import scope.ScopeResult

@RunWith(RobolectricTestRunner::class)
class YearOfBirthStepTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theYearOfBirthStepSavesTheYearAndTheFlowGoesOn() {
        val profiles = ((RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent).getProfileRepository()
        // The launcher makes the profile on a first start.
        profiles.current
        val activity = Robolectric.buildActivity(OnBoardingEntryActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val flow = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as OnBoardingMainFlowFragment
        // The intro and the terms step are done.
        repeat(2) { complete(flow) }

        // The cast fails the test if the two completions did not lead to the year-of-birth step.
        val step = currentStep(flow) as YearOfBirthFragment
        // The primary button is pressed without moving the picker, so the picker's starting year
        // is the one confirmed.
        DataBindingUtil.getBinding<NumberPickerBinding>(step.requireView())!!.primaryButton.performClick()
        ShadowLooper.idleMainLooper()

        // The picker starts 20 years back; that year is kept and the flow asks the next question.
        assertEquals(Year.now().value - 20, profiles.get().birthYear)
        // A question step must replace the year-of-birth step once the year is saved.
        assertTrue(currentStep(flow) is QuestionFragment)
    }

    private fun complete(flow: Fragment) {
        // Completed() carries no value. It only marks the current step as finished.
        flow.childFragmentManager.setFragmentResult("on_boarding_step_request",
            Bundle().apply { putSerializable("on_boarding_step_result", ScopeResult.Completed()) })
        ShadowLooper.idleMainLooper()
    }

    private fun currentStep(flow: Fragment): Fragment? {
        // Queued child transactions run first, so the container holds the newest step.
        flow.childFragmentManager.executePendingTransactions()
        return flow.childFragmentManager.findFragmentById(R.id.fragmentContainer)
    }
}
