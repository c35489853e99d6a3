/*
 * Dagger bindings for the story overlay paywall: the store billing built against the hosting
 * fragment, and a ViewModel factory that builds StoryOverlayPayWallViewModel from injected use
 * cases, with pricing bindings taken from the included module. The graph must supply Fragment,
 * ApiService and PurchaseStore for this module to compile.
 */
package paywall.overlay3

import analytics.TrackEventUseCase
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.viewModelFactory
import app.billing.product.BillingRepository
import app.offer.SwitchOfferTypeProvider
import app.onboarding4.GetProfileUseCase
import app.purchase.di2.PurchaseModule
import dagger.Module
import dagger.Provides
import data.network.ApiService
import domain.billing.GetProductDetailsUseCase
import domain.billing.GetSubscriptionPricesUseCase
import domain.billing.PurchaseProcessor
import domain.billing.PurchaseUseCase
import domain.billing.StorePurchaseFinder
import paywall.PaymentConfigProvider
import paywall.storyoverlay.mvi.StoryOverlayPayWallViewModel
import subscription.PurchaseStore

/**
 * Including the pricing module adds its PaymentConfigProvider and GetSubscriptionPricesUseCase
 * bindings to any graph that installs this one.
 */
@Module(includes = [PaywallPricingModule::class])
class StoryOverlayPaywallModule {

    /**
     * Google Play bills through the story screen's activity. PriroTec registers its payment launchers
     * on this fragment (the one its subcomponent binds as Fragment), which is injected before it is
     * created; the activity is resumed by then.
     */
    @Provides
    fun provideBillingRepository(
        fragment: Fragment,
        apiService: ApiService,
        purchaseStore: PurchaseStore
    ): BillingRepository =
        PurchaseModule.createPaymentHandler(fragment.requireActivity(), apiService, purchaseStore, fragment)

    /**
     * Gives a factory, not the view model: dependencies are resolved at injection, but the view
     * model is built only when a ViewModelProvider first asks for it, and is then kept in that
     * provider's store.
     */
    @Provides
    fun provideViewModelFactory(
        purchaseUseCase: PurchaseUseCase,
        getProfileUseCase: GetProfileUseCase,
        trackEventUseCase: TrackEventUseCase,
        getPurchaseUseCase: StorePurchaseFinder,
        getProductsUseCase: GetProductDetailsUseCase,
        getProductGroupUseCase: GetSubscriptionPricesUseCase,
        restorePurchaseUseCase: PurchaseProcessor,
        getGenericOfferTypeUseCase: SwitchOfferTypeProvider,
        getGenericProductsConfigUseCase: PaymentConfigProvider,
    ): ViewModelProvider.Factory = viewModelFactory {
        // Only this class is registered; the factory throws for any other view model class.
        addInitializer(StoryOverlayPayWallViewModel::class) {
            // Arguments are positional, so their order must follow the constructor's parameter
            // order.
            StoryOverlayPayWallViewModel(
                purchaseUseCase,
                getProfileUseCase,
                trackEventUseCase,
                getPurchaseUseCase,
                getProductsUseCase,
                getProductGroupUseCase,
                restorePurchaseUseCase,
                getGenericOfferTypeUseCase,
                getGenericProductsConfigUseCase,
            )
        }
    }
}
