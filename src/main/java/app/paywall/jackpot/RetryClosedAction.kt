package app.paywall.jackpot

import org.orbitmvi.orbit.syntax.Syntax as ContainerScope
import paywall.jackpot.ui.PlaybackCommand

internal class RetryClosedAction {

    suspend operator fun ContainerScope<JackpotPayWallState, PurchaseResult>.invoke() {
        // Reverses RunAnimationStepAction: the wheel resumes and the running flag is cleared.
        reduce {
            state.copy(
                wheelState = PlaybackCommand.Resume,
                isAnimationRunning = false,
            )
        }
    }
}
