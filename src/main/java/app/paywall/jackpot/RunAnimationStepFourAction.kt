/*
 * Hides only the retry popup; unlike RetryClosedAction, it does not resume the wheel.
 */
package app.paywall.jackpot

import org.orbitmvi.orbit.syntax.Syntax as ContainerScope

internal class RunAnimationStepFourAction {
    suspend operator fun ContainerScope<JackpotPayWallState, PurchaseResult>.invoke() {
        reduce {
            state.copy(
                isRetryPopupVisible = false,
            )
        }
    }
}
