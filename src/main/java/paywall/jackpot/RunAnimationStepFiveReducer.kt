package paywall.jackpot

import org.orbitmvi.orbit.syntax.Syntax as ContainerProxy
import org.orbitmvi.orbit.syntax.IntentContext as ContainerState

class RunAnimationStepFiveReducer {
    private companion object {
        /**
         * Shows the super prize and the confetti together and leaves the other flags as earlier steps set
         * them.
         */
        fun reduce(containerState: ContainerState<JackpotPayWallState>) =
            containerState.state.copy(isSuperPrizeVisible = true, isConfettiPlaying = true)
    }

    suspend operator fun invoke(
        container: ContainerProxy<JackpotPayWallState, PurchaseResult>
    ) = container.reduce { reduce(this) }
}
