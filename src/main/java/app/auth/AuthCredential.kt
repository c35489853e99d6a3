/*
 * Immutable value holding a user uuid, password, device id and app id.
 */
package app.auth

data class AuthCredential(
    val userUuid: String,
    val userPass: String,
    val deviceId: String,
    val appId: String,
)
