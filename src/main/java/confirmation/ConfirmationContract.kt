/*
 * Activity result contract that opens the payment SDK's confirmation screen and turns its result
 * code into a ConfirmationResult. A caller registers it with the Activity Result API and launches
 * it with a ConfirmationParams. The caller then gets back Success, Cancelled or Error.
 */
package confirmation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ru.evtatia.sdk.kassa.payments.Checkout
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType

class ConfirmationContract : ActivityResultContract<ConfirmationContract.ConfirmationParams, ConfirmationResult>() {

    /**
     * Everything the SDK needs to confirm one payment; no field is checked or changed here.
     */
    data class ConfirmationParams(
        val confirmationUrl: String,
        val paymentMethodType: PaymentMethodType,
        val clientApplicationKey: String,
        val shopId: String,
    )

    override fun createIntent(
        context: Context,
        input: ConfirmationParams,
    ): Intent {
        /**
         * All four ConfirmationParams fields go unchanged to the checkout SDK, which builds the intent for its
         * confirmation screen.
         */
        return Checkout.createConfirmationIntent(
            context = context,
            confirmationUrl = input.confirmationUrl,
            paymentMethodType = input.paymentMethodType,
            clientApplicationKey = input.clientApplicationKey,
            shopId = input.shopId,
        )
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): ConfirmationResult {
        // Only resultCode decides the outcome and the returned intent is not read, so any code
        // other than RESULT_OK or RESULT_CANCELED, such as a custom SDK code, maps to Error.
        return when (resultCode) {
            Activity.RESULT_OK -> ConfirmationResult.Success
            Activity.RESULT_CANCELED -> ConfirmationResult.Cancelled
            else -> ConfirmationResult.Error
        }
    }
}
