/*
 * Runs processPayment on the reducer's interactor with the reducer's confirmationData and returns
 * its AlfaPayResult.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.alfapay

internal class ProcessPaymentAction(private val reducer: AlfaPayStateReducer) {

    suspend operator fun invoke() = reducer.alfaPayConfirmationInteractor.processPayment(reducer.confirmationData)
}
