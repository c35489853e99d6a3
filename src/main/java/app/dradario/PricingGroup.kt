/*
 * Pricing tiers with numeric codes and analytics labels, where POOR is the default.
 */
package app.dradario

enum class PricingGroup(val code: Int, val analyticsName: String) {
	POOR(1, "Group 3 - 5d"),
	RICH(3, "Group 4 - 7d");

	companion object PricingGroupDefaults {
		val defaultGroup: PricingGroup = POOR
	}
}
