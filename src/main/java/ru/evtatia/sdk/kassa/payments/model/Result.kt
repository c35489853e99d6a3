package ru.evtatia.sdk.kassa.payments.model

/**
 * Outcome of a payment call: either the loaded value or the error it failed with.
 */
sealed class Result<out T>

class PaymentSuccess<out T>(val value: T) : Result<T>()

class PaymentFailure(val throwable: Throwable) : Result<Nothing>()
