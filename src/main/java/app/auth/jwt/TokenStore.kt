/*
 * Storage contract that TokenService reads and writes; saveToken also accepts null.
 */
package app.auth.jwt

interface TokenStore {
    fun saveToken(token: JwtToken?)
    fun get(): JwtToken?
}
