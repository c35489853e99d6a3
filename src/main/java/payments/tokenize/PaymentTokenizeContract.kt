/*
 * Launches the payment SDK's tokenization screen for the given parameters and turns its activity
 * result into a TokenizeResult. Only RESULT_OK with a non-null intent counts as success; any other
 * code, or OK with no data, is reported as Canceled.
 */
package payments.tokenize

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ru.evtatia.sdk.kassa.payments.Checkout
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters

class PaymentTokenizeContract : ActivityResultContract<PaymentParameters, TokenizeResult>() {

    override fun createIntent(context: Context, input: PaymentParameters): Intent {
        return Checkout.createTokenizeIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): TokenizeResult =
        if (resultCode == RESULT_OK && intent != null) {
            val tokenresultorError = Checkout.createTokenizationResult(intent)
            TokenizeResult.Success(tokenresultorError)
        } else TokenizeResult.Canceled
}
