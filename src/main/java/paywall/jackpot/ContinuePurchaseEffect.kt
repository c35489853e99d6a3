package paywall.jackpot

import org.orbitmvi.orbit.syntax.Syntax as ContainerProxy

class ContinuePurchaseEffect(private val viewModel: JackpotPayWallViewModel) {

    suspend operator fun invoke(
        container: ContainerProxy<JackpotPayWallState, PurchaseResult>
    ) {
        // Buys genericProducts.primaryProduct, not selectedProduct; nothing is requested if either is
        // null.
        container.state.genericProducts?.primaryProduct?.let { product ->
            viewModel.onBuyOrRestoreRequested(product)
        }
    }
}
