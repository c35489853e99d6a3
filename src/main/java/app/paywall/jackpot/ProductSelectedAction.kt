/*
 * Stores the product given at construction as the selected product item, and keeps all other state
 * fields unchanged.
 */
package app.paywall.jackpot

import org.orbitmvi.orbit.syntax.Syntax as ContainerScope
import paywall.assistant.ProductItem

internal class ProductSelectedAction(private val product: ProductItem) {
    suspend operator fun ContainerScope<JackpotPayWallState, PurchaseResult>.invoke() {
        reduce {
            state.copy(selectedProductItem = product)
        }
    }
}
