/*
 * View contract for skipping a step; @Skip commands reach only attached views.
 */
package app.onboarding.view4

import app.presentation.BaseView
import moxy.viewstate.strategy.alias.Skip

interface OnBoardingStepView : BaseView {
    @Skip
    fun skipStep()
}
