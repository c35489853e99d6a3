package ru.fp.sdk.corext

import android.content.Context
import android.os.Build

/**
 * Describes the app context the profiling core runs in: package name and platform level.
 */
internal object ContextHelper {

    fun describe(context: Context): Map<String, Any> = mapOf(
        "package" to context.packageName,
        "sdk" to Build.VERSION.SDK_INT
    )
}
