package app.presentation

import app.onboarding.toolbar.OnBoardingStepResult
import java.io.Serializable
import scope.ScopeResult

/**
 * The step result of the same outcome, for a view that hands results on as a GameResultView: the
 * reverse of ScopeResult.from, so the flow that reads it back gets this ScopeResult again. A
 * Completed value that is not Serializable can't travel in the result Bundle and is left out.
 */
fun ScopeResult.toStepResult(): OnBoardingStepResult = when (this) {
    is ScopeResult.Completed -> OnBoardingStepResult.Result(value as? Serializable)
    ScopeResult.Back -> OnBoardingStepResult.Back
    ScopeResult.Skip -> OnBoardingStepResult.Skip
    ScopeResult.Finished -> OnBoardingStepResult.Close
}
