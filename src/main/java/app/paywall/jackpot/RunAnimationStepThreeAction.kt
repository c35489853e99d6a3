/*
 * Replaces the rules view with the lucky draw in one state update, and leaves the wheel state
 * unchanged.
 */
package app.paywall.jackpot

import org.orbitmvi.orbit.syntax.Syntax as ContainerScope

internal class RunAnimationStepThreeAction {
    suspend operator fun ContainerScope<JackpotPayWallState, PurchaseResult>.invoke() {
        reduce {
            state.copy(
                isRulesVisible = false,
                isLuckyDrawVisible = true,
            )
        }
    }
}
