package app.di6;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.billing2.PurchaseStore;
import app.paywall2.GenericPaywallDefaultTrialUseCase;
import app.paywall2.GenericPaywallSwitchAnimUseCase;
import app.paywall2.PaywallSettingsUseCase;

/**
 * Produces PaywallSettingsUseCase. Two of its inputs are the types EncoderFactory and
 * MapperFactory produce, so each get() here also drives those factories' own lookups.
 */
public final class TokenFactory implements d_2<PaywallSettingsUseCase> {
  private final PaywallUseCaseModule component;

  private final j_2<PurchaseStore> purchaseStoreProvider;

  private final j_2<GenericPaywallSwitchAnimUseCase> genericPaywallSwitchAnimUseCaseProvider;

  private final j_2<GenericPaywallDefaultTrialUseCase> genericPaywallDefaultTrialUseCaseProvider;

  private TokenFactory(PaywallUseCaseModule component, j_2<PurchaseStore> purchaseStoreProvider,
      j_2<GenericPaywallSwitchAnimUseCase> genericPaywallSwitchAnimUseCaseProvider,
      j_2<GenericPaywallDefaultTrialUseCase> genericPaywallDefaultTrialUseCaseProvider) {
    this.component = component;
    this.purchaseStoreProvider = purchaseStoreProvider;
    this.genericPaywallSwitchAnimUseCaseProvider = genericPaywallSwitchAnimUseCaseProvider;
    this.genericPaywallDefaultTrialUseCaseProvider = genericPaywallDefaultTrialUseCaseProvider;
  }

  @Override
  public PaywallSettingsUseCase get() {
    // The purchase store is looked up first, then the switch-animation use case, then the
    // default-trial use case. Order only has to match provide's signature, since all three types
    // differ.
    return provide(component, purchaseStoreProvider.get(), genericPaywallSwitchAnimUseCaseProvider.get(), genericPaywallDefaultTrialUseCaseProvider.get());
  }

  public static TokenFactory create(PaywallUseCaseModule component,
      j_2<PurchaseStore> purchaseStoreProvider,
      j_2<GenericPaywallSwitchAnimUseCase> genericPaywallSwitchAnimUseCaseProvider,
      j_2<GenericPaywallDefaultTrialUseCase> genericPaywallDefaultTrialUseCaseProvider) {
    return new TokenFactory(component, purchaseStoreProvider, genericPaywallSwitchAnimUseCaseProvider, genericPaywallDefaultTrialUseCaseProvider);
  }

  public static PaywallSettingsUseCase provide(PaywallUseCaseModule component,
      PurchaseStore purchaseStore, GenericPaywallSwitchAnimUseCase genericPaywallSwitchAnimUseCase,
      GenericPaywallDefaultTrialUseCase genericPaywallDefaultTrialUseCase) {
    return i_2.f(component.provideGenericPaywallConfigUseCase(purchaseStore, genericPaywallSwitchAnimUseCase, genericPaywallDefaultTrialUseCase));
  }
}
