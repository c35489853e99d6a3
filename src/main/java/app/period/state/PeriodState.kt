package app.period.state

import app.onboarding.common.step.OnBoardingStep
import app.toolbar.config.ToolbarConfig
import java.io.Serializable

/**
 * Serializable so a state can be stored in a Bundle or saved state.
 */
sealed interface PeriodState : OnBoardingStep, Serializable{

    /**
     * isLate is always true and reason always null for this state.
     */
    data object PelriVel : PeriodState {
        override val isLate: Boolean
            get() = true

        override val reason: ToolbarConfig? = null
    }
}
