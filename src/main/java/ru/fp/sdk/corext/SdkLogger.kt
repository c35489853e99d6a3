package ru.fp.sdk.corext

import android.util.Log

/**
 * The profiling core's logger: writes errors to the Android log with their cause.
 */
object SdkLogger {

    fun error(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }
}
