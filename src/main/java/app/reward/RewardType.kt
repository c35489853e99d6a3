/*
 * Lists four reward kinds, in declaration order: cashback, credit, percent, and offer.
 */
package app.reward

enum class RewardType {
    CASHBACK,
    CREDIT,
    PERCENT,
    OFFER
}
