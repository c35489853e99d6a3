/*
 * Dagger module for the jackpot paywall: it picks a billing repository for the purchase store and
 * builds the factory that creates JackpotPayWallViewModel. None of the providers is scoped, so
 * each injection gets new instances.
 */
package app.viewmodel.factory2

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.viewModelFactory
import app.billing.GoogleBillingRepository
import app.billing.product.BillingRepository
import app.onboarding4.GetProfileUseCase
import app.payments.evtatia.RestorePurchaseUseCase
import com.gartavio.womancalendar.paywall.jackpot.ui.JackpotPayWallActivity
import dagger.Module
import dagger.Provides
import data.network.ApiService
import domain.billing.GetProductDetailsUseCase
import domain.billing.ProfilePriceLookup
import domain.billing.PurchaseProcessor
import domain.billing.PurchaseUseCase
import domain.billing.StorePurchaseFinder
import paywall.jackpot.JackpotPayWallViewModel
import subscription.PurchaseStore

@Module
class ViewModelModule {

    /**
     * Google Play bills through the paywall activity; PriroTec takes it as its lifecycle owner.
     */
    @Provides
    fun provideBillingRepository(
        activity: JackpotPayWallActivity,
        apiService: ApiService,
        purchaseStore: PurchaseStore
    ): BillingRepository = when (purchaseStore) {
        // The when has no else branch, so a new PurchaseStore value stops this from compiling
        // until it is handled here.
        PurchaseStore.GOOGLE_PLAY -> GoogleBillingRepository(activity)
        // Unlike the Google Play branch, this one also takes apiService and two fixed strings.
        PurchaseStore.PRIROTEC -> RestorePurchaseUseCase(
            activity,
            apiService,
            "PRIROTEC_CLIENT_KEY_PLACEHOLDER",
            "PRIROTEC_SHOP_ID_PLACEHOLDER"
        )
    }

    @Provides
    fun provideProfilePriceLookup(getProfileUseCase: GetProfileUseCase): ProfilePriceLookup =
        ProfilePriceLookup(getProfileUseCase)

    @Provides
    fun provideViewModelFactory(
        purchaseUseCase: PurchaseUseCase,
        purchaseProcessor: PurchaseProcessor,
        getProfileUseCase: GetProfileUseCase,
        trackEventUseCase: TrackEventUseCase,
        storePurchaseFinder: StorePurchaseFinder,
        getProductDetailsUseCase: GetProductDetailsUseCase,
        profilePriceLookup: ProfilePriceLookup
    ): ViewModelProvider.Factory = viewModelFactory {
        // The initializer captures the injected use cases, so every view model this factory builds
        // shares them; asking the factory for any other ViewModel class throws
        // IllegalArgumentException.
        addInitializer(JackpotPayWallViewModel::class) {
            JackpotPayWallViewModel(
                purchaseUseCase,
                purchaseProcessor,
                getProfileUseCase,
                trackEventUseCase,
                storePurchaseFinder,
                getProductDetailsUseCase,
                profilePriceLookup
            )
        }
    }
}
