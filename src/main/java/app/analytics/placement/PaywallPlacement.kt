/*
 * Paywall banners that all share slot G, the dismissible slot whose banners draw a close button.
 * Each entry has its own priority, from 1 for HOW_DID_U_KNOW_ABOUT_US to 15 for ASSISTANT_PCOS.
 */
package app.analytics.placement

import banner.cache.Banner

enum class PaywallPlacement(
    override val slot: PaywallCategory,
    override val priority: Int,
) : Banner {
    HOW_DID_U_KNOW_ABOUT_US(PaywallCategory.G, 1),
    TRIAL_CANCELLED_PAY_WALL(PaywallCategory.G, 3),
    HOLIDAY_PAY_WALL(PaywallCategory.G, 4),
    PERSONAL_SALE_PAY_WALL(PaywallCategory.G,5),
    ANNIVERSARY_PAY_WALL(PaywallCategory.G, 6),
    RENEW_PAY_PALL(PaywallCategory.G, 7),
    DAILY_TASK_FOR_CONCEPTION(PaywallCategory.G, 8),
    NOTIFICATIONS_PERMISSIONS(PaywallCategory.G, 9),
    EVERY_THIRD_SESSION_PAY_WALL(PaywallCategory.G, 10),
    BACKUP(PaywallCategory.G, 12),
    QUESTION_PERIOD_LATE(PaywallCategory.G, 13),
    QUESTION_SYMPTOMS(PaywallCategory.G, 14),
    /**
     * This is a separate constant from AssistantPlacement.ASSISTANT_PCOS, which sits in slot S.
     */
    ASSISTANT_PCOS(PaywallCategory.G, 15),

}
