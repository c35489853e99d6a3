package paywallevents

import app.experiments2.SplitTest

/**
 * The early onboarding paywall split test; the group reaches SplitTest as "true" or "false".
 */
class OnboardingPaywallEvent(isActive: Boolean) : SplitTest(
    NAME,
    isActive.toString()
) {

    companion object {
        private const val NAME = "Early Onboarding Paywall"
    }
}
