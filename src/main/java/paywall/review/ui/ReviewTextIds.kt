package paywall.review.ui

/**
 * One review of the paywall header: the string ids of its text and of its author.
 */
data class ReviewTextIds(val emojiRes: Int, val authorRes: Int)
