package briravik.network

/**
 * The same marker as RequiresAuth, so JwtInterceptor adds the token to these calls too.
 */
typealias ApiCall = app.auth.jwt.RequiresAuth
