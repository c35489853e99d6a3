/*
 * Declares synchronous storage for the partner connection state, with calls to read, replace and
 * clear it.
 */
package app.partner2

interface PartnerConnectionStore {
    fun get(): PartnerConnectionState
    fun setState(state: PartnerConnectionState)
    fun clear()
}
