package partner

/** Connection lifecycle events delivered by [RealtimeSocketFactory]. */
interface RealtimeListener {
    fun onOpen()
    fun onMessage(text: String)
    /**
     * May follow a server channel close, where the repeat signal is ignored.
     */
    fun onClose()
}
