/*
 * The rating answer held in RateBannerState is NEUTRAL until onLikeApp or onDislikeApp sets it.
 */
package banner.rate

enum class RateChoice {
    NEUTRAL, POSITIVE, NEGATIVE
}
