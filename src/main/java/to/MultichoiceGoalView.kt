package to

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import onboarding7.Goal
import stepresult.StepResult

/**
 * The multi-choice goal step as its presenter drives it: the chosen goals, the Next button state,
 * and leaving the step.
 */
interface MultichoiceGoalView : MvpView {
    @AddToEndSingle
    fun showSelectedGoals(selectedGoals: List<Goal>)

    @AddToEndSingle
    fun setNextButtonEnabled(enabled: Boolean)

    @Skip
    fun showNextStep()

    @Skip
    fun completeStep(result: StepResult)
}
