/*
 * Fixed delays in milliseconds for jackpot popup steps, each read through delayMillis.
 */
package paywall.jackpot.ui

sealed class PopupDelay(val delayMillis: Long) {
    data object SuperPrize : PopupDelay(150L)
    data object LuckyDrawHide : PopupDelay(1150L)
    data object RetryPopup : PopupDelay(8500L)
    data object ConfettiAfterRetry : PopupDelay(8150L)
}
