/*
 * Payment action that carries the options for paying an order; every field is nullable, so an
 * option that was not set stays null.
 */
package app.otp

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

internal data class PerformPayOrderAction(
    val isRequestOTPRequired: Boolean?,
    val selectedPaymentToolInfo: ListOfCardsResponseBody.PaymentToolInfo.Tool?,
    val isBnplEnabled: Boolean?,
    val bonuses: WithdrawBonuses?,
) : PaymentAction()
