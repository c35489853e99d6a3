package app.paywall.assistant

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import paywall.assistant.GenericProductData
import paywall.assistant.GenericProductList
import paywall.assistant.Product
import paywall.assistant.ui.GenericProductsList
import paywall.assistant.ui.toProductItem

/**
 * The products part of a paywall for a pair of products (paywall.overlay2's overlay): the rows of
 * GenericProductsList, built from the products as the built overlay paywall builds them; a tapped
 * row is handed back as its product.
 */
@Composable
fun GenericPayWallPart(
    modifier: Modifier,
    isOn: Boolean,
    trialEnabled: Boolean,
    withRestore: Boolean,
    isPurchaseInProgress: Boolean,
    discountPercent: Int,
    selectedProduct: Product?,
    products: GenericProductList?,
    onPurchaseRequested: () -> Unit,
    onProductSelected: (Product) -> Unit,
    onTrialStateChanged: (Boolean) -> Unit,
) {
    val productData = products?.let {
        GenericProductData(it.primaryProduct.toProductItem(), it.secondaryProduct.toProductItem())
    }
    GenericProductsList(
        modifier = modifier,
        isOn = isOn,
        trialEnabled = trialEnabled,
        withRestore = withRestore,
        isPurchaseInProgress = isPurchaseInProgress,
        discountPercent = discountPercent,
        selectedProductItem = selectedProduct?.toProductItem(),
        productData = productData,
        onPurchaseRequested = onPurchaseRequested,
        // The tapped row maps back to its product by position.
        onItemSelected = { item ->
            products?.let {
                onProductSelected(if (item == productData?.upperProductItem) it.primaryProduct else it.secondaryProduct)
            }
        },
        onTrialStateChanged = onTrialStateChanged,
    )
}
