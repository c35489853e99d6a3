package paywall.jackpot

import org.orbitmvi.orbit.syntax.Syntax as ContainerProxy
import org.orbitmvi.orbit.syntax.IntentContext as ContainerState
import paywall.jackpot.ui.PlaybackAction

class RetryClosedReducer {
    private companion object {
        /**
         * Reverses RunAnimationStepTwoReducer: sets playback back to Resume and isToggled back to
         * false together.
         */
        fun reduce(containerState: ContainerState<JackpotPayWallState>) =
            containerState.state.copy(action = PlaybackAction.Resume, isToggled = false)
    }

    suspend operator fun invoke(
        container: ContainerProxy<JackpotPayWallState, PurchaseResult>
    ) = container.reduce { reduce(this) }
}
