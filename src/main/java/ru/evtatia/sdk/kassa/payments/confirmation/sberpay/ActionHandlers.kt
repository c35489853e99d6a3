package ru.evtatia.sdk.kassa.payments.confirmation.sberpay

import state.StateOutput

/**
 * What the steps of the SberPay confirmation run on (sberPayCreate, sberPayStatus, sberPayTransfer,
 * sberPayCancel, paymentStateLambda, processResultLambda): the payment being confirmed with its
 * interactor, and where the steps hand their events, the SberPay app's parameters, the shown state
 * and the token parameters to create the payment of.
 */
abstract class ActionHandlers {
    internal abstract val interactor: SberPayInteractor

    abstract val paymentId: String

    abstract suspend fun event(event: SberPayEvent)

    abstract suspend fun handleSberPayParams(params: SberPayParams)

    abstract suspend fun handleResult(state: Any?): Any?

    /** Creates the SberPay payment of the built token parameters. */
    abstract suspend fun create(tokenParams: StateOutput)
}

/** What the SberPay confirmation screen is told by its steps. */
sealed interface SberPayEvent

/** The payment goes to the SberPay app. */
object SberPayStartEvent : SberPayEvent

/** The SberPay confirmation is cancelled. */
object SberPayCancelEvent : SberPayEvent

/** The data the SberPay app is opened with (SberPayRequest's). */
data class SberPayParams(
    val appVersion: String,
    val userAgent: String,
    val hostAppScheme: String,
    val requestId: String,
    val paymentId: String,
)
