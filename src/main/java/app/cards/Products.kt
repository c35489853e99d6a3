/*
 * Holds one yearly and one monthly subscription product id, built together by
 * SubscriptionProductsUseCase.
 */
package app.cards

data class Products(
    val productIdSubYear: String,
    val productIdSubMonth: String
)
