/*
 * Converts the network payment-method enum into two targets: the checkout SDK's PaymentMethodType
 * and the app's billing PaymentMethod. Both conversions map the four known constants one to one.
 * Both throw IllegalStateException for UNKNOWN, so callers must filter out or catch that value.
 */
package billing

import app.payments.evtatia.PaymentMethod
import prirotec.PaymentMethod as PaymentMethodTypeNetwork
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType

object PaymentMethodMapper {

    fun toPaymentMethodType(paymentMethodTypeNetwork: PaymentMethodTypeNetwork): PaymentMethodType {
        // The when is used as an expression without an else branch, so a new network constant
        // stops compilation here until it is mapped.
        return when (paymentMethodTypeNetwork) {
            PaymentMethodTypeNetwork.BANK_CARD -> PaymentMethodType.BANK_CARD
            PaymentMethodTypeNetwork.SBERBANK -> PaymentMethodType.SBERBANK
            PaymentMethodTypeNetwork.SBP -> PaymentMethodType.SBP
            PaymentMethodTypeNetwork.ALFA_PAY -> PaymentMethodType.ALFA_PAY
            PaymentMethodTypeNetwork.UNKNOWN -> throw IllegalStateException("Invalid payment method")
        }
    }

    fun toBillingPaymentMethod(paymentMethodTypeNetwork: PaymentMethodTypeNetwork): PaymentMethod {
        return when (paymentMethodTypeNetwork) {
            PaymentMethodTypeNetwork.BANK_CARD -> PaymentMethod.BANK_CARD
            PaymentMethodTypeNetwork.SBERBANK -> PaymentMethod.SBERBANK
            PaymentMethodTypeNetwork.SBP -> PaymentMethod.SBP
            PaymentMethodTypeNetwork.ALFA_PAY -> PaymentMethod.ALFA_PAY
            PaymentMethodTypeNetwork.UNKNOWN -> throw IllegalStateException("Invalid payment method")
        }
    }
}
