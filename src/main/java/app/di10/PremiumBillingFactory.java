/*
 * Builds a MarkFirstBasalTemperatureAddedUseCase from a KeyValueStore through
 * DomainModule.provideMarkFirstBasalTemperatureAddedUseCase. create wires in the module and a
 * store provider. get pulls a store on each call and hands it to the static provide.
 * PremiumRouterFactory takes this use case type as its fourth input.
 */
package app.di10;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.common.KeyValueStore;
import zalvotia.MarkFirstBasalTemperatureAddedUseCase;

public final class PremiumBillingFactory implements Factory<MarkFirstBasalTemperatureAddedUseCase> {
  private final DomainModule module;

  private final Provider<KeyValueStore> keyValueStoreProvider;

  private PremiumBillingFactory(DomainModule module,
      Provider<KeyValueStore> keyValueStoreProvider) {
    this.module = module;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  public static PremiumBillingFactory create(DomainModule module,
      Provider<KeyValueStore> keyValueStoreProvider) {
    return new PremiumBillingFactory(module, keyValueStoreProvider);
  }

  public static MarkFirstBasalTemperatureAddedUseCase provide(DomainModule instance,
      KeyValueStore keyValueStore) {
    // A null from the module makes checkNotNullFromProvides throw here instead of passing null
    // further down the chain.
    return Preconditions.checkNotNullFromProvides(instance.provideMarkFirstBasalTemperatureAddedUseCase(keyValueStore));
  }

  @Override
  public MarkFirstBasalTemperatureAddedUseCase get() {
    return provide(module, keyValueStoreProvider.get());
  }
}
