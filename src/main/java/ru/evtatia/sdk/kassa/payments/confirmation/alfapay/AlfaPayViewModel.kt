package ru.evtatia.sdk.kassa.payments.confirmation.alfapay

import mvi.Out
import mvi.input
import mvi.output
import ru.evtatia.sdk.march.RuntimeViewModel

/**
 * Runs the AlfaPay confirmation of [confirmationData]: loads the payment behind it while showing
 * loading, then follows the reducer.
 */
internal class AlfaPayViewModel(
    interactor: AlfaPayInteractor,
    confirmationData: String,
) : RuntimeViewModel<AlfaPayState, AlfaPayAction, AlfaPayView.Effect>(
    featureName = "AlfaPay",
    initial = {
        val reducer = AlfaPayStateReducer(showState, showEffect, source, interactor, confirmationData)
        Out(ContentBlock) {
            input { ProcessPaymentAction(reducer)() }
            output { EmitLoadingAction(reducer)() }
        }
    },
    logic = { AlfaPayStateReducer(showState, showEffect, source, interactor, confirmationData) },
)
