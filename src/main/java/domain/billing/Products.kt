/*
 * Holds the yearly and monthly products and the unit keys used to register them.
 */
package domain.billing

import subscription.SubscriptionProduct

data class Products(val subYear: SubscriptionProduct, val subMonth: SubscriptionProduct) {
    val monthUnit = "M"
    val yearUnit = "Y"
}
