/*
 * Marks onContinueClicked with Skip, so Moxy never stores or replays it.
 */
package welvarix

import moxy.viewstate.strategy.alias.Skip
import view.OnBoardingPlanPregnancyFlowMvpView

interface WelvaRixView : OnBoardingPlanPregnancyFlowMvpView {

    @Skip
    override fun onContinueClicked()
}
