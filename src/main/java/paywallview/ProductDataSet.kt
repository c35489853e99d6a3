package paywallview

import app.billing3.InAppProduct

/**
 * The two products the main paywall offers: the discounted base product and the full-price one
 * it is compared with.
 */
data class ProductDataSet(val baseProduct: InAppProduct, val hiddenProduct: InAppProduct)
