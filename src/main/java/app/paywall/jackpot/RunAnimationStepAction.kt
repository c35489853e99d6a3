/*
 * Pauses the wheel and shows the retry popup together in one state update.
 */
package app.paywall.jackpot

import org.orbitmvi.orbit.syntax.Syntax as ContainerScope
import paywall.jackpot.ui.PlaybackCommand

internal class RunAnimationStepAction {
    suspend operator fun ContainerScope<JackpotPayWallState, PurchaseResult>.invoke() {
        reduce {
            // RetryClosedAction later reverses both of these fields.
            state.copy(
                wheelState = PlaybackCommand.Pause,
                isRetryPopupVisible = true,
            )
        }
    }
}
