package paywall.overlay3

import app.onboarding4.GetProfileUseCase
import dagger.Module
import dagger.Provides
import domain.billing.GetSubscriptionPricesUseCase
import paywall.PaymentConfigProvider
import subscription.PurchaseStore

/**
 * The store's product configuration and the subscription prices that the overlay paywalls' view
 * models read.
 */
@Module
class PaywallPricingModule {

    @Provides
    fun providePaymentConfigProvider(purchaseStore: PurchaseStore): PaymentConfigProvider =
        PaymentConfigProvider(purchaseStore = purchaseStore)

    @Provides
    fun provideSubscriptionPricesUseCase(getProfileUseCase: GetProfileUseCase): GetSubscriptionPricesUseCase =
        GetSubscriptionPricesUseCase(getProfileUseCase = getProfileUseCase)
}
