// Stand-in for the checkout SDK's entry point (the SDK is not served by the registry)
package ru.evtatia.sdk.kassa.payments

import android.content.Context
import android.content.Intent
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters

/**
 * Builds the intents for the payment screens and reads the tokenize screen's answer. The screens
 * of this stand-in (CheckoutActivity) never complete a payment.
 */
object Checkout {

    private const val EXTRA_PAYMENT_PARAMETERS = "ru.evtatia.sdk.kassa.payments.extra.PAYMENT_PARAMETERS"
    private const val EXTRA_PAYMENT_TOKEN = "ru.evtatia.sdk.kassa.payments.extra.PAYMENT_TOKEN"
    internal const val EXTRA_CONFIRMATION_URL = "ru.evtatia.sdk.kassa.payments.extra.CONFIRMATION_URL"
    internal const val EXTRA_PAYMENT_METHOD_TYPE = "ru.evtatia.sdk.kassa.payments.extra.PAYMENT_METHOD_TYPE"
    private const val EXTRA_CLIENT_APPLICATION_KEY = "ru.evtatia.sdk.kassa.payments.extra.CLIENT_APPLICATION_KEY"
    private const val EXTRA_SHOP_ID = "ru.evtatia.sdk.kassa.payments.extra.SHOP_ID"

    fun createTokenizeIntent(context: Context, paymentParameters: PaymentParameters): Intent =
        Intent(context, CheckoutActivity::class.java)
            .putExtra(EXTRA_PAYMENT_PARAMETERS, paymentParameters)

    /**
     * Reads the token from the data the tokenize screen returned with RESULT_OK.
     */
    fun createTokenizationResult(data: Intent): TokenizationResult =
        TokenizationResult(
            paymentToken = requireNotNull(data.getStringExtra(EXTRA_PAYMENT_TOKEN)) { "No payment token in the result" }
        )

    fun createConfirmationIntent(
        context: Context,
        confirmationUrl: String,
        paymentMethodType: PaymentMethodType,
        clientApplicationKey: String,
        shopId: String,
    ): Intent =
        Intent(context, CheckoutActivity::class.java)
            .putExtra(EXTRA_CONFIRMATION_URL, confirmationUrl)
            .putExtra(EXTRA_PAYMENT_METHOD_TYPE, paymentMethodType.name)
            .putExtra(EXTRA_CLIENT_APPLICATION_KEY, clientApplicationKey)
            .putExtra(EXTRA_SHOP_ID, shopId)
}
