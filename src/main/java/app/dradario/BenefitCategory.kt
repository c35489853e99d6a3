/*
 * Closed set of benefit categories keyed by name. Only the four premium objects implement
 * PaidPlanMarker. PdfGuide takes its guide name as its category name.
 */
package app.dradario

sealed class BenefitCategory(val name: String) {
	data object AppPremium : BenefitCategory("AppPremium"), PaidPlanMarker

	data object B2BPremium : BenefitCategory("B2BPremium"), PaidPlanMarker

	data class PdfGuide(val guideName: String) : BenefitCategory(guideName)

	data object PromoPremium : BenefitCategory("PromoCodePremium"), PaidPlanMarker

	data object WebPremium : BenefitCategory("WebPremium"), PaidPlanMarker
}
