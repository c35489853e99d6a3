/*
 * Tells the Main and Plans choices apart, each carrying an optional selected product.
 */
package app.paywall.review

import app.billing3.InAppProduct

sealed class ProductChoice(open val selectedProduct: InAppProduct?) {

    /**
     * Main defaults to no selection, while Plans needs the argument passed, though it may be null.
     */
    data class Main(override val selectedProduct: InAppProduct? = null) : ProductChoice(selectedProduct)
    data class Plans(override val selectedProduct: InAppProduct?) : ProductChoice(selectedProduct)
}
