/*
 * Records the product passed at construction as the state's selectedProductItem through one Orbit
 * reduce, copying the state so every other field keeps its value.
 */
package paywall.jackpot

import org.orbitmvi.orbit.syntax.Syntax as ContainerProxy
import org.orbitmvi.orbit.syntax.IntentContext as ContainerState
import paywall.assistant.Product

class ProductSelectedReducer(private val product: Product) {
    private companion object {
        fun reduce(
            product: Product,
            containerState: ContainerState<JackpotPayWallState>
        ) = containerState.state.copy(selectedProductItem = product)
    }

    suspend operator fun invoke(
        container: ContainerProxy<JackpotPayWallState, PurchaseResult>
    ) = container.reduce { reduce(product, this) }
}
