/*
 * A closed set of premium categories. Every singleton also implements PremiumType, while PdfGuide
 * uses its guide name as the category name.
 */
package onboarding7

sealed class PremiumCategory(val name: String) {
    data object AppPremium : PremiumCategory("AppPremium"), PremiumType
    data object WebPremium : PremiumCategory("WebPremium"), PremiumType
    data object B2BPremium : PremiumCategory("B2BPremium"), PremiumType
    data class PdfGuide(private val guideName: String): PremiumCategory(guideName)
    data object PromoPremium : PremiumCategory("PromoCodePremium"), PremiumType
}
