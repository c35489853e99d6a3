package ru.fp.sdk.corext

/**
 * An attachment that waits in SyncCoordinator.pendingAttachments to go out.
 */
interface CacheItem
