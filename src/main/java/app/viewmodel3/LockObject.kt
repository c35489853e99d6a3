package app.viewmodel3

/**
 * The monitor that [CloseableRegistry] synchronizes its maps on.
 */
internal class LockObject
