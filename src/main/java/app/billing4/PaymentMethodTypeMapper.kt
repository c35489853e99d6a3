/*
 * Translates the network PaymentMethod value into the two enums used downstream: the payment SDK's
 * PaymentMethodType and PrirotecInAppPurchase.PaymentMethod. Both mappings cover the same four
 * methods and reject UNKNOWN the same way.
 */
package app.billing4

import app.prirotec.purchase.PrirotecInAppPurchase
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import prirotec.PaymentMethod

object PaymentMethodTypeMapper {
    /**
     * The when expression has no else branch, so adding a new PaymentMethod value stops
     * compilation until it is mapped here.
     */
    fun toPaymentMethodType(paymentMethodTypeNetwork: PaymentMethod) =
        when (paymentMethodTypeNetwork) {
            PaymentMethod.BANK_CARD -> PaymentMethodType.BANK_CARD
            PaymentMethod.SBERBANK -> PaymentMethodType.SBERBANK
            PaymentMethod.SBP -> PaymentMethodType.SBP
            PaymentMethod.ALFA_PAY -> PaymentMethodType.ALFA_PAY
            // UNKNOWN has no counterpart and throws IllegalStateException, so callers must filter
            // it out or handle the exception.
            PaymentMethod.UNKNOWN -> throw IllegalStateException("Invalid payment method")
        }

    /**
     * Mirrors toPaymentMethodType case for case; keep the two in step.
     */
    fun toLibraryPaymentMethodType(paymentMethodTypeNetwork: PaymentMethod) =
            when (paymentMethodTypeNetwork) {
                PaymentMethod.BANK_CARD -> PrirotecInAppPurchase.PaymentMethod.BANK_CARD
                PaymentMethod.SBERBANK -> PrirotecInAppPurchase.PaymentMethod.SBERBANK
                PaymentMethod.SBP -> PrirotecInAppPurchase.PaymentMethod.SBP
                PaymentMethod.ALFA_PAY -> PrirotecInAppPurchase.PaymentMethod.ALFA_PAY
                PaymentMethod.UNKNOWN -> throw IllegalStateException("Invalid payment method")
            }
}
