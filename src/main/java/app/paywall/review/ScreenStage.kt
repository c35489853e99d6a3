/*
 * Models which view the paywall shows, Plans or Main, and the product picked in it. Each
 * withSelectedProduct returns its own subtype, so changing the selection never switches the view.
 */
package app.paywall.review

import app.paywall3.PaywallProduct

sealed class ScreenStage(
    open val selectedProduct: PaywallProduct?
) {
    data class Plans(
        override val selectedProduct: PaywallProduct?
    ) : ScreenStage(selectedProduct) {
        fun withSelectedProduct(selectedProduct: PaywallProduct?) =
            Plans(selectedProduct)
    }

    data class Main(
        override val selectedProduct: PaywallProduct? = null
    ) : ScreenStage(selectedProduct) {
        fun withSelectedProduct(selectedProduct: PaywallProduct?) =
            Main(selectedProduct)
    }
}
