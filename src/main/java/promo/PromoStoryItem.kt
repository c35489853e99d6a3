package promo

/**
 * The pages of the in-app promo story, shown in declaration order.
 */
enum class PromoStoryItem {
    PROMO
}
