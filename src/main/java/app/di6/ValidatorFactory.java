/*
 * Builds a SwitchOfferTypeProvider from a key-value store alone, through
 * PaywallUseCaseModule.provideMarkBannerShownUseCase. get resolves the store on each call, and
 * provide throws if the module returns null.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.common.KeyValueStore;
import app.offer.SwitchOfferTypeProvider;

public final class ValidatorFactory implements Factory<SwitchOfferTypeProvider> {
  private final PaywallUseCaseModule component;

  private final Provider<KeyValueStore> keyValueStoreProvider;

  private ValidatorFactory(PaywallUseCaseModule component, Provider<KeyValueStore> keyValueStoreProvider) {
    this.component = component;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  @Override
  public SwitchOfferTypeProvider get() {
    return provide(component, keyValueStoreProvider.get());
  }

  public static ValidatorFactory create(PaywallUseCaseModule component,
      Provider<KeyValueStore> keyValueStoreProvider) {
    return new ValidatorFactory(component, keyValueStoreProvider);
  }

  /**
   * Static, so the module can be called with a store the caller already holds.
   */
  public static SwitchOfferTypeProvider provide(PaywallUseCaseModule component,
      KeyValueStore keyValueStore) {
    // checkNotNullFromProvides passes the result through, or throws a NullPointerException on
    // null.
    return Preconditions.checkNotNullFromProvides(component.provideMarkBannerShownUseCase(keyValueStore));
  }
}
