// Stand-in for the checkout SDK's payment screens (the SDK is not served by the registry)
package ru.evtatia.sdk.kassa.payments

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.confirmation.alfapay.AlfaPayInteractor
import ru.evtatia.sdk.kassa.payments.confirmation.alfapay.AlfaPayServiceStandIn
import ru.evtatia.sdk.kassa.payments.confirmation.alfapay.AlfaPayView
import ru.evtatia.sdk.kassa.payments.confirmation.alfapay.AlfaPayViewModel
import ru.evtatia.sdk.kassa.payments.confirmation.alfapay.Error as AlfaPayError
import ru.evtatia.sdk.kassa.payments.confirmation.sberpay.PaymentErrorResult
import ru.evtatia.sdk.kassa.payments.confirmation.sberpay.PaymentFinishedResult
import ru.evtatia.sdk.kassa.payments.confirmation.sberpay.SberPayInteractor
import ru.evtatia.sdk.kassa.payments.confirmation.sberpay.SberPayServiceStandIn

/**
 * Stands in for the tokenize and confirmation screens. Nothing can be paid here: the screen closes
 * at once with RESULT_CANCELED, so callers see a cancelled payment and no purchase is made. An
 * AlfaPay or SberPay confirmation runs the SDK's confirmation of that kind against the
 * payment-service stand-in.
 */
class CheckoutActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val confirmationUrl = intent.getStringExtra(Checkout.EXTRA_CONFIRMATION_URL)
        val paymentMethodType = intent.getStringExtra(Checkout.EXTRA_PAYMENT_METHOD_TYPE)
        if (confirmationUrl != null && paymentMethodType == PaymentMethodType.ALFA_PAY.name) {
            confirmAlfaPay(confirmationUrl)
            return
        }
        if (confirmationUrl != null && paymentMethodType == PaymentMethodType.SBERBANK.name) {
            confirmSberPay(confirmationUrl)
            return
        }
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * An error state ends the screen with result code 1 and the error's description; a completed
     * confirmation ends it with RESULT_OK.
     */
    private fun confirmAlfaPay(confirmationUrl: String) {
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                AlfaPayViewModel(AlfaPayInteractor(AlfaPayServiceStandIn()), confirmationUrl) as T
        }
        val viewModel = ViewModelProvider(this, factory)[AlfaPayViewModel::class.java]
        lifecycleScope.launch {
            finishWithError(viewModel.states.filterIsInstance<AlfaPayError>().first().throwable)
        }
        lifecycleScope.launch {
            viewModel.effects.filterIsInstance<AlfaPayView.Effect.Completed>().first()
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * A failed step ends the screen with its error; a payment already finished ends it with
     * RESULT_OK; the SberPay app that a request would open is not here, so that ends it cancelled.
     */
    private fun confirmSberPay(confirmationUrl: String) {
        lifecycleScope.launch {
            // The payment id is known only once the confirmation data have loaded.
            when (val result = SberPayInteractor(SberPayServiceStandIn()).processConfirmation(confirmationUrl, "")) {
                is PaymentErrorResult -> finishWithError(result.error)
                is PaymentFinishedResult -> {
                    setResult(RESULT_OK)
                    finish()
                }
                else -> {
                    setResult(RESULT_CANCELED)
                    finish()
                }
            }
        }
    }

    private fun finishWithError(error: Throwable) {
        setResult(RESULT_ERROR, Intent().putExtra(EXTRA_ERROR_DESCRIPTION, error.message))
        finish()
    }

    private companion object {
        const val RESULT_ERROR = 1
        const val EXTRA_ERROR_DESCRIPTION = "ru.evtatia.sdk.kassa.payments.extra.ERROR_DESCRIPTION"
    }
}
