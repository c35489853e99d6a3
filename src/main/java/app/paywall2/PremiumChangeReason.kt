/*
 * Plain enum with no properties, so callers can tell reasons apart only by constant identity or
 * name.
 */
package app.paywall2

enum class PremiumChangeReason {
    PREMIUM_CHANGED,
    PERMISSIONS_CHANGED,
    PREMIUM_RESUBSCRIBED,
    PERSONAL_SALE_SHOWN_TWICE,
    RESTORED_FROM_BACKUP,
}
