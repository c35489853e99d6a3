package purchase

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import paywall.assistant.GenericProductData
import paywall.assistant.GenericProductList
import paywall.assistant.Product
import paywall.assistant.ui.GenericProductsList
import paywall.assistant.ui.toProductItem

/**
 * The bottom panel of the story overlay paywall: the trial switch, the two products (primary
 * above, secondary below) and the buy button. While a restore runs the button shows restore.
 * hasError is not drawn here: errors reach the host as side effects.
 */
@Composable
fun PurchasePanel(
    modifier: Modifier = Modifier,
    isPurchasing: Boolean,
    isRestoring: Boolean,
    hasError: Boolean,
    isTrialOn: Boolean,
    discountPercent: Int,
    selectedProduct: Product?,
    productGroup: GenericProductList?,
    onPurchase: () -> Unit,
    onProductSelected: (Product) -> Unit,
    onTrialChanged: (Boolean) -> Unit,
) {
    val productData = productGroup?.let {
        GenericProductData(it.primaryProduct.toProductItem(), it.secondaryProduct.toProductItem())
    }
    GenericProductsList(
        modifier = modifier,
        isOn = isTrialOn,
        trialEnabled = false,
        withRestore = isRestoring,
        isPurchaseInProgress = isPurchasing || isRestoring,
        discountPercent = discountPercent,
        selectedProductItem = selectedProduct?.toProductItem(),
        productData = productData,
        onPurchaseRequested = onPurchase,
        onItemSelected = { item ->
            // The rows show items built from the products, so the tapped one maps back to its
            // product by position.
            productGroup?.let {
                onProductSelected(if (item == productData?.upperProductItem) it.primaryProduct else it.secondaryProduct)
            }
        },
        onTrialStateChanged = onTrialChanged,
    )
}
