/*
 * Holds the immutable UI state of the jackpot paywall screen.
 */
package paywall.jackpot

import app.billing.product.Purchase
import paywall.assistant.GenericProductList
import paywall.assistant.Product
import paywall.jackpot.ui.PlaybackAction

/**
 * By default the rules and lucky draw are shown and the wheel plays; every other flag is off and
 * the purchase, selected product and products stay null until set.
 */
data class JackpotPayWallState(
    val isRulesVisible: Boolean = true,
    val isConfettiPlaying: Boolean = false,
    val isLuckyDrawVisible: Boolean = true,
    val isSuperPrizeVisible: Boolean = false,
    val isProductListVisible: Boolean = false,
    val isRefuseToPurchaseAlertVisible: Boolean = false,
    val wheelState: PlaybackAction = PlaybackAction.Play,
    val isRetryPopupVisible: Boolean = false,
    val isRulesScreenVisible: Boolean = false,
    val isRestoreMode: Boolean = false,
    val isPurchaseLoading: Boolean = false,
    val storePurchase: Purchase? = null,
    val selectedProductItem: Product? = null,
    val genericProducts: GenericProductList? = null
)
