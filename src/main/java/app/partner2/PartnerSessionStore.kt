/*
 * Declares session storage with a getter that may return null and a setter that takes a session.
 */
package app.partner2

interface PartnerSessionStore {
    fun get(): PartnerSession?
    fun set(session: PartnerSession)
}
