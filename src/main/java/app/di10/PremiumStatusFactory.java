/*
 * Supplies MarkFirstWeightAddedUseCase by passing a KeyValueStore to
 * DomainModule.provideMarkFirstWeightAddedUseCase, and PremiumRepositoryFactory takes it as its
 * fourth input. It mirrors PremiumBillingFactory, which builds the basal temperature marker from
 * the same store type.
 */
package app.di10;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.common.KeyValueStore;
import weight.chart.MarkFirstWeightAddedUseCase;

public final class PremiumStatusFactory implements Factory<MarkFirstWeightAddedUseCase> {
  private final DomainModule module;

  private final Provider<KeyValueStore> keyValueStoreProvider;

  private PremiumStatusFactory(DomainModule module,
      Provider<KeyValueStore> keyValueStoreProvider) {
    this.module = module;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  public static PremiumStatusFactory create(DomainModule module,
      Provider<KeyValueStore> keyValueStoreProvider) {
    return new PremiumStatusFactory(module, keyValueStoreProvider);
  }

  public static MarkFirstWeightAddedUseCase provide(DomainModule instance,
      KeyValueStore keyValueStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideMarkFirstWeightAddedUseCase(keyValueStore));
  }

  @Override
  public MarkFirstWeightAddedUseCase get() {
    // The store is fetched on every call, and the module is called again each time.
    return provide(module, keyValueStoreProvider.get());
  }
}
