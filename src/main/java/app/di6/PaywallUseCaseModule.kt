/*
 * Dagger module for the paywall use cases, built by constructor injection. PaywallSettingsUseCase
 * combines the purchase store with the two generic-paywall availability checks defined at the
 * bottom of this module. ExtendedSubscriptionOfferProvider depends on SubForGaPaidTrafficUseCase,
 * which UseCaseModule provides. The two availability checks share the KeyValueStore,
 * TrackEventUseCase and SdkSettings. Only the switch-animation check also consults the split-test
 * checker.
 */
package app.di6

import app.billing2.PurchaseStore
import app.cards.ExtendedSubscriptionOfferProvider
import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.installation.CountryCodeProvider
import app.offer.SwitchOfferTypeProvider
import app.paywall2.GenericPaywallDefaultTrialUseCase
import app.paywall2.GenericPaywallSwitchAnimUseCase
import app.paywall2.PaywallSettingsUseCase
import app.paywall2.ProfileOnboardingLifestyleUseCase
import app.paywall2.SubForGaPaidTrafficUseCase
import app.display.SdkSettings
import app.profile.interactor.GetUserUseCase
import app.splittest.SplitTestChecker
import dagger.Module
import dagger.Provides

@Module
class PaywallUseCaseModule {

    @Provides
    fun provideProfileFlagUseCase(
        getProfileUseCase: GetUserUseCase
    ): ProfileOnboardingLifestyleUseCase {
        return ProfileOnboardingLifestyleUseCase(getProfileUseCase)
    }

    @Provides
    fun provideMarkBannerShownUseCase(
        keyValueStorage: KeyValueStore
    ): SwitchOfferTypeProvider {
        return SwitchOfferTypeProvider(keyValueStorage)
    }

    /**
     * Dagger resolves both availability parameters through the two providers below. The purchase
     * store must come from elsewhere in the graph.
     */
    @Provides
    fun provideGenericPaywallConfigUseCase(
        purchaseStore: PurchaseStore,
        isGenericPayWallSwitchAnimAvailableUseCase: GenericPaywallSwitchAnimUseCase,
        isGenericPaywallDefaultTrialAvailableUseCase: GenericPaywallDefaultTrialUseCase
    ): PaywallSettingsUseCase {
        return PaywallSettingsUseCase(
            purchaseStore,
            isGenericPayWallSwitchAnimAvailableUseCase,
            isGenericPaywallDefaultTrialAvailableUseCase
        )
    }

    /**
     * The paid-traffic availability parameter comes from
     * provideSubForGaPaidTrafficAvailableUseCase in UseCaseModule. Both modules must therefore be
     * installed in the same component.
     */
    @Provides
    fun provideGaPaidTrafficUseCase(
        getProfileUseCase: GetUserUseCase,
        getCountryCodeUseCase: CountryCodeProvider,
        isSubForGaPaidTrafficAvailableUseCase: SubForGaPaidTrafficUseCase
    ): ExtendedSubscriptionOfferProvider {
        return ExtendedSubscriptionOfferProvider(
            getProfileUseCase, getCountryCodeUseCase, isSubForGaPaidTrafficAvailableUseCase
        )
    }

    @Provides
    fun provideGenericPayWallSwitchAnimUseCase(
        keyValueStorage: KeyValueStore,
        trackEventUseCase: TrackEventUseCase,
        installationService: SdkSettings,
        remoteSplittingManager: @JvmSuppressWildcards SplitTestChecker
    ): GenericPaywallSwitchAnimUseCase {
        return GenericPaywallSwitchAnimUseCase(
            keyValueStorage, trackEventUseCase, installationService, remoteSplittingManager
        )
    }

    /**
     * This check is built like the switch-animation check above but receives no split-test
     * checker.
     */
    @Provides
    fun provideGenericPaywallDefaultTrialUseCase(
        keyValueStorage: KeyValueStore,
        trackEventUseCase: TrackEventUseCase,
        installationService: SdkSettings
    ): GenericPaywallDefaultTrialUseCase {
        return GenericPaywallDefaultTrialUseCase(
            keyValueStorage, trackEventUseCase, installationService
        )
    }
}
