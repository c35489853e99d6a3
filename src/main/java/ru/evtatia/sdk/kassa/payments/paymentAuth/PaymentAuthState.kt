package ru.evtatia.sdk.kassa.payments.paymentAuth

import ru.evtatia.sdk.kassa.payments.model.PaymentAuthData

/**
 * What the payment authorization screen shows: loading, the started authorization with its
 * limits, or the error it failed to start with.
 */
internal sealed interface PaymentAuthState {
    data object Loading : PaymentAuthState
    data class Content(val data: PaymentAuthData) : PaymentAuthState
    data class Error(val error: Throwable) : PaymentAuthState
}
