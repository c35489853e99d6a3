package com.gartavio.womancalendar.onboarding.tiredness.entry.ui

import android.view.ViewGroup
import app.onboarding.assessment.TirednessMainFlowFragment
import app.tiredness2.TirednessFragment
import com.gartavio.womancalendar.R
import com.google.android.material.button.MaterialButton
import onboarding.assessments.tiredness.TirednessAssessmentDescriptionStepFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TirednessQuizEntryActivityTest {

    @Test
    fun theQuizOpensOnItsDescriptionAndContinueOpensTheQuestions() {
        val intent = TirednessQuizEntryActivity.createIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(TirednessQuizEntryActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        val flow = activity.supportFragmentManager.findFragmentById(R.id.content)
        assertTrue(flow is TirednessMainFlowFragment)
        val description = flow!!.childFragmentManager.findFragmentById(R.id.fragmentContainer)
        assertTrue(description is TirednessAssessmentDescriptionStepFragment)

        // The step's continue button, the one MaterialButton of its layout.
        val root = description!!.requireView() as ViewGroup
        (0 until root.childCount).map(root::getChildAt).first { it is MaterialButton }.performClick()
        ShadowLooper.idleMainLooper()

        assertTrue(flow.childFragmentManager.findFragmentById(R.id.fragmentContainer) is TirednessFragment)
    }
}
