package ru.evtatia.sdk.kassa.payments.confirmation.alfapay

internal class EmitStateAction(
    private val reducer: AlfaPayStateReducer,
    private val tokenProvider: nr0.o_2.a_2
) {

    suspend operator fun invoke() {
        // Each call pushes whatever c() returns as the new state.
        reducer.showState(tokenProvider.c())
    }
}
