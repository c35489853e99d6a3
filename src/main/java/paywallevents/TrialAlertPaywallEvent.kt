package paywallevents

import app.experiments2.SplitTest

/**
 * The trial alert after the onboarding paywall split test; the group reaches SplitTest as "true"
 * or "false".
 */
class TrialAlertPaywallEvent(isActive: Boolean) : SplitTest(
    NAME,
    isActive.toString()
) {

    companion object {
        private const val NAME = "Trial Alert After Onboarding Paywall"
    }
}
