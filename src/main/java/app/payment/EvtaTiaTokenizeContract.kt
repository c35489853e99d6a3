/*
 * Adapts the checkout SDK's tokenize screen to the AndroidX activity-result API. createIntent
 * starts the SDK's tokenize screen with the given payment parameters. parseResult then turns what
 * comes back into a TokenizeResult.
 */
package app.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import payments.tokenize.TokenizeResult
import ru.evtatia.sdk.kassa.payments.Checkout
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters

class EvtaTiaTokenizeContract : ActivityResultContract<PaymentParameters, TokenizeResult>() {

    override fun createIntent(context: Context, input: PaymentParameters): Intent =
        Checkout.createTokenizeIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): TokenizeResult {
        return when {
            // Success needs both RESULT_OK and a non-null intent. Any other result code, or an OK
            // with no data, is reported as Canceled rather than as an error.
            resultCode == Activity.RESULT_OK && intent != null -> {
                val result = Checkout.createTokenizationResult(intent)
                TokenizeResult.Success(result)
            }
            else -> TokenizeResult.Canceled
        }
    }
}
