/*
 * A Dagger module for the sale paywall activity. It supplies the billing repository tied to that
 * activity, a price group mapper, and a ViewModelProvider.Factory whose only initializer creates
 * UniversalCaldaLinViewModel from eight injected dependencies.
 */
package di.provider

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.viewModelFactory
import app.billing.product.BillingRepository
import app.offer.ProcessOfferActionUseCase
import app.onboarding4.GetProfileUseCase
import app.paywall.UniversalCaldaLinViewModel
import app.purchase.di2.PurchaseModule
import com.gartavio.womancalendar.paywall.sale.ui.UniversalCaldaLinActivity
import dagger.Module
import dagger.Provides
import data.network.ApiService
import domain.billing.GetProductDetailsUseCase
import domain.billing.PriceGroupMapper
import domain.billing.PurchaseProcessor
import domain.billing.PurchaseUseCase
import domain.billing.StorePurchaseFinder
import sale.ActiveSaleUseCase
import subscription.PurchaseStore

/**
 * The sale paywall's module: the store billing of its activity and the view model's factory.
 */
@Module
class PartnerApiService {

    @Provides
    fun provideBillingRepository(
        activity: UniversalCaldaLinActivity,
        apiService: ApiService,
        purchaseStore: PurchaseStore
    ): BillingRepository = PurchaseModule.createPaymentHandler(activity, apiService, purchaseStore)

    @Provides
    fun providePriceGroupMapper(): PriceGroupMapper = PriceGroupMapper()

    @Provides
    fun provideViewModelFactory(
        purchaseUseCase: PurchaseUseCase,
        getProfileUseCase: GetProfileUseCase,
        getPurchaseUseCase: StorePurchaseFinder,
        getProductsUseCase: GetProductDetailsUseCase,
        processOfferActionUseCase: ProcessOfferActionUseCase,
        getActiveSaleUseCase: ActiveSaleUseCase,
        restorePurchaseUseCase: PurchaseProcessor,
        priceGroupMapper: PriceGroupMapper
    ): ViewModelProvider.Factory = viewModelFactory {
        // The initializer lambda captures the injected dependencies, so every view model this
        // factory creates shares the same instances. A request for any other ViewModel class makes
        // the viewModelFactory-built factory throw IllegalArgumentException.
        addInitializer(UniversalCaldaLinViewModel::class) {
            UniversalCaldaLinViewModel(
                purchaseUseCase,
                getProfileUseCase,
                getPurchaseUseCase,
                getProductsUseCase,
                processOfferActionUseCase,
                getActiveSaleUseCase,
                restorePurchaseUseCase,
                priceGroupMapper
            )
        }
    }
}
