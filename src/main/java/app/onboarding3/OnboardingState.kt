/*
 * Models onboarding steps as a sealed set of states, each always enabled. The lifestyle statement
 * step gives the toolbar no back navigation and a skip button labeled from a string resource.
 */
package app.onboarding3

import app.toolbar.view.OnBoardingStep
import flow.ToolbarConfig
import com.gartavio.womancalendar.R

sealed interface OnboardingState : OnBoardingStep {
    data object Loading : OnboardingState {
        override val enabled = true
        val content = null
    }

    data object LifestyleStatement : OnboardingState {
        override val enabled = true
        override val statementConfig = ToolbarConfig(
            backNavigation = ToolbarConfig.BackNavigation.NONE,
            buttonAction = ToolbarConfig.ButtonAction.SkipButtonAction(
                textResId = R.string.on_boarding_skip_step,
            ),
            false
        )
    }
}
