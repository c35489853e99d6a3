package app.ixnenex.mvi

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.billing.product.BillingRepository
import app.experiments.IxneNexSixPagesAvailableUseCase
import app.offer.SwitchOfferTypeProvider
import app.onboarding4.GetProfileUseCase
import app.purchase.di2.PurchaseModule
import com.gartavio.womancalendar.cycle.decode.ui.IxneNexActivity
import cycle.decode.IxneNexRepository
import cycle.decode2.GetIxneNexDayCardsUseCase
import cycle.decode2.GetIxneNexTopicOfDayUseCase
import cycle.decode2.SelectIxneNexDayCardsUseCase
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
class IxneNexModule {

    @Provides
    fun provideBillingRepository(
        activity: IxneNexActivity,
        apiService: ApiService,
        purchaseStore: PurchaseStore
    ): BillingRepository = PurchaseModule.createPaymentHandler(activity, apiService, purchaseStore)

    @Provides
    fun provideGetIxneNexDayCardsUseCase(
        ixneNexCardRepository: IxneNexRepository,
        selectIxneNexDayCardsUseCase: SelectIxneNexDayCardsUseCase
    ): GetIxneNexDayCardsUseCase = GetIxneNexDayCardsUseCase(ixneNexCardRepository, selectIxneNexDayCardsUseCase)

    @Provides
    fun provideViewModelFactory(
        trackEventUseCase: TrackEventUseCase,
        getProfileUseCase: GetProfileUseCase,
        updateMilestoneIxneNexUseCase: CycleMilestoneHandler,
        isIxneNexSixPagesAvailableUseCase: IxneNexSixPagesAvailableUseCase,
        getIxneNexDayCardsUseCase: GetIxneNexDayCardsUseCase,
        getIxneNexTopicOfDayUseCase: GetIxneNexTopicOfDayUseCase,
        purchaseUseCase: PurchaseUseCase,
        getPurchaseUseCase: StorePurchaseFinder,
        getProductsUseCase: GetProductDetailsUseCase,
        getProductGroupUseCase: GetSubscriptionPricesUseCase,
        restorePurchaseUseCase: PurchaseProcessor,
        getGenericOfferTypeUseCase: SwitchOfferTypeProvider,
        getGenericProductsConfigUseCase: PaymentConfigProvider,
    ): ViewModelProvider.Factory = viewModelFactory {
        initializer {
            IxneNexViewModel(
                trackEventUseCase,
                getProfileUseCase,
                updateMilestoneIxneNexUseCase,
                isIxneNexSixPagesAvailableUseCase,
                getIxneNexDayCardsUseCase,
                getIxneNexTopicOfDayUseCase
            )
        }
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
