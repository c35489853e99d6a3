package app.platform

/**
 * A plain object to synchronize on.
 */
class SyncLock
