package paywall.jackpot

import org.orbitmvi.orbit.syntax.Syntax as ContainerProxy
import org.orbitmvi.orbit.syntax.IntentContext as ContainerState
import paywall.jackpot.ui.PlaybackAction

class RetryClosedReducer {
    private companion object {
        /**
         * Reverses RunAnimationStepTwoReducer: sets the wheel back to Resume and isRetryPopupVisible back to
         * false together.
         */
        fun reduce(containerState: ContainerState<JackpotPayWallState>) =
            containerState.state.copy(wheelState = PlaybackAction.Resume, isRetryPopupVisible = false)
    }

    suspend operator fun invoke(
        container: ContainerProxy<JackpotPayWallState, PurchaseResult>
    ) = container.reduce { reduce(this) }
}
