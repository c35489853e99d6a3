/*
 * Inflates onboarding step layouts through DataBindingUtil with the app theme, then checks the
 * binding class each layout gives and a few views those bindings expose. inflate returns the
 * binding under whatever type the caller asks for. When the result is assigned to a typed variable
 * and the layout gives another binding class, the assignment throws ClassCastException.
 */
package com.gartavio.womancalendar.onboarding.step

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import bindings.StoryStepBinding
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.extras.MaterialLinkedTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import wb.FrOnboardingStepDoctorsBinding

/**
 * The legacy onboarding steps inflate their layouts through DataBindingUtil: each layout must come
 * back as the binding class the step imports, with the views it reads.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyStepBindingTest {

    /**
     * Views inflated here take their attributes from AppTheme rather than from the bare
     * application context.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    private fun <T : ViewDataBinding> inflate(layout: Int): T = DataBindingUtil.inflate(inflater, layout, null, false)

    @Test
    fun doctorsStepLayoutGivesItsBindingWithTheContinueButton() {
        val binding: FrOnboardingStepDoctorsBinding = inflate(R.layout.fr_onboarding_step_doctors)
        // The root of this layout is the same view that is bound as rootLayout.
        assertSame(binding.root, binding.rootLayout)
        assertEquals(inflater.context.getString(R.string.onboarding_experts_continue), binding.btnContinue.text.toString())
        // getBinding on the root returns the same binding object, so code holding only the root
        // view can get back to its binding.
        assertSame(binding, DataBindingUtil.getBinding<FrOnboardingStepDoctorsBinding>(binding.root))
    }

    @Test
    fun storyStepDescriptionIsALinkedTextView() {
        val binding: StoryStepBinding = inflate(R.layout.fr_onboarding_step_story)
        assertTrue(binding.tvDescription is MaterialLinkedTextView)
        // setLinkedText takes a string resource. The test checks only that some text results.
        binding.tvDescription.setLinkedText(R.string.on_boarding_story_track_cycle_preparations)
        assertTrue(binding.tvDescription.text.isNotEmpty())
    }

    @Test
    fun everyNewStepLayoutInflatesToItsOwnBinding() {
        // Each layout is paired with the binding class expected from it. Layout ids are the keys,
        // so each layout appears once.
        val layouts = mapOf(
            R.layout.fr_onboarding_step_accurate_predictions to databinding.AccuratePredictionsStepBinding::class.java,
            R.layout.fr_onboarding_step_add_height to binding.FrOnboardingStepAddHeightBinding::class.java,
            R.layout.fr_onboarding_step_care to je.FrOnboardingStepCareBinding::class.java,
            R.layout.fr_onboarding_step_discharge_chart to databinding.FrOnboardingStepDischargeChartBinding::class.java,
            R.layout.fr_onboarding_step_discharge_get_pregnant to databinding.FragmentGetPregnantStepBinding::class.java,
            R.layout.fr_onboarding_step_mood_chart to xb.FrOnboardingStepMoodChartBinding::class.java,
            R.layout.fr_onboarding_step_one_review to bindings.OneReviewStepBinding::class.java,
            R.layout.fr_onboarding_step_reach_goal to wb.FrOnboardingStepReachGoalBinding::class.java,
            R.layout.fr_onboarding_step_understand to bindings.FragmentUnderstandStepBinding::class.java,
        )
        // javaClass must equal the listed class exactly, so a subclass would not pass.
        layouts.forEach { (layout, type) -> assertEquals(type, inflate<ViewDataBinding>(layout).javaClass) }
    }
}
