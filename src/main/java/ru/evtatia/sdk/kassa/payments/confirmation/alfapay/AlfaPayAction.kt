package ru.evtatia.sdk.kassa.payments.confirmation.alfapay

/**
 * Actions of the AlfaPay confirmation; the interactor's results are actions too.
 */
internal sealed class AlfaPayAction

/** Results the interactor hands back to the reducer. */
internal typealias AlfaPayResult = AlfaPayAction

internal object Start : AlfaPayAction()

internal object StatusRequested : AlfaPayAction()

internal object StatusReceived : AlfaPayAction()

/** The payment was already finished when its details were loaded. */
internal object AlfaPayFinished : AlfaPayAction()
