/*
 * Contract for a composable purchase screen that renders a FeedItem and reports through onState
 * either an Error carrying its throwable or a Result carrying the purchased flag.
 */
package app.input

import androidx.compose.runtime.Composable

import app.input2.PaywallInput as FeedItem

interface PurchaseScreen {

    sealed interface PurchaseState {

        data class Error(val throwable: Throwable) : PurchaseState

        data class Result(val purchased: Boolean) : PurchaseState
    }

    @Composable
    fun show(feedItem: FeedItem, onState: (PurchaseState) -> Unit)

}
