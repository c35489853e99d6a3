/*
 * Contract for saving an AuthCredential and reading one, which may be null.
 */
package app.auth

interface CredentialStorage {
    fun saveCredential(credential: AuthCredential)
    fun getCredential(): AuthCredential?
}
