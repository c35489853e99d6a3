package onboardingflow

import onboardingconfig.OnBoardingStep
import stepresult.StepResult

/**
 * Walks an ordered list of steps. The first result it gets shows the first step; after that a back
 * result goes back one step and any other result goes on to the next step, or completes the flow
 * after the last one.
 */
class OnBoardingFlow<T : OnBoardingStep>(private val steps: List<T>) {

    /**
     * Index of the step shown; -1 until the first step is shown.
     */
    private var position = -1

    fun process(result: StepResult): OnBoardingFlowAction {
        if (position >= 0 && isBack(result)) {
            if (position == 0) {
                return OnBoardingFlowAction.ShowExitDialog
            }
            position--
            return OnBoardingFlowAction.Close
        }
        if (position + 1 >= steps.size) {
            position = steps.size
            return OnBoardingFlowAction.Complete
        }
        position++
        return OnBoardingFlowAction.ShowScreen(steps[position].screen)
    }

    private fun isBack(result: StepResult): Boolean =
        result is StepResult.Back ||
            result is StepResult.BackResult ||
            result is StepResult.BackStep ||
            result is StepResult.BackStepResult
}
