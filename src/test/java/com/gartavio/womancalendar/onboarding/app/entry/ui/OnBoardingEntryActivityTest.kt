/*
 * Walks the whole onboarding flow of OnBoardingEntryActivity, then checks that today's period was
 * stored with the default period length and that RootActivity was started. The loop finds the
 * innermost step with currentStep, answers it, and drains the main looper before looking again.
 * The last-cycle step gets its today button tapped, and the calculation step gets its first
 * MaterialButton tapped once enabled. Every other step is completed by setting a fragment result
 * on its host with the next queued answer. The loop ends when the activity finishes or after 60
 * steps, so a flow that repeats forever stops instead of hanging.
 */
package com.gartavio.womancalendar.onboarding.app.entry.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.di2.AppComponent
import app.onboarding.calculation.CalculationFragment
import app.onboarding2.OnBoardingMainFlowFragment
import app.ui.lastcycle.LastCycleDateFragment
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.root.ui.RootActivity
import com.google.android.material.button.MaterialButton
import host.waitFor
import kotlinx.coroutines.runBlocking
import onboarding3.OnBoardingStepFragment
import onboarding6.OnBoardingTrackCycleFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate
import scope.ScopeResult

@RunWith(RobolectricTestRunner::class)
class OnBoardingEntryActivityTest {

    /**
     * A new server is made for each test method and is stopped after it.
     */
    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun anAdultTrackingHerCycleGetsHerFirstPeriodStoredAndReachesTheMainScreen() {
        val component = (RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent
        // The launcher makes the profile on a first start.
        component.getProfileRepository().current
        val activity = Robolectric.buildActivity(OnBoardingEntryActivity::class.java).setup().get()
        // Lets the flow fragment attach before it is looked up.
        ShadowLooper.idleMainLooper()
        // The cast fails at once if the container holds anything other than the main flow.
        val flow = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as OnBoardingMainFlowFragment
        // Intro, terms, year of birth (an age of 30), about cycle, how-did-you-find-us, no goal.
        val answers = mutableListOf<Int?>(null, null, 30, null, null, null)
        // Every step seen, kept for the check after the loop.
        val shown = mutableListOf<Fragment>()
        while (!activity.isFinishing && shown.size < 60) {
            // host is the fragment whose child manager receives the result; step is the fragment
            // on screen.
            val (host, step) = currentStep(flow)
            shown += step
            when (step) {
                // The last period started today; the calculation step stores it and only then lets her on.
                is LastCycleDateFragment -> step.requireView().findViewById<View>(R.id.todayButton).performClick()
                is CalculationFragment -> waitFor { button(step.requireView())!!.takeIf { it.isEnabled } }!!.performClick()
                else -> host.childFragmentManager.setFragmentResult("on_boarding_step_request", Bundle().apply {
                    // Answers are used in order, one per generic step; once the list is empty,
                    // removeFirstOrNull gives null, so later generic steps complete with null.
                    putSerializable("on_boarding_step_result", ScopeResult.Completed(answers.removeFirstOrNull()))
                })
            }
            // Runs the transactions and callbacks caused by the answer before the next step is
            // looked up.
            ShadowLooper.idleMainLooper()
        }

        // Somewhere in the walk, a CalculationFragment was shown inside
        // OnBoardingTrackCycleFragment.
        assertTrue(shown.any { it.parentFragment is OnBoardingTrackCycleFragment && it is CalculationFragment })
        val today = LocalDate.now()
        val period = runBlocking { component.getCycleRepository().getByDate(today) }!!
        assertEquals(today, period.periodStart)
        // The end is the start plus the default length minus one; a length of 5 gives today + 4.
        assertEquals(today.plusDays(component.getDayUseCase().execute(null).periodLength - 1L), period.periodEnd)
        assertTrue(activity.isFinishing)
        // The start is read without a wait, so it must already have happened by the time the loop
        // ends.
        assertEquals(RootActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /** The innermost step on screen and the flow that hosts it. */
    private fun currentStep(flow: Fragment): Pair<Fragment, Fragment> {
        // Runs pending transactions so the lookup below sees the newest step.
        flow.childFragmentManager.executePendingTransactions()
        val step = flow.childFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        // A step that is itself an OnBoardingStepFragment hosts its own container, so the search
        // descends until it reaches a step that is not one; its direct parent becomes the host.
        return if (step is OnBoardingStepFragment<*>) currentStep(step) else flow to step
    }

    /**
     * Depth-first search of the view tree for the first MaterialButton, giving null when there is
     * none.
     */
    private fun button(view: View): MaterialButton? = view as? MaterialButton
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { button(g.getChildAt(it)) } }
}
