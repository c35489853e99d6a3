/*
 * Reads and saves a single auth credential; getCredential may return null.
 */
package app.auth2

interface AuthCredentialStore {

    fun getCredential(): AuthCredential?

    fun saveCredential(credential: AuthCredential)
}
