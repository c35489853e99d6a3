/*
 * Data class pairing yearly and monthly products; its unit labels sit outside the constructor, so
 * equality ignores them.
 */
package subscription

data class JackpotProductGroup(
    val subYear: SubscriptionProduct,
    val subMonth: SubscriptionProduct,
) {

    val monthUnit = "M"
    val yearUnit = "Y"
}
