/*
 * Sealed product choice, either a plain in-app product or one paired with a trial product, so a
 * when over it must handle both cases.
 */
package paywall.assistant

import app.billing3.InAppProduct

sealed class ProductItem(
    open val product: InAppProduct,
) {
    data class WithTrialItem(
        override val product: InAppProduct,
        val productTrial: InAppProduct
    ) : ProductItem(product = product)

    data class NoTrialItem(
        override val product: InAppProduct,
    ) : ProductItem(product = product)
}
