/*
 * Moxy view where @Skip sends showResult only to an attached view and never replays it.
 */
package app.presentation

import app.onboarding.toolbar.OnBoardingStepResult
import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

interface GameResultView : MvpView {
    @Skip
    fun showResult(result: OnBoardingStepResult)
}
