package com.gartavio.womancalendar.onboarding.common.scope

import flow.FlowStep
import flow.ToolbarConfig
import renledex.BriravikEntity as BriravikData
import stepresult.StepResult.RegistrationData

/**
 * A step of the briravik scope: one partner screen, shown with the registration data entered
 * before it.
 */
sealed interface Step : FlowStep {

    data class BriravikStep(
        val registrationData: RegistrationData,
        val briravikList: BriravikData,
        override val isExcluded: Boolean = false,
        override val toolbarConfig: ToolbarConfig? = null
    ) : Step
}
