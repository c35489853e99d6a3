/*
 * Authorization result for a failure during processing, keeping the auth data with its error.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

import ru.evtatia.sdk.kassa.payments.model.PaymentAuthData

public data class ProcessError2(
    @JvmField public val data: PaymentAuthData,
    @JvmField public val error: Throwable,
) : AuthResult() {

    /**
     * Prints as ProcessError, not under the class name.
     */
    override fun toString(): String = "ProcessError(data=$data, error=$error)"
}
