package ru.evtatia.sdk.kassa.payments.paymentAuth

import mvi.Out
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.march.RuntimeViewModel

/**
 * Runs the payment authorization step (PaymentAuthBusinessLogic): it waits for the screen's first
 * AuthRequest, then shows loading, the started authorization or its error. [flag] goes with every
 * request to the AuthProcessor as it is.
 */
internal class PaymentAuthViewModel(
    interactor: PaymentAuthInteractorImpl,
    private val flag: Boolean,
) : RuntimeViewModel<PaymentAuthState, Any, Nothing>(
    featureName = "PaymentAuth",
    initial = { Out.skip(PaymentAuthState.Loading, source) },
    logic = { PaymentAuthBusinessLogic(showState, source, interactor) },
) {

    /**
     * Asks to authorize a payment of [amount]; after an error this is the retry.
     */
    fun requestAuth(amount: Amount) {
        handleAction(AuthRequest(amount, flag))
    }
}
