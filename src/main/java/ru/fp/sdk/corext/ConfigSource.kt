package ru.fp.sdk.corext

import android.content.Context

/**
 * What gives the profiling core its context (NetworkStateChecker reads the network through it).
 */
interface ConfigSource {
    val context: Context
}
