/*
 * Maps offer kinds to offer id strings, with FREE_TRIAL as the only entry.
 */
package subscription

enum class OfferType(val offerId: String) {
    FREE_TRIAL("freetrial"),
}
