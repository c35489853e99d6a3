package app.viewmodel3

/**
 * Closes [closeable]; what close throws reaches the caller.
 */
internal fun closeAutoCloseable(closeable: AutoCloseable) {
    closeable.close()
}
