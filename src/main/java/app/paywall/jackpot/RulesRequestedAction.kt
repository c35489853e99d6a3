/*
 * Pauses the wheel and shows the rules in a single state update.
 */
package app.paywall.jackpot

import org.orbitmvi.orbit.syntax.Syntax as ContainerScope
import paywall.jackpot.ui.PlaybackCommand

internal class RulesRequestedAction {
    suspend operator fun ContainerScope<JackpotPayWallState, PurchaseResult>.invoke() {
        reduce {
            // ManageAnimationStepAction or RunAnimationStepThreeAction later sets the rules back
            // to hidden.
            state.copy(
                wheelState = PlaybackCommand.Pause,
                isRulesVisible = true,
            )
        }
    }
}
