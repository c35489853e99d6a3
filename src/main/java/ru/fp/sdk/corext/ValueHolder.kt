package ru.fp.sdk.corext

/**
 * A value of the profiling core with its on/off flag.
 */
internal class ValueHolder(val enabled: Boolean)
