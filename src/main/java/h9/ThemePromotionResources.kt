package h9

import fe.ThemePromotion

/**
 * The title, colours, tint, background and image that the special-theme banner draws for each
 * promoted theme, by theme name. No special-theme promotion exists in the tree
 * (ne.GetActiveSpecialThemeUseCase runs none) and no resource gives a promoted theme's title or
 * art, so it holds no theme: asking for any fails.
 */
object ThemePromotionResources {

    private fun noResources(promotion: ThemePromotion): Nothing =
        throw NoSuchElementException("No resources for the promoted theme ${promotion.themeName}")

    fun titleRes(promotion: ThemePromotion): Int = noResources(promotion)

    fun titleColorRes(promotion: ThemePromotion): Int = noResources(promotion)

    fun iconTintRes(promotion: ThemePromotion): Int = noResources(promotion)

    fun backgroundColorRes(promotion: ThemePromotion): Int = noResources(promotion)

    fun backgroundRes(promotion: ThemePromotion): Int = noResources(promotion)

    /** A negative id would mean the theme has no image. */
    fun imageRes(promotion: ThemePromotion): Int = noResources(promotion)
}
