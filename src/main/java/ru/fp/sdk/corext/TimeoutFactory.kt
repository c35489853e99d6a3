/*
 * Each invocation produces a new Timeout with the value 500.
 */
package ru.fp.sdk.corext

internal object TimeoutFactory :
    () -> Timeout {
    override fun invoke() = Timeout(timeoutValue = 500.toLong())
}
