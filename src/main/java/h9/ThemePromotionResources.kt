package h9

import fe.ThemePromotion

/**
 * The title, colours, tint, background and image that the special-theme banner draws for each
 * promoted theme, by theme name. No special-theme promotion exists in the tree
 * (ne.GetActiveSpecialThemeUseCase runs none) and no resource gives a promoted theme's title or
 * art, so it holds no entries: asking for a theme it does not hold fails.
 */
object ThemePromotionResources {

    private class Resources(
        val titleRes: Int,
        val titleColorRes: Int,
        val iconTintRes: Int,
        val backgroundColorRes: Int,
        val backgroundRes: Int,
        val imageRes: Int
    )

    private val promotedThemes: Map<String, Resources> = emptyMap()

    private fun of(promotion: ThemePromotion): Resources =
        promotedThemes[promotion.themeName]
            ?: throw NoSuchElementException("No resources for the promoted theme ${promotion.themeName}")

    fun titleRes(promotion: ThemePromotion): Int = of(promotion).titleRes

    fun titleColorRes(promotion: ThemePromotion): Int = of(promotion).titleColorRes

    fun iconTintRes(promotion: ThemePromotion): Int = of(promotion).iconTintRes

    fun backgroundColorRes(promotion: ThemePromotion): Int = of(promotion).backgroundColorRes

    fun backgroundRes(promotion: ThemePromotion): Int = of(promotion).backgroundRes

    /** A negative id would mean the theme has no image. */
    fun imageRes(promotion: ThemePromotion): Int = of(promotion).imageRes
}
