/*
 * Sends the result's URL as a ConfirmationUrl effect; the result must be a LoadAlfaPayInfoSuccess,
 * otherwise the cast throws.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.alfapay

internal class EmitResultAction(
    private val reducer: AlfaPayStateReducer,
    val result: AlfaPayResult
) {

    suspend operator fun invoke() {
        reducer.showEffect(ConfirmationUrl((result as LoadAlfaPayInfoSuccess).url))
    }
}
