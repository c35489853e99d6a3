package app.otp

import android.util.Log

/**
 * The SDK's logger: writes each message to the Android log and hands it to the listeners.
 */
object SdkLogger {

    val listeners = LinkedHashSet<(LogLevel, String) -> Unit>()

    fun log(message: String, level: LogLevel) {
        when (level) {
            LogLevel.ERROR -> Log.e("SPaySdk", message)
        }
        listeners.forEach { it(level, message) }
    }
}
