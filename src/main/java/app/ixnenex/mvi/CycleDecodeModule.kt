/*
 * Dagger module whose providers build a payment handler for IxneNexActivity, a day-cards use case,
 * and one ViewModelProvider.Factory with two initializers. The factory resolves view models by
 * class: a request for CycleDecodeViewModel or OverlayPayWallViewModel runs the matching
 * initializer with the dependencies captured when the factory was provided. PaywallPricingModule
 * is included so its bindings join this graph.
 */
package app.ixnenex.mvi

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.billing.product.BillingRepository
import app.experiments.CycleDecodeSixPagesAvailableUseCase
import app.offer.SwitchOfferTypeProvider
import app.onboarding4.GetProfileUseCase
import app.purchase.di2.PurchaseModule
import com.gartavio.womancalendar.cycle.decode.ui.IxneNexActivity
import cycle.decode.CycleDecodeRepository
import cycle.decode2.GetCycleDecodeDayCardsUseCase
import cycle.decode2.GetCycleDecodeTopicOfDayUseCase
import cycle.decode2.SelectCycleDecodeDayCardsUseCase
import dagger.Module
import dagger.Provides
import data.network.ApiService
import domain.billing.GetProductDetailsUseCase
import domain.billing.GetSubscriptionPricesUseCase
import domain.billing.PurchaseProcessor
import domain.billing.PurchaseUseCase
import domain.billing.StorePurchaseFinder
import milestone.CycleMilestoneHandler
import paywall.PaymentConfigProvider
import paywall.overlay3.PaywallPricingModule
import paywall.overlay.OverlayPayWallViewModel
import subscription.PurchaseStore

/**
 * The cycle-decode screen's view models: its own and the overlay paywall it shows to unpaid users.
 */
@Module(includes = [PaywallPricingModule::class])
class CycleDecodeModule {

    /**
     * This provider has no scope annotation, so each request builds a new handler through
     * PurchaseModule.createPaymentHandler, bound to the IxneNexActivity instance Dagger supplies.
     */
    @Provides
    fun provideBillingRepository(
        activity: IxneNexActivity,
        apiService: ApiService,
        purchaseStore: PurchaseStore
    ): BillingRepository = PurchaseModule.createPaymentHandler(activity, apiService, purchaseStore)

    /**
     * Built by hand from the card repository and the selection use case rather than by constructor
     * injection.
     */
    @Provides
    fun provideGetCycleDecodeDayCardsUseCase(
        cycleDecodeCardRepository: CycleDecodeRepository,
        selectCycleDecodeDayCardsUseCase: SelectCycleDecodeDayCardsUseCase
    ): GetCycleDecodeDayCardsUseCase = GetCycleDecodeDayCardsUseCase(cycleDecodeCardRepository, selectCycleDecodeDayCardsUseCase)

    /**
     * All thirteen parameters are resolved once, when the factory is provided. Both initializers
     * close over them, so every view model this factory creates shares these instances.
     */
    @Provides
    fun provideViewModelFactory(
        trackEventUseCase: TrackEventUseCase,
        getProfileUseCase: GetProfileUseCase,
        updateMilestoneCycleDecodeUseCase: CycleMilestoneHandler,
        isCycleDecodeSixPagesAvailableUseCase: CycleDecodeSixPagesAvailableUseCase,
        getCycleDecodeDayCardsUseCase: GetCycleDecodeDayCardsUseCase,
        getCycleDecodeTopicOfDayUseCase: GetCycleDecodeTopicOfDayUseCase,
        purchaseUseCase: PurchaseUseCase,
        getPurchaseUseCase: StorePurchaseFinder,
        getProductsUseCase: GetProductDetailsUseCase,
        getProductGroupUseCase: GetSubscriptionPricesUseCase,
        restorePurchaseUseCase: PurchaseProcessor,
        getGenericOfferTypeUseCase: SwitchOfferTypeProvider,
        getGenericProductsConfigUseCase: PaymentConfigProvider,
    ): ViewModelProvider.Factory = viewModelFactory {
        // viewModelFactory keys initializers by the class they return; a request for a class with
        // no initializer throws.
        initializer {
            CycleDecodeViewModel(
                trackEventUseCase,
                getProfileUseCase,
                updateMilestoneCycleDecodeUseCase,
                isCycleDecodeSixPagesAvailableUseCase,
                getCycleDecodeDayCardsUseCase,
                getCycleDecodeTopicOfDayUseCase
            )
        }
        // trackEventUseCase and getProfileUseCase go to both view models, so both see the same
        // instances from this factory.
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
