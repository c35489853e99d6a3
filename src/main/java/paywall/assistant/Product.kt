package paywall.assistant

import app.billing.product.StoreProduct

/**
 * One product a paywall offers: its store product, and for Trial also the store product that
 * starts the same subscription with a free trial.
 */
sealed class Product {
    abstract val storeProduct: StoreProduct

    data class Trial(
        override val storeProduct: StoreProduct,
        val trialStoreProduct: StoreProduct,
    ) : Product()

    data class Regular(
        override val storeProduct: StoreProduct,
    ) : Product()
}
