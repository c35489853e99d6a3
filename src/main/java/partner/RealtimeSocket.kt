package partner

/** The open connection. */
interface RealtimeSocket {
    /**
     * Callers in this package ignore the returned value.
     */
    fun send(text: String): Boolean
    /**
     * Called once per session, after close or cancellation.
     */
    fun close()
}
