/*
 * Immutable banner UI state holding the user's rating answer, NEUTRAL initially.
 */
package banner.rate

data class RateBannerState(val rateState: RateChoice = RateChoice.NEUTRAL)
