package ru.evtatia.sdk.kassa.payments.paymentAuth

// Hands the current state over to the business logic's handler.
internal class AuthStateCollector(
    @JvmField val businessLogic: PaymentAuthBusinessLogic,
    @JvmField val stateHolder: nr0.o_2.a_2,
) : suspend () -> Any? {

    /**
     * The state is read on every invocation, not captured at construction.
     */
    override suspend fun invoke(): Any? = businessLogic.handleState(stateHolder.c())
}
