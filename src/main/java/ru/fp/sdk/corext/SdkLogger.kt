package ru.fp.sdk.corext

import android.util.Log

/**
 * The profiling core's logger: writes errors to the Android log with their cause, and notes.
 */
object SdkLogger {

    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun error(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }
}
