package streakview

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

/**
 * View of the onboarding streak step.
 */
interface SymptomStreakMvpView : MvpView {

    @Skip
    fun finishStep(result: StepResult)
}
