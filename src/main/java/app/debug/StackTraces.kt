/*
 * Provides one shared, zero-length array of stack trace elements.
 */
package app.debug

val emptyStackTrace = arrayOf<StackTraceElement>()
