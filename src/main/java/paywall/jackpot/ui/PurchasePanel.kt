package paywall.jackpot.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import paywall.assistant.GenericProductData
import paywall.assistant.ProductItem
import paywall.assistant.ui.GenericProductsList

/**
 * The products and the buy (or restore) button at the bottom of a game paywall, shown once the
 * game has given its prize. No trial switch: both products are offered without a trial.
 */
@Composable
fun PurchasePanel(
    modifier: Modifier,
    isVisible: Boolean,
    isRestoreMode: Boolean,
    isPurchaseLoading: Boolean,
    selectedProductItem: ProductItem?,
    genericProducts: GenericProductData?,
    onBuyClick: () -> Unit,
    onProductSelected: (ProductItem) -> Unit
) {
    AnimatedVisibility(visible = isVisible, modifier = modifier, enter = fadeIn(), exit = fadeOut()) {
        GenericProductsList(
            isOn = false,
            trialEnabled = false,
            withRestore = isRestoreMode,
            isPurchaseInProgress = isPurchaseLoading,
            discountPercent = 0,
            selectedProductItem = selectedProductItem,
            productData = genericProducts,
            onPurchaseRequested = onBuyClick,
            onItemSelected = onProductSelected,
            onTrialStateChanged = {}
        )
    }
}
