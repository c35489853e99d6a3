/*
 * Sealed set of onboarding steps, each a singleton object, that tell whether the step is excluded
 * and which toolbar it shows; Serializable lets them travel in saved state.
 */
package app.period.state

import flow.FlowStep as OnBoardingStep
import com.gartavio.womancalendar.R
import flow.ToolbarConfig
import java.io.Serializable

sealed interface PeriodState : OnBoardingStep, Serializable{

    /**
     * isExcluded is always true and toolbarConfig always null for this state.
     */
    data object PeriodLate : PeriodState {
        override val isExcluded: Boolean
            get() = true

        override val toolbarConfig: ToolbarConfig? = null
    }

    data object HowDidUHearAboutUs : PeriodState {
        override val isExcluded: Boolean
            get() = true

        /**
         * No back navigation, a skip button with the given label, and a third flag set to true.
         */
        override val toolbarConfig: ToolbarConfig? = ToolbarConfig(
            ToolbarConfig.BackNavigation.NONE,
            ToolbarConfig.ButtonAction.SkipButtonAction(R.string.on_boarding_skip_step),
            true
        )
    }
}
