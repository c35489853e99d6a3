package pendingintent

import android.app.PendingIntent
import android.os.Build

/**
 * Flags for the app's PendingIntents: a new intent replaces the extras of a matching one, and the
 * PendingIntent is immutable where the platform supports it (API 23+, required from API 31).
 */
object PendingIntentFlags {

    @JvmStatic
    fun flags(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
}
