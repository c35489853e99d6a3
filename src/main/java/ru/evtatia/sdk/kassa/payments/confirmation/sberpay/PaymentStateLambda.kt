/*
 * Casts a payment result to SberPayRequest and copies its five fields into SberPayParams for
 * handleSberPayParams.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sberpay

suspend fun ActionHandlers.paymentStateLambda(
    paymentResult: PaymentResult
) {
    // The payment result must be a SberPayRequest, or the cast throws ClassCastException.
    handleSberPayParams(
        SberPayParams(
            appVersion = (paymentResult as SberPayRequest).appVersion,
            userAgent = (paymentResult as SberPayRequest).userAgent,
            hostAppScheme = (paymentResult as SberPayRequest).hostAppScheme,
            requestId = (paymentResult as SberPayRequest).requestId,
            paymentId = (paymentResult as SberPayRequest).paymentId
        )
    )
}
