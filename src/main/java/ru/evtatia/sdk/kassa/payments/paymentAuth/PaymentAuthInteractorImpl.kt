package ru.evtatia.sdk.kassa.payments.paymentAuth

import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.model.PaymentFailure
import ru.evtatia.sdk.kassa.payments.model.PaymentSuccess

/**
 * Starts the authorization of a payment through the AuthProcessor and answers with its outcome.
 */
internal class PaymentAuthInteractorImpl(private val authProcessor: AuthProcessor) {

    suspend fun requestAuth(amount: Amount, flag: Boolean): AuthResult =
        when (val result = authProcessor.process(flag, amount)) {
            is PaymentSuccess -> AuthStarted(result.value)
            is PaymentFailure -> StartError(result.throwable)
        }
}
