package app.analytics.placement

import banner.cache.Slot

/**
 * Slot values with single-letter names; each placement enum below picks one as its slot.
 */
enum class PaywallCategory : Slot {
    A,
    C,
    D,
    G,
    H,
    I,
    J,
    M,
    O,
    Q,
    R,
    S;

    /**
     * Slots named by their screen: self care renders slot M (SelfCareFragment), the settings
     * banners are SettingsPlacement's slot Q, and the paywall slot G is the one whose banners
     * draw a close button.
     */
    companion object {
        val SELF_CARE: PaywallCategory get() = M
        val SETTINGS: PaywallCategory get() = Q
        val DISMISSIBLE: PaywallCategory get() = G
    }
}
