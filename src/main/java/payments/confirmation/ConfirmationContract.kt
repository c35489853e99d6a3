/*
 * Wraps the checkout SDK's payment confirmation screen as an Activity result contract.
 * createIntent hands the params directly to the SDK's confirmation intent factory. parseResult
 * maps the returned result code to ConfirmationResult: OK becomes Success, canceled becomes
 * Cancelled, and any other code becomes Error.
 */
package payments.confirmation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ru.evtatia.sdk.kassa.payments.Checkout
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType

public class ConfirmationContract : ActivityResultContract<ConfirmationContract.ConfirmationParams, ConfirmationResult>() {
    public data class ConfirmationParams(
        public val confirmationUrl: String,
        public val paymentMethodType: PaymentMethodType,
        public val clientApplicationKey: String,
        public val shopId: String
    )

    override fun createIntent(context: Context, input: ConfirmationParams): Intent = Checkout.createConfirmationIntent(
        context = context,
        confirmationUrl = input.confirmationUrl,
        paymentMethodType = input.paymentMethodType,
        clientApplicationKey = input.clientApplicationKey,
        shopId = input.shopId
    )

    override fun parseResult(resultCode: Int, intent: Intent?): ConfirmationResult = when (resultCode) {
        Activity.RESULT_OK -> ConfirmationResult.Success
        Activity.RESULT_CANCELED -> ConfirmationResult.Cancelled
        // error result reported by the checkout SDK
        1 -> {
            // Null when no intent came back, and 0 when the extra is absent.
            val errorCode = intent?.getIntExtra("ru.evtatia.sdk.kassa.payments.extra.ERROR_CODE", 0)
            // Built only if a description extra exists, so "Declined" with code 7 gives "Declined.
            // code: 7"; otherwise Error carries null.
            val errorDescription =
                intent?.getStringExtra("ru.evtatia.sdk.kassa.payments.extra.ERROR_DESCRIPTION")
                    ?.let { "$it. code: $errorCode" }
            ConfirmationResult.Error(errorDescription)
        }

        else -> ConfirmationResult.Error()
    }
}
