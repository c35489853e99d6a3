/*
 * Outcome a step reports when it ends: data result, back, skip or close, all Serializable for
 * bundles.
 */
package app.onboarding.toolbar

import java.io.Serializable

sealed interface OnBoardingStepResult : Serializable {
    data class Result(val data: Serializable? = null) : OnBoardingStepResult
    data object Back : OnBoardingStepResult
    data object Skip : OnBoardingStepResult
    data object Close : OnBoardingStepResult
}
