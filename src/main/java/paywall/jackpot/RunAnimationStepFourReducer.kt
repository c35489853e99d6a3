package paywall.jackpot

import org.orbitmvi.orbit.syntax.Syntax as ContainerProxy
import org.orbitmvi.orbit.syntax.IntentContext as ContainerState

class RunAnimationStepFourReducer {
    private companion object {
        /**
         * Only hides the retry popup; the super prize and confetti are left for step five to set.
         */
        fun reduce(containerState: ContainerState<JackpotPayWallState>) =
            containerState.state.copy(isRetryPopupVisible = false)
    }

    suspend operator fun invoke(
        container: ContainerProxy<JackpotPayWallState, PurchaseResult>
    ) = container.reduce { reduce(this) }
}
