/*
 * Kinds of premium, permission or restore state changes, as plain constants with no data.
 */
package app.analytics.placement

enum class PremiumChange {
    PREMIUM_CHANGED,
    PERMISSIONS_CHANGED,
    PREMIUM_RESUBSCRIBED,
    PERSONAL_SALE_SHOWN_TWICE,
    RESTORED_FROM_BACKUP
}
