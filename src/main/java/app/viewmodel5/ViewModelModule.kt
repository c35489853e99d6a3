/*
 * Builds the billing backend and the ViewModel factory for the story overlay paywall.
 * createPurchaseProcessor picks one BillingRepository implementation according to PurchaseStore.
 * provideViewModelFactory captures the use cases in an initializer-based factory, which builds
 * StoryOverlayPayWallViewModel through createViewModel. The class keeps no state, so every call
 * returns new objects.
 */
package app.viewmodel5

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.billing2.PurchaseStore
import app.billing3.BillingRepository
import app.cards.ExtendedSubscriptionOfferProvider
import app.cards.GetProductsUseCase
import app.cards.GetPurchaseUseCase
import app.cards.PurchaseUseCase2
import app.cards.RestorePurchaseUseCase
import app.content2.TrackEventUseCase
import app.data.api.ApiService
import app.offer.SwitchOfferTypeProvider
import app.paywall2.PaywallSettingsUseCase
import app.paywall4.StoryOverlayPayWallViewModel
import app.profile.interactor.GetUserUseCase
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder as ViewModelFactoryBuilder
import billing.BillingPaymentService
import app.prirotec.purchase.PurchaseRepositoryImpl
import paywall.storyoverlay.StoryOverlayPayWallFragment

class ViewModelModule {

    fun createPurchaseProcessor(
        fragment: StoryOverlayPayWallFragment,
        apiService: ApiService,
        purchaseStore: PurchaseStore
    ): BillingRepository {

        // The fragment must be attached to a ComponentActivity when this is called; if it is
        // detached or hosted elsewhere, the cast throws.
        val activity = fragment.activity as ComponentActivity
        // The when has no else branch, so a new PurchaseStore value must be mapped here before the
        // code compiles.
        return  when(purchaseStore){
            // The Google Play path needs only the activity.
            PurchaseStore.GOOGLE_PLAY -> BillingPaymentService(activity)
            // This path is tied to the fragment as its lifecycle owner rather than to the
            // activity, and it also takes the API service and fixed client key and shop id
            // strings.
            PurchaseStore.PRIROTEC -> PurchaseRepositoryImpl(
                lifecycleOwner = fragment,
                apiService = apiService,
                clientApplicationKey = "PRIROTEC_CLIENT_KEY_PLACEHOLDER",
                shopId = "PRIROTEC_SHOP_ID_PLACEHOLDER"
            )
        }
    }

    fun provideViewModelFactory(
        purchaseUseCase: PurchaseUseCase2,
        restorePurchaseUseCase: RestorePurchaseUseCase,
        getProfileUseCase: GetUserUseCase,
        trackEventUseCase: TrackEventUseCase,
        getPurchaseUseCase: GetPurchaseUseCase,
        getProductsUseCase: GetProductsUseCase,
        getProductGroupUseCase: ExtendedSubscriptionOfferProvider,
        getGenericOfferTypeUseCase: SwitchOfferTypeProvider,
        getGenericProductsConfigUseCase: PaywallSettingsUseCase

    ): ViewModelProvider.Factory {
        // The built factory knows only StoryOverlayPayWallViewModel. Requesting any other class
        // from it throws IllegalArgumentException.
        return ViewModelFactoryBuilder().apply {
            // The lambda runs with CreationExtras as its receiver, which is why this is passed as
            // extras. It runs only when the ViewModelStore has no instance yet, so the captured
            // use cases reach only the first ViewModel of a store.
            addInitializer(StoryOverlayPayWallViewModel::class) {
                createViewModel(
                    purchaseUseCase = purchaseUseCase,
                    getProfileUseCase = getProfileUseCase,
                    trackEventUseCase = trackEventUseCase,
                    getPurchaseUseCase = getPurchaseUseCase,
                    getProductsUseCase = getProductsUseCase,
                    getProductGroupUseCase = getProductGroupUseCase,
                    restorePurchaseUseCase = restorePurchaseUseCase,
                    getGenericOfferTypeUseCase = getGenericOfferTypeUseCase,
                    getGenericProductsConfigUseCase = getGenericProductsConfigUseCase,
                    extras = this,
                )
            }
        }.build()
    }

    private fun createViewModel(
        purchaseUseCase: PurchaseUseCase2,
        getProfileUseCase: GetUserUseCase,
        trackEventUseCase: TrackEventUseCase,
        getPurchaseUseCase: GetPurchaseUseCase,
        getProductsUseCase: GetProductsUseCase,
        getProductGroupUseCase: ExtendedSubscriptionOfferProvider,
        restorePurchaseUseCase: RestorePurchaseUseCase,
        getGenericOfferTypeUseCase: SwitchOfferTypeProvider,
        getGenericProductsConfigUseCase: PaywallSettingsUseCase,
        extras: CreationExtras,
    ): StoryOverlayPayWallViewModel {
        // Named arguments matter here because restorePurchaseUseCase sits in a different position
        // in this method than in provideViewModelFactory, and passing it by position would risk
        // mixing up the arguments.
        return StoryOverlayPayWallViewModel(
            purchaseUseCase = purchaseUseCase,
            getProfileUseCase = getProfileUseCase,
            trackEventUseCase = trackEventUseCase,
            getPurchaseUseCase = getPurchaseUseCase,
            getProductsUseCase = getProductsUseCase,
            getProductGroupUseCase = getProductGroupUseCase,
            restorePurchaseUseCase = restorePurchaseUseCase,
            getGenericOfferTypeUseCase = getGenericOfferTypeUseCase,
            getGenericProductsConfigUseCase = getGenericProductsConfigUseCase
        )
    }
}
