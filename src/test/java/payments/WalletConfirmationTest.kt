/*
 * Checks that confirmations for wallet payment methods, launched through the checkout activity,
 * end with an error result. Each test builds the intent with ConfirmationContract, drains the main
 * looper so any work posted during startup runs, and then parses the finished activity's result
 * with the same contract. Both tests expect the same error text.
 */
package payments

import android.os.Looper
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
import ru.evtatia.sdk.kassa.payments.CheckoutActivity
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType

@RunWith(RobolectricTestRunner::class)
class WalletConfirmationTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun anAlfaPayConfirmationEndsWithTheServiceErrorItMet() {
        val contract = ConfirmationContract()
        val params = ConfirmationContract.ConfirmationParams("https://example.org/alfa", PaymentMethodType.ALFA_PAY, "key", "shop")
        val controller = Robolectric.buildActivity(CheckoutActivity::class.java, contract.createIntent(context, params)).setup()
        // Idling the main looper runs work the activity posted after resume. The result is read
        // only after that, once it can be final.
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        assertTrue(activity.isFinishing)
        // The expected Error must equal the parsed one exactly, including its trailing code part.
        assertEquals(
            ConfirmationResult.Error("The payment service is not available. code: 0"),
            contract.parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        )
    }

    @Test
    fun aSberPayConfirmationEndsWithTheServiceErrorItMet() {
        val contract = ConfirmationContract()
        val params = ConfirmationContract.ConfirmationParams("https://example.org/sber", PaymentMethodType.SBERBANK, "key", "shop")
        // Here the instance is taken before idling. It is the same activity object, and its result
        // is still read only after the looper drains below.
        val activity = Robolectric.buildActivity(CheckoutActivity::class.java, contract.createIntent(context, params)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertEquals(
            ConfirmationResult.Error("The payment service is not available. code: 0"),
            contract.parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        )
    }
}
