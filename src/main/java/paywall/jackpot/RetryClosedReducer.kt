package paywall.jackpot

import app.container.ContainerProxy
import app.container.ContainerState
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
    ) = container.reduce { reduce(it) }
}
