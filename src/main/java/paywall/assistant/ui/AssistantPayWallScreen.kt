package paywall.assistant.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.billing.product.StoreProduct
import app.billing3.InAppProduct
import app.input2.PaywallInput
import app.survey.input.PaywallView
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import paywall.assistant.AssistantPayWallSideEffect
import paywall.assistant.AssistantPayWallViewModel
import paywall.assistant.GenericProductData
import paywall.assistant.GenericProductList
import paywall.assistant.Product
import paywall.assistant.ProductItem

/**
 * The assistant paywall shown as a script input. The view model comes from the host's view model
 * factory; the purchase outcome reaches the caller only through submitResult.
 */
@Composable
fun AssistantPayWallScreen(
    input: PaywallInput,
    submitResult: (PaywallView.PurchaseState) -> Unit,
) {
    val viewModel = viewModel<AssistantPayWallViewModel>()
    // Set before the state is first collected, so the opening event already carries the id.
    remember(viewModel, input) { viewModel.setDialogId(input.config.id) }

    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is AssistantPayWallSideEffect.Closing -> submitResult(PaywallView.PurchaseState.Result(sideEffect.purchased))
            is AssistantPayWallSideEffect.Error -> submitResult(PaywallView.PurchaseState.Error(sideEffect.throwable))
        }
    }
    val state by viewModel.collectAsState()

    AssistantPayWallScreen(
        isTrialSwitchOn = state.isTrialSwitchOn,
        isPrirotec = state.isPrirotec,
        withRestore = state.purchase != null,
        discountPercent = state.discountPercent,
        isPurchasing = state.isPurchasing,
        isSwitchAnimated = state.isSwitchAnimated,
        product = state.product,
        productGroup = state.productGroup,
        onBuyOrRestoreRequested = viewModel::onBuyOrRestoreRequested,
        onProductSelected = viewModel::onProductSelected,
        onTrialSwitchChanged = viewModel::onTrialSwitchChanged,
    )
}

/**
 * Stateless content: the trial switch, the two products (primary above, secondary below) and the
 * buy button, or the restore button when a purchase already exists.
 */
@Composable
fun AssistantPayWallScreen(
    isTrialSwitchOn: Boolean,
    isPrirotec: Boolean,
    withRestore: Boolean,
    discountPercent: Int = 65,
    isPurchasing: Boolean = false,
    isSwitchAnimated: Boolean = false,
    product: Product? = null,
    productGroup: GenericProductList? = null,
    onBuyOrRestoreRequested: () -> Unit = {},
    onProductSelected: (Product) -> Unit = {},
    onTrialSwitchChanged: (Boolean) -> Unit = {},
) {
    val productData = productGroup?.let {
        GenericProductData(it.primaryProduct.toProductItem(), it.secondaryProduct.toProductItem())
    }
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.BottomCenter) {
        GenericProductsList(
            modifier = Modifier.padding(horizontal = 16.dp),
            isOn = isTrialSwitchOn,
            trialEnabled = isPrirotec,
            withRestore = withRestore,
            isPurchaseInProgress = isPurchasing,
            doubtSubscriptionVisible = isSwitchAnimated,
            discountPercent = discountPercent,
            selectedProductItem = product?.toProductItem(),
            productData = productData,
            onPurchaseRequested = onBuyOrRestoreRequested,
            onItemSelected = { item ->
                // The rows show items built from the products, so the tapped one maps back to its
                // product by position.
                productGroup?.let {
                    onProductSelected(if (item == productData?.upperProductItem) it.primaryProduct else it.secondaryProduct)
                }
            },
            onTrialStateChanged = onTrialSwitchChanged,
        )
    }
}

fun Product.toProductItem(): ProductItem = when (this) {
    is Product.Trial -> ProductItem.WithTrialItem(storeProduct.toInAppProduct(), trialStoreProduct.toInAppProduct())
    is Product.Regular -> ProductItem.NoTrialItem(storeProduct.toInAppProduct())
}

private fun StoreProduct.toInAppProduct(): InAppProduct = InAppProduct(
    id = productId,
    formattedPrice = priceDetails.formattedPrice,
    price = priceDetails.price,
    currency = priceDetails.currencyCode,
    title = title.orEmpty(),
    subtitle = description.orEmpty(),
)
