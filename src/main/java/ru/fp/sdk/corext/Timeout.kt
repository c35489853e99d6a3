package ru.fp.sdk.corext

/**
 * A wait limit for the profiling core, in milliseconds.
 */
internal data class Timeout(val timeoutValue: Long)
