package paywall.jackpot

import org.orbitmvi.orbit.syntax.Syntax as ContainerProxy
import org.orbitmvi.orbit.syntax.IntentContext as ContainerState

class RunAnimationStepFiveReducer {
    private companion object {
        /**
         * Shows result and purchase together and leaves the animation flags as earlier steps set
         * them.
         */
        fun reduce(containerState: ContainerState<JackpotPayWallState>) =
            containerState.state.copy(isResultVisible = true, isPurchaseVisible = true)
    }

    suspend operator fun invoke(
        container: ContainerProxy<JackpotPayWallState, PurchaseResult>
    ) = container.reduce { reduce(this) }
}
