package paywall.jackpot

import org.orbitmvi.orbit.syntax.Syntax as ContainerProxy
import org.orbitmvi.orbit.syntax.IntentContext as ContainerState

class ManageAnimationStepReducer {
    private companion object {
        /**
         * Hides the rules and the retry popup and shows the super prize with confetti in one update,
         * as steps three to five do one by one.
         */
        fun reduce(containerState: ContainerState<JackpotPayWallState>) =
            containerState.state.copy(
                isRulesVisible = false,
                isRetryPopupVisible = false,
                isSuperPrizeVisible = true,
                isConfettiPlaying = true
            )
    }

    suspend operator fun invoke(
        container: ContainerProxy<JackpotPayWallState, PurchaseResult>
    ) = container.reduce { reduce(this) }
}
