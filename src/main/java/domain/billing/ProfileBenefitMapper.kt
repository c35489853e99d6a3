package domain.billing

import app.billing2.SubscriptionStatus
import app.dradario.Benefit
import app.dradario.BenefitCategory
import onboarding7.PremiumCategory

/**
 * Turns a benefit mapped from an entitlement into the benefit the stored profile keeps: the same
 * name, the category of the same kind and the status of the same name.
 */
fun onboarding7.Benefit.toProfileBenefit(): Benefit =
    Benefit(
        name = name,
        category = when (category) {
            PremiumCategory.AppPremium -> BenefitCategory.AppPremium
            PremiumCategory.WebPremium -> BenefitCategory.WebPremium
            PremiumCategory.B2BPremium -> BenefitCategory.B2BPremium
            PremiumCategory.PromoPremium -> BenefitCategory.PromoPremium
            is PremiumCategory.PdfGuide -> BenefitCategory.PdfGuide(category.name)
        },
        status = SubscriptionStatus.valueOf(status.name)
    )
