package app.di6;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.common.KeyValueStore;
import app.offer.SwitchOfferTypeProvider;

/**
 * Produces SwitchOfferTypeProvider from a KeyValueStore alone, through a method on
 * PaywallUseCaseModule.
 */
public final class ValidatorFactory implements d_2<SwitchOfferTypeProvider> {
  private final PaywallUseCaseModule component;

  private final j_2<KeyValueStore> keyValueStoreProvider;

  private ValidatorFactory(PaywallUseCaseModule component, j_2<KeyValueStore> keyValueStoreProvider) {
    this.component = component;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  @Override
  public SwitchOfferTypeProvider get() {
    // The store lookup repeats on every call.
    return provide(component, keyValueStoreProvider.get());
  }

  public static ValidatorFactory create(PaywallUseCaseModule component,
      j_2<KeyValueStore> keyValueStoreProvider) {
    return new ValidatorFactory(component, keyValueStoreProvider);
  }

  public static SwitchOfferTypeProvider provide(PaywallUseCaseModule component,
      KeyValueStore keyValueStore) {
    return i_2.f(component.provideMarkBannerShownUseCase(keyValueStore));
  }
}
