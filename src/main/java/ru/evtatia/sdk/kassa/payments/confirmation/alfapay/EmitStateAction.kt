package ru.evtatia.sdk.kassa.payments.confirmation.alfapay

import mvi.Out

internal class EmitStateAction(
    private val reducer: AlfaPayStateReducer,
    private val tokenProvider: Out.UpdateContext<out AlfaPayState, AlfaPayAction>
) {

    suspend operator fun invoke() {
        // Each call pushes whatever state holds as the new state.
        reducer.showState(tokenProvider.state)
    }
}
