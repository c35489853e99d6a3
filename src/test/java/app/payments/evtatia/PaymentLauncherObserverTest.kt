/*
 * Registers PaymentLauncherObserver on a Robolectric activity and launches the tokenize screen
 * through its launcher. It then runs the started CheckoutActivity from the recorded intent, hands
 * that activity's result back to the host, and checks that the purchase stream emits Canceled.
 */
package app.payments.evtatia

import android.os.Looper
import androidx.activity.ComponentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payments.tokenize.TokenizeResult
import ru.evtatia.sdk.kassa.payments.CheckoutActivity
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.SavePaymentMethod
import java.math.BigDecimal
import java.util.Currency

@RunWith(RobolectricTestRunner::class)
class PaymentLauncherObserverTest {

    @Test
    fun aLaunchedTokenizeScreenHandsItsAnswerToThePurchaseStream() {
        val observer = PaymentLauncherObserver()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java)
        val host = controller.get()
        // The observer is added before setup() so it follows the lifecycle from creation; activity
        // result launchers must be registered before the host reaches STARTED.
        host.lifecycle.addObserver(observer)
        controller.setup()
        val purchase = observer.observePurchase().test()

        observer.purchaseLauncher.launch(
            PaymentParameters(
                Amount(BigDecimal("299.00"), Currency.getInstance("RUB")), "Premium", "1 month", "key", "shop",
                SavePaymentMethod.ON, setOf(PaymentMethodType.BANK_CARD, PaymentMethodType.ALFA_PAY)
            )
        )
        val started = shadowOf(host).nextStartedActivityForResult
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, started.intent).setup().get()
        // Nothing answers the checkout screen, so its result code stays at the platform default,
        // which is canceled.
        shadowOf(host).receiveResult(started.intent, shadowOf(checkout).resultCode, shadowOf(checkout).resultIntent)
        // The result is delivered through the main looper; idling it lets the purchase stream emit
        // before the assertion.
        shadowOf(Looper.getMainLooper()).idle()

        purchase.assertValue(TokenizeResult.Canceled)
    }
}
