package ru.evtatia.sdk.kassa.payments.payment.successPayment.ui

import ru.evtatia.sdk.kassa.payments.payment.successPayment.model.SuccessBanner

/**
 * The payment success screen: loading, or the content with its banner, if any.
 */
internal sealed interface SuccessPaymentState {
    data object Loading : SuccessPaymentState
    data class Content(val banner: SuccessBanner?) : SuccessPaymentState
}
