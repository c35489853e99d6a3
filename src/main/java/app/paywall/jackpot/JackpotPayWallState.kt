/*
 * Holds the jackpot paywall's screen state in one immutable value whose defaults describe the
 * opening view: rules and lucky draw shown, wheel playing, and no product, purchase or loading
 * yet.
 */
package app.paywall.jackpot

import app.billing3.Purchase2
import paywall.assistant.GenericProductData
import paywall.assistant.ProductItem
import paywall.jackpot.ui.PlaybackCommand

/**
 * Every field has a default, so a bare constructor call gives the initial state, and as a data
 * class a changed state can be derived with copy, naming only the fields that differ.
 */
internal data class JackpotPayWallState(
    val isRulesVisible: Boolean = true,

    val isConfettiPlaying: Boolean = false,

    val isLuckyDrawVisible: Boolean = true,

    val isSuperPrizeVisible: Boolean = false,

    val isProductListVisible: Boolean = false,

    val isRefuseToPurchaseAlertVisible: Boolean = false,

    val wheelState: PlaybackCommand = PlaybackCommand.Play,

    val isRetryPopupVisible: Boolean = false,

    val isRulesScreenVisible: Boolean = false,

    val isRestoreMode: Boolean = false,

    val isPurchaseLoading: Boolean = false,

    val inAppPurchase: Purchase2? = null,

    val selectedProductItem: ProductItem? = null,

    val genericProducts: GenericProductData? = null
)
