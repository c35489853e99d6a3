package promo

/**
 * One-off effects of the promo banner for its screen to carry out.
 */
sealed class PromoBannerSideEffect {
    /**
     * Open the banner's link.
     */
    data class OpenLink(val link: String) : PromoBannerSideEffect()
}
