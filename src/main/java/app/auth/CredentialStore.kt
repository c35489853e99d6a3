/*
 * Persists the anonymous-login credential as four string entries in a key-value store and rebuilds
 * it on read. A read yields a credential only when uuid, pass and deviceId are all stored. Saving
 * writes all four fields and then passes null to the token store, which JwtTokenStore treats as
 * removing both tokens. This keeps an old token pair from being reused with a new credential.
 */
package app.auth

import app.auth.jwt.TokenStore
import app.auth2.AuthCredential
import app.auth2.AuthCredentialStore
import app.common.KeyValueStore
import java.util.UUID

internal class CredentialStore(
    private val keyValueStorage: KeyValueStore,
    private val jwtTokenStore: TokenStore
) : AuthCredentialStore {

    override fun getCredential(): AuthCredential? {
        val uuid = keyValueStorage.getValue(KEY_USER_UUID, null)
        val pass = keyValueStorage.getValue(KEY_USER_PASS, null)
        val deviceId = keyValueStorage.getValue(KEY_USER_DEVICE_ID, null)
        var appId = keyValueStorage.getValue(KEY_USER_APP_ID, null)

        // If any one of the three required values is missing, the result is null even when the
        // others exist.
        return if (uuid != null && pass != null && deviceId != null) {
            if (appId.isNullOrEmpty()) {
                // The generated appId is not written back here, so repeated reads before a save
                // each produce a different value.
                appId = UUID.randomUUID().toString()
            }
            AuthCredential(uuid, pass, deviceId, appId)
        } else {
            null
        }
    }

    override fun saveCredential(credential: AuthCredential) {
        keyValueStorage.setString(KEY_USER_UUID, credential.userUuid)
        keyValueStorage.setString(KEY_USER_PASS, credential.userPass)
        keyValueStorage.setString(KEY_USER_DEVICE_ID, credential.deviceId)
        keyValueStorage.setString(KEY_USER_APP_ID, credential.appId)
        jwtTokenStore.saveToken(null)
    }

    companion object {
        private const val KEY_USER_UUID = "auth.credential.uuid"
        private const val KEY_USER_PASS = "auth.credential.pass"
        private const val KEY_USER_DEVICE_ID = "auth.credential.device"
        private const val KEY_USER_APP_ID = "auth.credential.app_id"
    }
}
