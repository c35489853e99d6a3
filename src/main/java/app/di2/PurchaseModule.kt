/*
 * Wires four purchase and paywall helpers, each from a single dependency: two from
 * GetProfileUseCase, one from KeyValueStore and one from PurchaseStore. Each call returns a fresh
 * instance.
 */
package app.di2

import domain.billing.GetSubscriptionPricesUseCase
import app.common.KeyValueStore
import app.offer.SwitchOfferTypeProvider as GenericOfferTypeUseCase
import paywall.PaymentConfigProvider
import paywall.SwitchReviewInterruptionCheck
import app.onboarding4.GetProfileUseCase
import subscription.PurchaseStore

class PurchaseModule {
    fun provideGetProfileRepository(
        getProfileUseCase: GetProfileUseCase
    ): SwitchReviewInterruptionCheck = SwitchReviewInterruptionCheck(
        getProfileUseCase = getProfileUseCase
    )

    /**
     * GenericOfferTypeUseCase is the import alias for app.offer.SwitchOfferTypeProvider, built
     * positionally from the key-value store.
     */
    fun provideOfferStorage(keyValueStorage: KeyValueStore): GenericOfferTypeUseCase =
        GenericOfferTypeUseCase(keyValueStorage)

    fun providePurchaseRepository(purchaseStore: PurchaseStore): PaymentConfigProvider =
        PaymentConfigProvider(purchaseStore = purchaseStore)

    fun provideProfileSyncUseCase(
        getProfileUseCase: GetProfileUseCase
    ): GetSubscriptionPricesUseCase = GetSubscriptionPricesUseCase(
        getProfileUseCase = getProfileUseCase
    )
}
