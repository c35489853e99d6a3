/*
 * Drives the checkout activity through both result contracts under Robolectric. Each test builds
 * the launch intent with a contract's createIntent, runs the activity through setup, and then
 * reads the finishing result with the same contract's parseResult. Intent packing and result
 * parsing are therefore checked together as one round trip, with no screen interaction in between.
 */
package payments

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payments.confirmation.ConfirmationContract
import payments.confirmation.ConfirmationResult
import payments.tokenize.PaymentTokenizeContract
import payments.tokenize.TokenizeResult
import ru.evtatia.sdk.kassa.payments.CheckoutActivity
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.SavePaymentMethod
import java.math.BigDecimal
import java.util.Currency

/**
 * The Robolectric runner supplies a simulated Android framework, so the activity can be created
 * and finished on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutContractsTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theTokenizeScreenGivesNoTokenSoThePaymentIsCanceled() {
        val contract = PaymentTokenizeContract()
        val parameters = PaymentParameters(
            Amount(BigDecimal("299.00"), Currency.getInstance("RUB")), "Premium", "1 month", "key", "shop",
            SavePaymentMethod.entries.first(), setOf(PaymentMethodType.BANK_CARD)
        )
        // setup() takes the activity through create, start and resume. The next assertion expects
        // it to have called finish by then, with no user action.
        val activity = Robolectric.buildActivity(CheckoutActivity::class.java, contract.createIntent(context, parameters)).setup().get()
        assertTrue(activity.isFinishing)
        // The raw resultCode and resultIntent go through parseResult, so the test passes only if
        // the contract maps what the activity set to Canceled.
        assertEquals(TokenizeResult.Canceled, contract.parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent))
    }

    @Test
    fun theConfirmationScreenEndsCancelled() {
        val contract = ConfirmationContract()
        val params = ConfirmationContract.ConfirmationParams("https://example.org/confirm", PaymentMethodType.BANK_CARD, "key", "shop")
        val activity = Robolectric.buildActivity(CheckoutActivity::class.java, contract.createIntent(context, params)).setup().get()
        assertTrue(activity.isFinishing)
        // Same round trip as above: the confirmation contract must turn the activity's result into
        // Cancelled.
        assertEquals(ConfirmationResult.Cancelled, contract.parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent))
    }
}
