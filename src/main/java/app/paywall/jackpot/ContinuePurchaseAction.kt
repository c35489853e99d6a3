/*
 * Passes the upper generic product to the view model's buy-or-restore handler, and leaves the
 * state unchanged.
 */
package app.paywall.jackpot

import org.orbitmvi.orbit.syntax.Syntax as ContainerScope

internal class ContinuePurchaseAction(
    private val viewModel: JackpotPayWallViewModel,
) {
    suspend operator fun ContainerScope<JackpotPayWallState, PurchaseResult>.invoke() {
        // If either level is null, the product is null and the action does nothing.
        val product = state.genericProducts?.upperProductItem

        if (product != null) viewModel.onBuyOrRestoreRequested(product)
    }
}
