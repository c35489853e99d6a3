package banner.rate

/**
 * Starts NEUTRAL; like and dislike replace it with the user's choice.
 */
data class RalsaNorState(val rateState: RateChoice = RateChoice.NEUTRAL)
