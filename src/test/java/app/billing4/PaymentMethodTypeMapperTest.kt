/*
 * Checks both functions of PaymentMethodTypeMapper. The three known server payment methods must
 * map, in order, to the checkout library's types and to the purchase model's own enum, and UNKNOWN
 * must make each function throw IllegalStateException. The test is plain JUnit and needs no
 * Android runtime.
 */
package app.billing4

import app.prirotec.purchase.PrirotecInAppPurchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import prirotec.PaymentMethod
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType

class PaymentMethodTypeMapperTest {

    @Test
    fun serverPaymentMethodsMapToTheCheckoutAndPurchaseTypesAndUnknownIsRejected() {
        val known = listOf(PaymentMethod.BANK_CARD, PaymentMethod.SBERBANK, PaymentMethod.SBP)
        // map keeps the list order, so swapping any two mappings makes this comparison fail.
        assertEquals(
            listOf(PaymentMethodType.BANK_CARD, PaymentMethodType.SBERBANK, PaymentMethodType.SBP),
            known.map(PaymentMethodTypeMapper::toPaymentMethodType)
        )
        assertEquals(
            listOf(
                PrirotecInAppPurchase.PaymentMethod.BANK_CARD,
                PrirotecInAppPurchase.PaymentMethod.SBERBANK,
                PrirotecInAppPurchase.PaymentMethod.SBP
            ),
            known.map(PaymentMethodTypeMapper::toLibraryPaymentMethodType)
        )
        assertThrows(IllegalStateException::class.java) { PaymentMethodTypeMapper.toPaymentMethodType(PaymentMethod.UNKNOWN) }
        assertThrows(IllegalStateException::class.java) { PaymentMethodTypeMapper.toLibraryPaymentMethodType(PaymentMethod.UNKNOWN) }
    }
}
