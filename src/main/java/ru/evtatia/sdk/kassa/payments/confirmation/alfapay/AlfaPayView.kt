package ru.evtatia.sdk.kassa.payments.confirmation.alfapay

/**
 * What the AlfaPay confirmation screen is told besides its state.
 */
internal interface AlfaPayView {

    sealed class Effect {
        object Completed : Effect()
        data class Loading(val isInvoice: Boolean) : Effect()
    }
}

internal object LoadingEffect : AlfaPayView.Effect()

/** Opens the url that confirms the payment. */
internal data class ConfirmationUrl(val url: String) : AlfaPayView.Effect()
