/*
 * Holds the user, device and app identifiers together with the password used for authentication.
 */
package app.auth2

data class AuthCredential(
    val userUuid: String,
    val userPass: String,
    val deviceId: String,
    val appId: String,
)
