/*
 * Shows the assistant paywall inside a chat script. The stateful screen takes the app component
 * from the application and builds a purchase view model factory bound to the current activity. It
 * forwards the view model's side effects to submitResult and passes its state to the stateless
 * overload. That overload turns Products into ProductItems for GenericProductsList and maps taps
 * back to Products. purchaseViewModelFactory assembles store, billing and purchase use cases by
 * hand, and PaymentLauncherOwner lets the store register result launchers while the activity is
 * already resumed.
 */
package paywall.assistant.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.viewModelFactory
import app.billing.product.StoreProduct
import app.billing2.PurchaseRepositoryImpl
import app.billing3.InAppProduct
import app.di2.AppComponent
import app.input2.PaywallInput
import app.params3.UpdateProfileParamUseCase
import app.prediction.source.FeatureDependenciesProvider
import app.profile.interactor.UpdateUserUseCase
import app.purchase.di2.PurchaseModule
import app.story.UpdateStoryUseCase
import app.survey.input.PaywallView
import app.theme2.CloverTheme
import app.theme2.CloverThemeAccessor
import app.ui.compose.LocalGenericPayWallStyle
import domain.billing.AcknowledgePurchaseUseCase
import domain.billing.GetProductDetailsUseCase
import domain.billing.GetSubscriptionPricesUseCase
import domain.billing.PurchaseProcessor
import domain.billing.PurchaseUseCase
import domain.billing.StorePurchaseFinder
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import paywall.PaymentConfigProvider
import paywall.overlay2.PaywallStateFactory
import paywall.assistant.AssistantPayWallSideEffect
import paywall.assistant.AssistantPayWallViewModel
import paywall.assistant.GenericProductData
import paywall.assistant.GenericProductList
import paywall.assistant.Product
import paywall.assistant.ProductItem
import java.util.UUID

/**
 * The assistant paywall shown as a script input. The view model is built over the app's graph and
 * the store billing of the activity that hosts the chat; the purchase outcome reaches the caller
 * only through submitResult.
 */
@Composable
fun AssistantPayWallScreen(
    input: PaywallInput,
    submitResult: (PaywallView.PurchaseState) -> Unit,
) {
    val applicationContext = LocalContext.current.applicationContext
    // Throws when there is no activity or it is not a ComponentActivity; the store handler below
    // needs this activity and its result registry.
    val activity = LocalActivity.current as ComponentActivity
    // Expects the application to implement FeatureDependenciesProvider and return an AppComponent;
    // remember keeps the lookup to the first composition.
    val appComponent = remember { (applicationContext as FeatureDependenciesProvider).get() as AppComponent }
    // Keyed on the activity, so a recreated activity gets a factory over its own registry;
    // viewModel() uses the factory only when its store owner holds no AssistantPayWallViewModel
    // yet.
    val factory = remember(activity) { purchaseViewModelFactory(appComponent, activity) }
    val viewModel = viewModel<AssistantPayWallViewModel>(factory = factory)
    // Set before the state is first collected, so the opening event already carries the id.
    remember(viewModel, input) { viewModel.setDialogId(input.config.id) }

    // Closing becomes a Result with the purchased flag and Error keeps its throwable, so the
    // caller sees no other outcome.
    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is AssistantPayWallSideEffect.Closing -> submitResult(PaywallView.PurchaseState.Result(sideEffect.purchased))
            is AssistantPayWallSideEffect.Error -> submitResult(PaywallView.PurchaseState.Error(sideEffect.throwable))
        }
    }
    // Each new state recomposes the content below; withRestore is derived as true whenever the
    // state holds a purchase.
    val state by viewModel.collectAsState()

    // The product rows read the app's theme in the user's theme type and the paywall style of its
    // colors.
    CloverTheme(darkTheme = appComponent.getUserRepository().isAvailable) {
        CompositionLocalProvider(
            LocalGenericPayWallStyle provides PaywallStateFactory.createPaywallState(CloverThemeAccessor.colors)
        ) {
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
    }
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
    // Null until the state has a product group, and then the list gets no product data.
    val productData = productGroup?.let {
        GenericProductData(it.primaryProduct.toProductItem(), it.secondaryProduct.toProductItem())
    }
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.BottomCenter) {
        // Names differ from the list's: isPrirotec drives trialEnabled and isSwitchAnimated drives
        // doubtSubscriptionVisible; the selected product goes through the same toProductItem as
        // the group.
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
                    // Only equality with the upper item picks the primary product; any other item
                    // picks the secondary, and if both products map to equal items, a tap always
                    // selects the primary.
                    onProductSelected(if (item == productData?.upperProductItem) it.primaryProduct else it.secondaryProduct)
                }
            },
            onTrialStateChanged = onTrialSwitchChanged,
        )
    }
}

/**
 * What app.purchase.di2.PurchaseModule gives the paywall: the store of the user's country bound
 * to the activity, and the purchase use cases over it.
 */
private fun purchaseViewModelFactory(appComponent: AppComponent, activity: ComponentActivity): ViewModelProvider.Factory {
    // Every object below is built per factory rather than taken from the graph, since the store
    // handler is bound to this activity.
    val apiService = appComponent.getNetworkApiService()
    // The payment repository's name must equal a PurchaseStore constant's name, or valueOf throws
    // IllegalArgumentException.
    val purchaseStore = subscription.PurchaseStore.valueOf(appComponent.getPaymentRepository().name)
    val storeService = PurchaseModule.createPaymentHandler(
        activity, apiService, purchaseStore, PaymentLauncherOwner(activity.activityResultRegistry)
    )
    val billingService = PurchaseRepositoryImpl(apiService, appComponent.getApplication())
    val trackEventUseCase = appComponent.getTrackEventUseCase()
    val getProfileUseCase = appComponent.getGetProfileUseCase()
    // One instance is shared by PurchaseUseCase and PurchaseProcessor, as is the acknowledge use
    // case below.
    val saveProfileUseCase = UpdateUserUseCase(
        appComponent.getPredictedCyclesService(),
        appComponent.getProfileRepository(),
        appComponent.getAnalytics(),
        UpdateStoryUseCase(appComponent.getSubscriptionService()),
        UpdateProfileParamUseCase(appComponent.getDayUseCase(), appComponent.getRouter()),
        appComponent.getProfileUseCase()
    )
    val acknowledgePurchaseUseCase = AcknowledgePurchaseUseCase(storeService)
    val creator = PurchaseModule.createViewModelFactory(
        PurchaseUseCase(billingService, storeService, trackEventUseCase, saveProfileUseCase, acknowledgePurchaseUseCase),
        getProfileUseCase,
        trackEventUseCase,
        StorePurchaseFinder(storeService),
        GetProductDetailsUseCase(storeService),
        GetSubscriptionPricesUseCase(getProfileUseCase),
        PurchaseProcessor(billingService, trackEventUseCase, saveProfileUseCase, acknowledgePurchaseUseCase),
        PaymentConfigProvider(purchaseStore)
    )
    // The initializer calls the creator with its CreationExtras and casts the result, so a creator
    // that builds another view model type throws ClassCastException when the paywall's view model
    // is first made.
    return viewModelFactory { addInitializer(AssistantPayWallViewModel::class) { creator(this) as AssistantPayWallViewModel } }
}

/**
 * The owner that PriroTec registers its payment launchers on: the chat's activity is resumed by the time a
 * paywall input shows, too late to register, so the launchers go on the activity's result registry through
 * this owner, created from the start and never started.
 */
private class PaymentLauncherOwner(private val registry: ActivityResultRegistry) : LifecycleOwner, ActivityResultCaller {

    /**
     * This lifecycle is never passed to the registry below, so its state does not gate
     * registration.
     */
    override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.CREATED }

    /**
     * Forwards to the three-argument form with the activity's registry.
     */
    override fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I> = registerForActivityResult(contract, registry, callback)

    /**
     * Uses the registry it is given, with a random UUID in the key so each registration gets its
     * own key.
     */
    override fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        registry: ActivityResultRegistry,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I> = registry.register("assistant_paywall#${UUID.randomUUID()}", contract, callback)
}

/**
 * Trial maps to an item holding both the regular and the trial product, Regular to a no-trial
 * item; both convert via toInAppProduct.
 */
fun Product.toProductItem(): ProductItem = when (this) {
    is Product.Trial -> ProductItem.WithTrialItem(storeProduct.toInAppProduct(), trialStoreProduct.toInAppProduct())
    is Product.Regular -> ProductItem.NoTrialItem(storeProduct.toInAppProduct())
}

/**
 * A null title or description is replaced through orEmpty; the id and price fields are taken from
 * the store product as they are.
 */
private fun StoreProduct.toInAppProduct(): InAppProduct = InAppProduct(
    id = productId,
    formattedPrice = priceDetails.formattedPrice,
    price = priceDetails.price,
    currency = priceDetails.currencyCode,
    title = title.orEmpty(),
    subtitle = description.orEmpty(),
)
