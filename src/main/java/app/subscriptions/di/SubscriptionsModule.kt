package app.subscriptions.di

import android.app.Application
import app.billing2.BillingRepository
import app.cards.PurchaseStatusesUseCase
import app.cards.PurchaseUseCase
import app.content2.TrackEventUseCase
import app.data.api.ApiService
import app.profile.interactor.GetUserUseCase
import billing.ApiBillingService
import com.gartavio.womancalendar.settings.subscriptions.mvp.SubscriptionsPresenter

class SubscriptionsModule {

    /**
     * Arguments go to SubscriptionsPresenter by position, so their order must follow its
     * constructor.
     */
    fun providePresenter(
        getProfileUseCase: GetUserUseCase,
        trackEventUseCase: TrackEventUseCase,
        getAllActiveBillingItemsUseCase: PurchaseStatusesUseCase,
        cancelSubscriptionUseCase: PurchaseUseCase
    ) = SubscriptionsPresenter(
        getProfileUseCase,
        trackEventUseCase,
        getAllActiveBillingItemsUseCase,
        cancelSubscriptionUseCase
    )

    fun provideGetAllActiveBillingItemsUseCase(
        billingService: BillingRepository,
        getProfileUseCase: GetUserUseCase
    ) = PurchaseStatusesUseCase(billingService, getProfileUseCase)

    /**
     * The third argument is a fixed string literal, not read from the application at runtime.
     */
    fun provideBillingService(application: Application, apiService: ApiService): BillingRepository =
        ApiBillingService(application, apiService, "com.example.womancalendar")

    fun provideCancelSubscriptionUseCase(
        billingService: BillingRepository
    ) = PurchaseUseCase(billingService)
}
