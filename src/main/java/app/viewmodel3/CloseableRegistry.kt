package app.viewmodel3

internal class CloseableRegistry {
    private val lock = LockObject()
    /**
     * Insertion order is kept, so clear2 closes keyed values in the order they were first added,
     * then the unkeyed ones. Replacing a key keeps its original position.
     */
    private val keyedCloseables: MutableMap<String, AutoCloseable> = LinkedHashMap()
    private val closeables: MutableSet<AutoCloseable> = LinkedHashSet()

    // used to prevent adding new values to a closed registry
    @Volatile
    private var isClosed = false

    /**
     * Closes all registered [AutoCloseable]'s and clears the unkeyed ones.
     */
    fun clear2() {
        // Only the first call closes anything; later calls return at once.
        if (isClosed) {
            return
        }
        isClosed = true
        // isClosed is already set, so addCloseable closes new values at once
        // instead of registering them
        synchronized(lock) {
            for (autoCloseable in keyedCloseables.values) {
                closeResource(autoCloseable)
            }
            for (autoCloseable in closeables) {
                closeResource(autoCloseable)
            }
            // Only unkeyed entries are dropped. Keyed ones stay in the map, so getCloseable still
            // returns them after clearing, already closed.
            closeables.clear()
        }
    }

    /**
     * Adds a [AutoCloseable] under [key] to be closed on clear, closing any
     * [AutoCloseable] it replaces.
     *
     * If this registry is already cleared, then we immediately call [closeResource]
     * on `closeable` to help avoid leaks.
     *
     * @param closeable the closeable to add
     */
    fun addCloseable(key: String, closeable: AutoCloseable) {
        // After clearing, a new value is closed at once instead of being stored.
        if (isClosed) {
            closeResource(closeable)
            return
        }
        var oldCloseable: AutoCloseable?
        synchronized(lock) {
            // put returns the value previously held under key, or null if there was none.
            oldCloseable = keyedCloseables.put(key, closeable)
        }
        // Closed outside the lock, so a slow close does not hold up other callers.
        closeResource(oldCloseable)
    }

    /**
     * Get a [AutoCloseable] that was previously added via [addCloseable].
     *
     * @param key the key
     * @param T the type of the [AutoCloseable]
     * @return The [AutoCloseable] or `null` if none was previously added.
     */
    fun <T : AutoCloseable> getCloseable(key: String): T? {
        synchronized(lock) {
            // Unchecked cast: a wrong T fails only where the caller uses the result.
            return keyedCloseables[key] as T?
        }
    }

    /**
     * Closes the resource if it is not null, rethrowing any exception as a [RuntimeException].
     *
     * @param closeable The closeable to close
     * @throws RuntimeException if closing `closeable` throws.
     */
    private fun closeResource(closeable: AutoCloseable?) {
        if (closeable != null) {
            try {
                closeAutoCloseable(closeable)
            } catch (e: Exception) {
                // Checked exceptions from close are wrapped, so callers need not declare them.
                throw RuntimeException(e)
            }
        }
    }
}
