package scope

import app.onboarding.toolbar.OnBoardingStepResult
import java.io.Serializable
import stepresult.StepResult

/**
 * Result of a step within an onboarding scope. Serializable, as it travels in a fragment result
 * Bundle; a Completed value must then be Serializable too.
 */
sealed class ScopeResult : Serializable {
    data class Completed(val value: Any? = null) : ScopeResult()
    data object Back : ScopeResult()
    data object Skip : ScopeResult()
    data object Finished : ScopeResult()

    companion object {
        /**
         * Steps hand back an OnBoardingStepResult or a StepResult under the same key; each maps to
         * the ScopeResult of the same outcome, its payload becoming the Completed value.
         */
        fun from(result: Serializable?): ScopeResult? = when (result) {
            is ScopeResult, null -> result as ScopeResult?
            is OnBoardingStepResult.Result -> Completed(result.data)
            OnBoardingStepResult.Back, StepResult.Back, StepResult.BackResult, StepResult.BackStep,
            StepResult.BackStepResult, StepResult.GoalBackResult -> Back
            OnBoardingStepResult.Skip, StepResult.Skip, StepResult.Skipped, StepResult.SkipResult,
            StepResult.SkipStepResult -> Skip
            OnBoardingStepResult.Close, StepResult.Finish, StepResult.Exit, StepResult.Cancel -> Finished
            is StepResult.Next -> Completed(result.extras)
            is StepResult.Complete -> Completed(result.data)
            is StepResult.Success -> Completed(result.value)
            is StepResult.SuccessStepResult -> Completed(result.value)
            is StepResult.StepResultDefault -> Completed(result.value)
            is StepResult.RegistrationData -> Completed(result)
            else -> Completed()
        }
    }
}
