/*
 * Declares a source of the login credential, returning null when none exists.
 */
package app.auth

interface CredentialProvider {

    fun getCredential(): JwtTokenCredential?

    data class JwtTokenCredential(val uuid: String, val pass: String, val deviceId: String, val appId: String)
}
