/*
 * Picks the accounts state for a strategy. PAYMENT_ACCOUNTS always gives a new message with l_2.N
 * and an empty list. Other tool types keep the given state, or use an l_2.u0 message when it is
 * null.
 */
package app.otp

import spay.sdk.api.SPaymentTool
import spay.sdk.domain.model.PayStrategy
import ru.evtatia.sdk.kassa.payments.l_2

internal class PaymentAccountsFilter() {

    suspend fun filter(state: PaymentAccountsState?, strategy: PayStrategy): PaymentAccountsState = when (strategy.toolType) {
        SPaymentTool.PAYMENT_ACCOUNTS -> PaymentAccountsMessage(l_2.N, emptyList())
        else -> state ?: PaymentAccountsMessage(l_2.u0, emptyList())
    }
}
