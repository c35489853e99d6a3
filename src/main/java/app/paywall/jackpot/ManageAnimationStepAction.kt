/*
 * Shows the super prize with confetti and hides the rules and the retry popup, all in one state
 * update.
 */
package app.paywall.jackpot

import org.orbitmvi.orbit.syntax.Syntax as ContainerScope

internal class ManageAnimationStepAction {
    suspend operator fun ContainerScope<JackpotPayWallState, PurchaseResult>.invoke() {
        // The wheel state is left as it is.
        reduce {
            state.copy(
                isRulesVisible = false,
                isRetryPopupVisible = false,
                isSuperPrizeVisible = true,
                isConfettiPlaying = true,
            )
        }
    }
}
