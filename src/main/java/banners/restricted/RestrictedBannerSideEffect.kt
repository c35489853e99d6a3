package banners.restricted

/**
 * What RestrictedBannerViewModel tells its banner after a click or a close.
 */
sealed interface RestrictedBannerSideEffect {

    /**
     * A message naming the banner type that was acted on.
     */
    data class Message(val type: String) : RestrictedBannerSideEffect
}
