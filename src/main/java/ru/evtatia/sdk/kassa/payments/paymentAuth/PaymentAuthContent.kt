/*
 * Renders the payment authorization step in Compose and drives a PaymentAuthViewModel built by the
 * given factory. The view model's states flow is collected for display. The screen sends
 * AuthRequest actions back through requestAuth on first composition, on each amount change and on
 * retry. The host's isLoading flag disables all three buttons. Success and cancel leave through
 * the callbacks without telling the view model.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.evtatia.sdk.kassa.payments.R
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.ui.compose.LoadingStateScreen
import theme.AppTheme

/**
 * The payment authorization screen: the amount, then loading, the started authorization's attempt
 * limits with the button that goes on, or the error (told by [errorFormatter]) with a retry; and the
 * cancel button. It asks to authorize [amount] when shown and again when the amount changes.
 */
@Composable
internal fun PaymentAuthContent(
    errorFormatter: (Throwable) -> String,
    isLoading: Boolean,
    amount: Amount,
    viewModelFactory: ViewModelProvider.Factory,
    onSuccess: () -> Unit,
    onCancel: () -> Unit,
) {
    val viewModel: PaymentAuthViewModel = viewModel(factory = viewModelFactory)
    // states has no value until the first state is shown, so collectAsState starts from Loading
    // and the spinner appears on the first frame.
    val state by viewModel.states.collectAsState(PaymentAuthState.Loading)
    // Keyed on amount, so the request is sent when the screen enters composition and again
    // whenever an unequal amount arrives; recompositions with an equal amount do not resend it.
    LaunchedEffect(amount) { viewModel.requestAuth(amount) }
    Column(modifier = Modifier.fillMaxWidth().padding(AppTheme.dimens.contentSpacing)) {
        // Value and currency code side by side, for example 1500.00 RUB; toPlainString keeps the
        // value out of exponent form such as 1.5E+3.
        Text(text = "${amount.value.toPlainString()} ${amount.currency.currencyCode}", style = AppTheme.typography.title)
        when (val current = state) {
            PaymentAuthState.Loading -> LoadingStateScreen(modifier = Modifier.fillMaxWidth())
            is PaymentAuthState.Content -> {
                // The two counters of the started authorization joined by a slash, for example 1 /
                // 3.
                Text(text = "${current.data.authAttemptsCount} / ${current.data.totalAuthAttemptsCount}")
                Button(onClick = onSuccess, enabled = !isLoading) {
                    Text(text = stringResource(R.string.loginEnterAction))
                }
            }
            is PaymentAuthState.Error -> {
                Text(text = errorFormatter(current.error))
                // Retry sends the same amount again through the same path as the first request.
                Button(onClick = { viewModel.requestAuth(amount) }, enabled = !isLoading) {
                    Text(text = stringResource(R.string.retry))
                }
            }
        }
        // Cancel sits outside the when, so it shows in every state.
        Button(onClick = onCancel, enabled = !isLoading) {
            Text(text = stringResource(R.string.cancel))
        }
    }
}
