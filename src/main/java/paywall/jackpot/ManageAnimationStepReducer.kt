package paywall.jackpot

import org.orbitmvi.orbit.syntax.Syntax as ContainerProxy
import org.orbitmvi.orbit.syntax.IntentContext as ContainerState

class ManageAnimationStepReducer {
    private companion object {
        /**
         * Stops both animations and shows result and purchase in one update, matching steps three
         * to five, but leaves isTitleFlipped unchanged.
         */
        fun reduce(containerState: ContainerState<JackpotPayWallState>) =
            containerState.state.copy(
                isStartAnimationRunning = false,
                isSpinAnimationRunning = false,
                isResultVisible = true,
                isPurchaseVisible = true
            )
    }

    suspend operator fun invoke(
        container: ContainerProxy<JackpotPayWallState, PurchaseResult>
    ) = container.reduce { reduce(this) }
}
