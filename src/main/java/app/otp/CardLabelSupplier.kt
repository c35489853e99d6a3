/*
 * Picks the text state for a payment label. Binding payments get a fixed resource with no
 * arguments. Otherwise a null price gives null, and enabled SPay gives a localized message with
 * the stored card number. Anything else becomes a card label built from the bonus-reduced amount
 * and the order currency.
 */
package app.otp

import npi.spay.MissingConfigException
import ru.evtatia.sdk.kassa.payments.R
import spay.sdk.domain.model.PayStrategy
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

class CardLabelSupplier(
    private val dataContract: SPayDataContract,
    private val checkoutInfo: CheckoutInfo,
    private val configStore: ConfigStore,
    private val cardStore: SPayStorage,
) {

    suspend operator fun invoke(
        price: Long?,
        listOfCards: ListOfCardsResponseBody?,
        holder: WithdrawBonuses,
    ): PaymentState2? {
        return if (dataContract.payStrategy.value is PayStrategy.PayWithBinding) {
            PaymentAccountsState(R.string.F0, emptyList())
        } else {
            if (price == null) {
                null
            } else if (checkoutInfo.isSPayEnabled()) {
                // Throws MissingConfigException if no config is loaded.
                PaymentAccountsState(
                    R.string.w,
                    listOf(
                        (configStore.config ?: throw MissingConfigException).localization.successEnableSPay,
                        cardStore.state.value.tool?.cardNumber ?: ""
                    )
                )
            } else {
                // Bonuses are multiplied by 100 and subtracted, with the result clamped at zero:
                // price 50000 with 100 bonuses gives 40000, and with 600 bonuses gives 0.
                val amount = if (holder.amount == null) price
                else (price - holder.amount * 100L).coerceAtLeast(0)
                val currency =
                    listOfCards?.orderInfo?.orderAmount?.currency
                        ?: ""
                createCardLabel(amount, currency)
            }
        }
    }
}
