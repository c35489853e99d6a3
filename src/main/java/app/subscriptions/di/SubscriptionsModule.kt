/*
 * Dagger module that builds the subscriptions presenter and its billing chain. A
 * PurchaseRepositoryImpl, exposed as EntitlementRepository, is passed to both the entitlement
 * query and the purchase use case, and the presenter receives these two together with the profile
 * and tracking use cases.
 */
package app.subscriptions.di

import android.app.Application
import analytics.TrackEventUseCase
import app.billing2.PurchaseRepositoryImpl
import app.onboarding4.GetProfileUseCase
import com.gartavio.womancalendar.settings.subscriptions.mvp.SubscriptionsPresenter
import dagger.Module
import dagger.Provides
import data.network.ApiService
import domain.billing.EntitlementQuery
import domain.billing.StartPurchaseUseCase
import subscription.EntitlementRepository

@Module
class SubscriptionsModule {

    /**
     * The constructor takes cancelSubscriptionUseCase before getAllActiveBillingItemsUseCase,
     * which is the reverse of the parameter order here.
     */
    @Provides
    fun providePresenter(
        getProfileUseCase: GetProfileUseCase,
        trackEventUseCase: TrackEventUseCase,
        getAllActiveBillingItemsUseCase: EntitlementQuery,
        cancelSubscriptionUseCase: StartPurchaseUseCase
    ) = SubscriptionsPresenter(
        getProfileUseCase,
        trackEventUseCase,
        cancelSubscriptionUseCase,
        getAllActiveBillingItemsUseCase
    )

    @Provides
    fun provideGetAllActiveBillingItemsUseCase(
        billingService: EntitlementRepository
    ) = EntitlementQuery(billingService)

    /**
     * The method has no scope annotation, so Dagger builds a new PurchaseRepositoryImpl for each
     * dependent that requests one.
     */
    @Provides
    fun provideBillingService(application: Application, apiService: ApiService): EntitlementRepository =
        PurchaseRepositoryImpl(apiService, application)

    @Provides
    fun provideCancelSubscriptionUseCase(
        billingService: EntitlementRepository
    ) = StartPurchaseUseCase(billingService)
}
