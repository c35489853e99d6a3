/*
 * Holds the text and optional callbacks for one dialog alert. The negative button, both pending
 * intents and both actions may be left out, and the actions default to empty functions.
 */
package app.renvator

import android.app.PendingIntent

data class Alert(
    val title: String,
    val subTitle: String,
    val btnPositive: String,
    val btnNegative: String? = null,
    val positivePendingIntent: PendingIntent? = null,
    val negativePendingIntent: PendingIntent? = null,
    val positiveAction: () -> Unit = ::defaultPositiveAction,
    val negativeAction: () -> Unit = ::defaultNegativeAction
) {
    companion object {
        private fun defaultPositiveAction() {}
        private fun defaultNegativeAction() {}
    }
}
