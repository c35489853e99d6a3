/*
 * Lists two kinds of paywall offer: a generic one and a sale.
 */
package app.paywall.assistant

enum class PaywallOfferType {
    GENERIC,
    SALE
}
