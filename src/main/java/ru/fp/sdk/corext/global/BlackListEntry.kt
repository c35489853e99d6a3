package ru.fp.sdk.corext.global

/**
 * An entry of the profiling configuration's black list (ConfigUpdater adds one).
 */
interface BlackListEntry
