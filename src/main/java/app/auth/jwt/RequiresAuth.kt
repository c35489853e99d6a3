/*
 * Runtime-retained marker on service methods whose requests need the bearer header.
 */
package app.auth.jwt

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class RequiresAuth
