/*
 * Builds the Dagger bindings for the TorviRio screen and pulls in PaywallPricingModule's bindings
 * through includes. Network and session services feed a billing repository and an article fetcher,
 * and the two task DAOs feed the conception-plan task use case. provideViewModelFactory gathers
 * these with the purchase and pricing use cases into one factory. Providers that take
 * TorviRioActivity need it present in the graph that installs this module.
 */
package app.torvirio.di

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.auth3.TokenFetcher
import app.billing.product.BillingRepository
import app.experiments.TorviRioNewNameExperiment
import app.offer.SwitchOfferTypeProvider
import app.onboarding4.GetProfileUseCase
import app.purchase.di2.PurchaseModule
import app.pregnancy.PregnancyArticleRepository
import app.session3.SdkSession
import app.torvirio.TorviRioViewModel
import com.gartavio.womancalendar.torviRio.ui.TorviRioActivity
import dagger.Module
import dagger.Provides
import dailytask.interactor.CompleteConceptionPlanTaskUseCase
import dailytasks.model.TaskInstanceDao
import dailytasks.model.TaskSeriesDao
import data.network.ApiService
import domain.billing.GetProductDetailsUseCase
import domain.billing.GetSubscriptionPricesUseCase
import domain.billing.PurchaseProcessor
import domain.billing.PurchaseUseCase
import domain.billing.StorePurchaseFinder
import paywall.PaymentConfigProvider
import paywall.overlay3.PaywallPricingModule
import paywall.overlay.OverlayPayWallViewModel
import subscription.PurchaseStore

/**
 * The pregnancy-plan screen's view models: its own and the overlay paywall it shows to unpaid users.
 */
@Module(includes = [PaywallPricingModule::class])
class TorviRioModule {

    /**
     * Creation is handed to PurchaseModule.createPaymentHandler, tied to this activity instance;
     * with no scope annotation, Dagger calls this again for each injection.
     */
    @Provides
    fun provideBillingRepository(
        activity: TorviRioActivity,
        apiService: ApiService,
        purchaseStore: PurchaseStore
    ): BillingRepository = PurchaseModule.createPaymentHandler(activity, apiService, purchaseStore)

    /**
     * Bound as TokenFetcher, the type provideViewModelFactory asks for; the fetcher wraps a
     * PregnancyArticleRepository built from the API service and SdkSession.
     */
    @Provides
    fun provideGetTorviRioArticleUseCase(apiService: ApiService, installationService: SdkSession): TokenFetcher =
        TokenFetcher(PregnancyArticleRepository(apiService, installationService))

    @Provides
    fun provideCompleteConceptionPlanTaskUseCase(
        seriesRepository: TaskSeriesDao,
        instanceRepository: TaskInstanceDao
    ): CompleteConceptionPlanTaskUseCase = CompleteConceptionPlanTaskUseCase(seriesRepository, instanceRepository)

    /**
     * Dependencies are captured once, when Dagger calls this; every view model the factory later
     * creates reuses those instances, and both view models get getProfileUseCase and
     * trackEventUseCase.
     */
    @Provides
    fun provideViewModelFactory(
        getProfileUseCase: GetProfileUseCase,
        trackEventUseCase: TrackEventUseCase,
        getTorviRioArticleUseCase: TokenFetcher,
        completeConceptionPlanTaskUseCase: CompleteConceptionPlanTaskUseCase,
        isTorviRioNewNameAvailableUseCase: TorviRioNewNameExperiment,
        purchaseUseCase: PurchaseUseCase,
        getPurchaseUseCase: StorePurchaseFinder,
        getProductsUseCase: GetProductDetailsUseCase,
        getProductGroupUseCase: GetSubscriptionPricesUseCase,
        restorePurchaseUseCase: PurchaseProcessor,
        getGenericOfferTypeUseCase: SwitchOfferTypeProvider,
        getGenericProductsConfigUseCase: PaymentConfigProvider,
    ): ViewModelProvider.Factory = viewModelFactory {
        // viewModelFactory picks an initializer by the requested class, so asking this factory for
        // any class but these two throws IllegalArgumentException.
        initializer {
            TorviRioViewModel(
                getProfileUseCase,
                trackEventUseCase,
                getTorviRioArticleUseCase,
                completeConceptionPlanTaskUseCase,
                isTorviRioNewNameAvailableUseCase
            )
        }
        // Runs only when the owner's ViewModelStore does not already hold an
        // OverlayPayWallViewModel.
        initializer {
            OverlayPayWallViewModel(
                purchaseUseCase,
                getProfileUseCase,
                trackEventUseCase,
                getPurchaseUseCase,
                getProductsUseCase,
                getProductGroupUseCase,
                restorePurchaseUseCase,
                getGenericOfferTypeUseCase,
                getGenericProductsConfigUseCase
            )
        }
    }
}
