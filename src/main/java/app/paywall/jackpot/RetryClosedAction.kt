package app.paywall.jackpot

import org.orbitmvi.orbit.syntax.Syntax as ContainerScope
import paywall.jackpot.ui.PlaybackCommand

internal class RetryClosedAction {

    suspend operator fun ContainerScope<JackpotPayWallState, PurchaseResult>.invoke() {
        // Reverses RunAnimationStepAction: the wheel resumes and the retry popup is hidden.
        reduce {
            state.copy(
                wheelState = PlaybackCommand.Resume,
                isRetryPopupVisible = false,
            )
        }
    }
}
