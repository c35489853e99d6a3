/*
 * Supplies GetWeightMetricSystemUseCase by passing a KeyValueStore to
 * DomainModule.provideCheckMetricSystemUseCase, and SymptomListPresenterFactory takes this use
 * case as an input.
 */
package app.di10;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.common.KeyValueStore;
import app.profile.interactor.GetWeightMetricSystemUseCase;

public final class PremiumFactory implements Factory<GetWeightMetricSystemUseCase> {
  private final DomainModule module;

  private final Provider<KeyValueStore> keyValueStoreProvider;

  private PremiumFactory(DomainModule module, Provider<KeyValueStore> keyValueStoreProvider) {
    this.module = module;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  public static PremiumFactory create(DomainModule module,
      Provider<KeyValueStore> keyValueStoreProvider) {
    return new PremiumFactory(module, keyValueStoreProvider);
  }

  public static GetWeightMetricSystemUseCase provide(DomainModule instance,
      KeyValueStore keyValueStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideCheckMetricSystemUseCase(keyValueStore));
  }

  @Override
  public GetWeightMetricSystemUseCase get() {
    // The store provider is asked anew on each get, so the module is called again every time with
    // whatever store the provider returns at that moment.
    return provide(module, keyValueStoreProvider.get());
  }
}
