package ru.evtatia.sdk.kassa.payments.paymentAuth

// Requests authorization for the action's amount through the interactor.
internal class AuthStartLambda(
    @JvmField val businessLogic: PaymentAuthBusinessLogic,
    @JvmField val action: PaymentAuthAction,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        // Both casts throw ClassCastException unless the action is AuthRequest and the interactor
        // PaymentAuthInteractorImpl.
        val request = action as AuthRequest
        return (businessLogic.interactor as PaymentAuthInteractorImpl).requestAuth(request.amount, request.flag)
    }
}
