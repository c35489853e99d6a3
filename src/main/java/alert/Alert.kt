/*
 * Holds the texts of one dialog, an optional negative button, and the pending intents and
 * callbacks that each button fires.
 */
package alert

import android.app.PendingIntent

data class Alert(
    val title: String,
    val subTitle: String,
    val btnPositive: String,
    val btnNegative: String? = null,
    val positivePendingIntent: PendingIntent? = null,
    val negativePendingIntent: PendingIntent? = null,
    val positiveAction: () -> Unit = {},
    val negativeAction: () -> Unit = {},
)
