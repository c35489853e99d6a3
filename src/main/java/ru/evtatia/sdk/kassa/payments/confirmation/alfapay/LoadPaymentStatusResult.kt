/*
 * Action carrying a payment's status, whose enum ordinal selects the reducer's branch.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.alfapay

import ru.evtatia.sdk.kassa.payments.model.PaymentStatus

internal data class LoadPaymentStatusResult(
    val paymentId: String,
    val status: PaymentStatus,
) : AlfaPayAction()
