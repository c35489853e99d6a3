/*
 * Error variant of AcquireState that carries a failure string.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

data class ErrorAcquire(override val failure: String) : AcquireState
