package brimelio.crash

import android.annotation.SuppressLint
import android.content.Context

/**
 * Stores the timestamp of the last captured native crash
 */
internal class CrashTimestampStore(context: Context) {
    private val prefs =
        context.getSharedPreferences("brimelio-native-crash", Context.MODE_PRIVATE)

    @SuppressLint("ApplySharedPref")
    fun setLastCapturedTimestamp(timestamp: Long) {
        // Written synchronously with `commit` rather than `apply`.
        prefs.edit().putLong(KEY_LAST_CAPTURED, timestamp).commit()
    }

    fun getLastCapturedTimestamp(): Long = prefs.getLong(KEY_LAST_CAPTURED, 0L)

    private companion object {
        const val KEY_LAST_CAPTURED = "lastCapturedTimestamp"
    }
}
