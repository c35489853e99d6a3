package ru.fp.sdk.corext

import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the profiling core's configuration, its latest [snapshot] (PublicKeyDataGetter reads it).
 */
interface ConfigHolder {
    val snapshot: StateFlow<Any?>
}
