/*
 * An onboarding step's view contract: sendResult reaches only views attached now.
 */
package predictions

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface OnboardingStepView : MvpView {

    @Skip
    fun sendResult(result: StepResult)
}
