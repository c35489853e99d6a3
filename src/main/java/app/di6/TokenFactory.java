/*
 * Builds a PaywallSettingsUseCase from a PurchaseStore and two paywall use cases, through
 * PaywallUseCaseModule.provideGenericPaywallConfigUseCase. The two use cases are the types
 * EncoderFactory and MapperFactory produce, so one get here can run their lookups too. create
 * stores the providers, get resolves them in order, and provide throws on a null module result.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.billing2.PurchaseStore;
import app.paywall2.GenericPaywallDefaultTrialUseCase;
import app.paywall2.GenericPaywallSwitchAnimUseCase;
import app.paywall2.PaywallSettingsUseCase;

public final class TokenFactory implements Factory<PaywallSettingsUseCase> {
  private final PaywallUseCaseModule component;

  private final Provider<PurchaseStore> purchaseStoreProvider;

  /**
   * Holds the type EncoderFactory produces. The next field holds MapperFactory's type.
   */
  private final Provider<GenericPaywallSwitchAnimUseCase> genericPaywallSwitchAnimUseCaseProvider;

  private final Provider<GenericPaywallDefaultTrialUseCase> genericPaywallDefaultTrialUseCaseProvider;

  private TokenFactory(PaywallUseCaseModule component, Provider<PurchaseStore> purchaseStoreProvider,
      Provider<GenericPaywallSwitchAnimUseCase> genericPaywallSwitchAnimUseCaseProvider,
      Provider<GenericPaywallDefaultTrialUseCase> genericPaywallDefaultTrialUseCaseProvider) {
    this.component = component;
    this.purchaseStoreProvider = purchaseStoreProvider;
    this.genericPaywallSwitchAnimUseCaseProvider = genericPaywallSwitchAnimUseCaseProvider;
    this.genericPaywallDefaultTrialUseCaseProvider = genericPaywallDefaultTrialUseCaseProvider;
  }

  @Override
  public PaywallSettingsUseCase get() {
    // The purchase store is resolved first, then the switch-animation use case, then the
    // default-trial use case.
    return provide(component, purchaseStoreProvider.get(), genericPaywallSwitchAnimUseCaseProvider.get(), genericPaywallDefaultTrialUseCaseProvider.get());
  }

  public static TokenFactory create(PaywallUseCaseModule component,
      Provider<PurchaseStore> purchaseStoreProvider,
      Provider<GenericPaywallSwitchAnimUseCase> genericPaywallSwitchAnimUseCaseProvider,
      Provider<GenericPaywallDefaultTrialUseCase> genericPaywallDefaultTrialUseCaseProvider) {
    return new TokenFactory(component, purchaseStoreProvider, genericPaywallSwitchAnimUseCaseProvider, genericPaywallDefaultTrialUseCaseProvider);
  }

  public static PaywallSettingsUseCase provide(PaywallUseCaseModule component,
      PurchaseStore purchaseStore, GenericPaywallSwitchAnimUseCase genericPaywallSwitchAnimUseCase,
      GenericPaywallDefaultTrialUseCase genericPaywallDefaultTrialUseCase) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.provideGenericPaywallConfigUseCase(purchaseStore, genericPaywallSwitchAnimUseCase, genericPaywallDefaultTrialUseCase));
  }
}
