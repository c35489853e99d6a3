/*
 * Suspending calls that authorize a payment and fetch its status, with failures returned inside
 * Result.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

import ru.evtatia.sdk.kassa.payments.model.PaymentParams

public interface PaymentAuthApi {

    public suspend fun authorize(
        paymentParams: PaymentParams,
        authContextId: String?,
    ): Result<Unit>

    public suspend fun fetchStatus(
        paymentParams: PaymentParams,
    ): Result<Pair<String?, String?>?>
}
