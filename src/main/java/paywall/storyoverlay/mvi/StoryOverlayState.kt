package paywall.storyoverlay.mvi

import app.billing.product.Purchase
import paywall.assistant.GenericProductList
import paywall.assistant.Product

/**
 * State of the story overlay paywall. Products and the purchase stay null until loaded; an
 * existing purchase turns the buy action into a restore.
 */
data class StoryOverlayState(
    val configState: Boolean = false,
    val products: GenericProductList? = null,
    val productItem: Product? = null,
    val purchasedItem: Purchase? = null,
    val isProcessing: Boolean = false,
    val isPurchaseCompleted: Boolean = false,
    val trialSwitchEnabled: Boolean = false,
    val slideIndex: Int = 0,
)
