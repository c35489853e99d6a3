package ru.evtatia.sdk.kassa.payments.paymentAuth

// Hands the current state over to the business logic's handler.
internal class AuthStateObserver(
    @JvmField val businessLogic: PaymentAuthBusinessLogic,
    @JvmField val stateHolder: mvi.Out.UpdateContext<*, *>,
) : suspend () -> Any? {

    /**
     * The state is read on every invocation, not captured at construction.
     */
    override suspend fun invoke(): Any? = businessLogic.handleState(stateHolder.state)
}
