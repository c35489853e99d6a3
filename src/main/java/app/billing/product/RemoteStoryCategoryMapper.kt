package app.billing.product

/**
 * Store-specific details that a product carries for its purchase flow (see StoreProduct.purchaseDetails).
 */
interface RemoteStoryCategoryMapper
