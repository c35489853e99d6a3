package onboarding7

import subscription.SubscriptionStatus

/**
 * A premium benefit with a name, a category and a subscription status; the companion object offers
 * app and web presets that are both ACTIVE.
 */
data class Benefit(
    val name: String,
    val category: PremiumCategory,
    val status: SubscriptionStatus
) {
    companion object {
        val appBenefit = Benefit("app", PremiumCategory.AppPremium, SubscriptionStatus.ACTIVE)
        val webBenefit = Benefit("web", PremiumCategory.WebPremium, SubscriptionStatus.ACTIVE)
    }
}
