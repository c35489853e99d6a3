/*
 * Closes a nullable resource; if a cause is pending, close failures are suppressed onto it.
 */
package app.util

internal fun AutoCloseable?.closeFinally(cause: Throwable?) = when {
    this == null -> {
    }
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
}
