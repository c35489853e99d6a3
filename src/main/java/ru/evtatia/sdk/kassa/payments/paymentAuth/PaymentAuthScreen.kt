/*
 * Renders the payment authorization Compose content from the fragment's state. When that content
 * finishes, it reports success or cancellation to the parent as a fragment result and pops the
 * back stack. Both result helpers write the same result key and extra, and differ only in the
 * NavigationResult value.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import ru.evtatia.sdk.kassa.payments.navigation.NavigationResult

internal class PaymentAuthScreen(
    private val fragment: PaymentAuthFragment
) {
    companion object {
        private fun returnSuccessResult(fragment: PaymentAuthFragment) {
            fragment.setFragmentResult(
                "ru.evtatia.sdk.kassa.payments.impl.paymentAuth.PAYMENT_AUTH_RESULT_KEY", bundleOf(
                    "ru.evtatia.sdk.kassa.payments.impl.paymentAuth.PAYMENT_AUTH_RESULT_EXTRA" to NavigationResult.SUCCESS
                )
            )
            // The result is set before popping, so it is already stored when this screen leaves
            // the back stack.
            fragment.parentFragmentManager.popBackStack()
        }

        private fun returnCancelResult(fragment: PaymentAuthFragment) {
            fragment.setFragmentResult(
                "ru.evtatia.sdk.kassa.payments.impl.paymentAuth.PAYMENT_AUTH_RESULT_KEY", bundleOf(
                    "ru.evtatia.sdk.kassa.payments.impl.paymentAuth.PAYMENT_AUTH_RESULT_EXTRA" to NavigationResult.CANCEL
                )
            )
            fragment.parentFragmentManager.popBackStack()
        }
    }

    @Composable
    fun Content() {
        // Both callbacks capture the fragment, so the companion helpers act on the hosting screen.
        PaymentAuthContent(
            errorFormatter = fragment.errorFormatter,
            isLoading = fragment.isLoading.value,
            amount = fragment.amount.value,
            viewModelFactory = fragment.viewModelFactory,
            onSuccess = { returnSuccessResult(fragment) },
            onCancel = { returnCancelResult(fragment) }
        )
    }
}
