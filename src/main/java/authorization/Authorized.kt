package authorization

/**
 * The same marker as RequiresAuth, so JwtInterceptor adds the token to these calls too.
 */
typealias Authorized = app.auth.jwt.RequiresAuth
