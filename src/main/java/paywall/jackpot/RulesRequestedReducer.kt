/*
 * Pauses the wheel and shows the rules in one Orbit reduce, so both change together.
 */
package paywall.jackpot

import org.orbitmvi.orbit.syntax.Syntax as ContainerProxy
import org.orbitmvi.orbit.syntax.IntentContext as ContainerState
import paywall.jackpot.ui.PlaybackAction

class RulesRequestedReducer {
    private companion object {
        /**
         * Among the shown reducers, only RetryClosedReducer sets the wheel back to Resume.
         */
        fun reduce(containerState: ContainerState<JackpotPayWallState>) =
            containerState.state.copy(wheelState = PlaybackAction.Pause, isRulesVisible = true)
    }

    suspend operator fun invoke(
        container: ContainerProxy<JackpotPayWallState, PurchaseResult>
    ) = container.reduce { reduce(this) }
}
