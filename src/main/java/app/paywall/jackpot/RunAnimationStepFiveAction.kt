/*
 * Shows the super prize with confetti; unlike ManageAnimationStepAction, it leaves the visibility
 * of the rules and retry popup untouched.
 */
package app.paywall.jackpot

import org.orbitmvi.orbit.syntax.Syntax as ContainerScope

internal class RunAnimationStepFiveAction {
    suspend operator fun ContainerScope<JackpotPayWallState, PurchaseResult>.invoke() {
        reduce {
            state.copy(
                isSuperPrizeVisible = true,
                isConfettiPlaying = true
            )
        }
    }
}
