package app.partner2

interface PartnerConnectionStore {
    /**
     * get may return null, which differs from a stored Disconnected.
     */
    fun get(): PartnerConnectionState?
    fun set(state: PartnerConnectionState)
    fun clear()
}
