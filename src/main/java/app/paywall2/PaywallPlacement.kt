package app.paywall2

import banner.cache.Slot

// The constant names are used as the slot names.
enum class PaywallPlacement : Slot {
    /**
     * Renaming a constant therefore also renames its slot, wherever that slot is stored.
     */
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
    S,
}
