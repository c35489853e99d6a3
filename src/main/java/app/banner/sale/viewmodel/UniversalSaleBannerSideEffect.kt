package app.banner.sale.viewmodel

/**
 * One-off effects of the universal sale banner.
 */
sealed class UniversalSaleBannerSideEffect {

    /**
     * Opens the sale paywall; source names the banner that was clicked.
     */
    data class OpenPayWall(val source: String) : UniversalSaleBannerSideEffect()
}
