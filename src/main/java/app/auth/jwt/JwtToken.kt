/*
 * Access and refresh token pair; data-class equality lets TokenService spot a stale copy.
 */
package app.auth.jwt

data class JwtToken(
    val accessToken: String,
    val refreshToken: String,
)
