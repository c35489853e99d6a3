/*
 * Lists paywall banners that all share placement G and differ only in priority. Each priority is
 * unique within this enum and rises with declaration order, from 3 up to 15, so sorting by ordinal
 * and sorting by priority give the same order. Slot and priority are constant getters overridden
 * per constant, with no shared state.
 */
package app.paywall2

import banner.cache.Banner

enum class PayWallTrigger : Banner {
    /**
     * Lowest priority in this enum, 3, the same value most single-entry trigger enums use.
     */
    TRIAL_CANCELLED_PAY_WALL {
        override val slot: PaywallPlacement
            get() = PaywallPlacement.G
        override val priority: Int
            get() = 3
    },
    HOLIDAY_PAY_WALL {
        override val slot: PaywallPlacement
            get() = PaywallPlacement.G
        override val priority: Int
            get() = 4
    },
    /**
     * Priority 5 places it after HOLIDAY_PAY_WALL (4) and before ANNIVERSARY_PAY_WALL (6).
     */
    PERSONAL_SALE_PAY_WALL {
        override val slot: PaywallPlacement
            get() = PaywallPlacement.G
        override val priority: Int
            get() = 5
    },
    ANNIVERSARY_PAY_WALL {
        override val slot: PaywallPlacement
            get() = PaywallPlacement.G
        override val priority: Int
            get() = 6
    },
    RENEW_PAY_PALL {
        override val slot: PaywallPlacement
            get() = PaywallPlacement.G
        override val priority: Int
            get() = 7
    },
    /**
     * Priority 9 sits between RENEW_PAY_PALL (7) and EVERY_THIRD_SESSION_PAY_WALL (10).
     */
    NOTIFICATIONS_PERMISSIONS {
        override val slot: PaywallPlacement
            get() = PaywallPlacement.G
        override val priority: Int
            get() = 9
    },
    EVERY_THIRD_SESSION_PAY_WALL {
        override val slot: PaywallPlacement
            get() = PaywallPlacement.G
        override val priority: Int
            get() = 10
    },
    /**
     * Priority 12 places it after EVERY_THIRD_SESSION_PAY_WALL (10) and before
     * QUESTION_PERIOD_LATE (13).
     */
    BACKUP {
        override val slot: PaywallPlacement
            get() = PaywallPlacement.G
        override val priority: Int
            get() = 12
    },
    QUESTION_PERIOD_LATE {
        override val slot: PaywallPlacement
            get() = PaywallPlacement.G
        override val priority: Int
            get() = 13
    },
    QUESTION_SYMPTOMS {
        override val slot: PaywallPlacement
            get() = PaywallPlacement.G
        override val priority: Int
            get() = 14
    },
    /**
     * Highest priority here, 15; the same constant name in AssistantPcosTrigger uses placement S
     * and priority 3 instead.
     */
    ASSISTANT_PCOS {
        override val slot: PaywallPlacement
            get() = PaywallPlacement.G
        override val priority: Int
            get() = 15
    },
    /**
     * The lone semicolon ends the constant list and would be required if members were added after
     * it.
     */
    ;
}
