package app.ui.ordinal

import app.ordinal.OrdinalFormatter
import java.util.Locale

/**
 * English ordinals: 1st, 2nd, 3rd, 4th; 11th, 12th and 13th (and 111th...) take "th".
 */
class FeedItem : OrdinalFormatter, app.ordinal.format.OrdinalFormatter {
    override fun format(number: Int): String {
        val lastTwo = Math.abs(number % 100)
        val suffix = if (lastTwo in 11..13) {
            "th"
        } else {
            when (lastTwo % 10) {
                1 -> "st"
                2 -> "nd"
                3 -> "rd"
                else -> "th"
            }
        }
        return String.format(Locale.getDefault(), "%d%s", number, suffix)
    }
}
