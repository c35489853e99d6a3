/*
 * Pairs a benefit name and category with a billing status, and provides two preset active premium
 * benefits. The status type comes from app.billing2, not from this package's SubscriptionStatus.
 */
package app.dradario

import app.billing2.SubscriptionStatus

data class Benefit(
	val name: String,
	val category: BenefitCategory,
	val status: SubscriptionStatus,
) {
	companion object {
		val app = Benefit(
			name = "app",
			category = BenefitCategory.AppPremium,
			status = SubscriptionStatus.ACTIVE
		)
		val web = Benefit(
			name = "web",
			category = BenefitCategory.WebPremium,
			status = SubscriptionStatus.ACTIVE
		)
	}
}
