package partner

/** Opens one Realtime WebSocket connection. */
interface RealtimeSocketFactory {
    /**
     * Sends wait for onOpen, but the socket may be closed before it.
     */
    fun connect(url: String, listener: RealtimeListener): RealtimeSocket
}
