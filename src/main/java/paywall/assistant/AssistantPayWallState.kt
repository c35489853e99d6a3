/*
 * Immutable paywall UI state where every field has a default, so AssistantPayWallState() starts
 * with switches off, nothing purchasing, no product and discountPercent 65.
 */
package paywall.assistant

import app.billing.product.Purchase

data class AssistantPayWallState(
    val isTrialSwitchOn: Boolean = false,
    val isPrirotec: Boolean = false,
    val isSwitchAnimated: Boolean = false,
    val isDefaultTrial: Boolean = false,
    val isTrialAvailable: Boolean = false,
    val isPurchasing: Boolean = false,
    val discountPercent: Int = 65,
    val purchase: Purchase? = null,
    val product: Product? = null,
    val productGroup: GenericProductList? = null,
)
