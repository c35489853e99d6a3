package ru.fp.sdk.corext

import ru.fp.sdk.corext.global.BlackListEntry

/**
 * A snapshot of the profiling configuration: its black list (ConfigUpdater adds to it).
 */
data class ConfigSnapshot(val blackList: List<BlackListEntry>)
