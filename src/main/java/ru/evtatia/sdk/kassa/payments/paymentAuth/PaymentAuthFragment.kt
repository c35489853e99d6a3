package ru.evtatia.sdk.kassa.payments.paymentAuth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.ui.compose.MoneyPaymentComposeContent

/**
 * The payment authorization step's fragment: shows PaymentAuthScreen, which hands its success or
 * cancel back as the fragment result and leaves. Whoever opens it gives the error texts, whether the
 * payment is busy, the amount and the factory of the step's view model. Nothing in the code opens it.
 */
internal class PaymentAuthFragment(
    val errorFormatter: (Throwable) -> String,
    val isLoading: State<Boolean>,
    val amount: State<Amount>,
    val viewModelFactory: ViewModelProvider.Factory,
) : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            val screen = PaymentAuthScreen(this@PaymentAuthFragment)
            setContent { MoneyPaymentComposeContent { screen.Content() } }
        }
}
