/*
 * Callable wrapper that sends a LoadingEffect through the given reducer.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.alfapay

internal class EmitLoadingAction(private val reducer: AlfaPayStateReducer) {
    suspend operator fun invoke() {
        reducer.showEffect(LoadingEffect)
    }
}
