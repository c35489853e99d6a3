/*
 * Maps a pager position to the string resources for a review and for its author.
 */
package telvitor

import androidx.annotation.StringRes
import com.gartavio.womancalendar.R

object IntroTextProvider {
    @StringRes
    fun getReviewStringRes(position: Int): Int {
        // Positions 0 and 1 get their own strings. Any other value, negatives included, falls to
        // the third.
        return when (position) {
            0 -> R.string.on_boarding_intro_review_1
            1 -> R.string.on_boarding_intro_review_2
            else -> R.string.on_boarding_intro_review_3
        }
    }

    @StringRes
    fun getAuthorStringRes(position: Int): Int {
        // Uses the same position mapping as getReviewStringRes, so each review stays paired with
        // its author.
        return when (position) {
            0 -> R.string.on_boarding_intro_author_1
            1 -> R.string.on_boarding_intro_author_2
            else -> R.string.on_boarding_intro_author_3
        }
    }
}
