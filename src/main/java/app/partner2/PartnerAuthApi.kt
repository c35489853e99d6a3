/*
 * Declares suspending calls that either create a partner session or obtain a refreshed one.
 */
package app.partner2

interface PartnerAuthApi {
    suspend fun createSession(): PartnerSession
    suspend fun refreshSession(): PartnerSession
}
