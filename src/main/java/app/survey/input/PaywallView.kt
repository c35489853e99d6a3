/*
 * Contract for a composable paywall that reports a purchase outcome: either a Result saying
 * whether a purchase happened, or an Error carrying the throwable.
 */
package app.survey.input

import androidx.compose.runtime.Composable
import app.input2.PaywallInput

interface PaywallView {

    @Composable
    fun render(input: PaywallInput, onPurchaseState: (PurchaseState) -> Unit)

    sealed interface PurchaseState {
        data class Result(val purchased: Boolean) : PurchaseState
        data class Error(val throwable: Throwable) : PurchaseState
    }
}
