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
}
