package paywall.jackpot

import org.orbitmvi.orbit.syntax.Syntax as ContainerProxy
import org.orbitmvi.orbit.syntax.IntentContext as ContainerState
import paywall.jackpot.ui.PlaybackAction

class RunAnimationStepTwoReducer {
    private companion object {
        /**
         * Shows the retry popup and pauses the wheel in one update; RetryClosedReducer sets these same two fields
         * back.
         */
        fun reduce(containerState: ContainerState<JackpotPayWallState>) =
            containerState.state.copy(isRetryPopupVisible = true, wheelState = PlaybackAction.Pause)
    }

    suspend operator fun invoke(
        container: ContainerProxy<JackpotPayWallState, PurchaseResult>
    ) = container.reduce { reduce(this) }
}
