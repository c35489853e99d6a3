package app.di10;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.common.KeyValueStore;
import app.profile.interactor.GetWeightMetricSystemUseCase;

/**
 * Supplies GetWeightMetricSystemUseCase, built from DomainModule and a KeyValueStore.
 */
public final class PremiumFactory implements d_2<GetWeightMetricSystemUseCase> {
  private final DomainModule module;

  private final j_2<KeyValueStore> keyValueStoreProvider;

  private PremiumFactory(DomainModule module, j_2<KeyValueStore> keyValueStoreProvider) {
    this.module = module;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  public static PremiumFactory create(DomainModule module,
      j_2<KeyValueStore> keyValueStoreProvider) {
    return new PremiumFactory(module, keyValueStoreProvider);
  }

  public static GetWeightMetricSystemUseCase provide(DomainModule instance,
      KeyValueStore keyValueStore) {
    return i_2.f(instance.provideCheckMetricSystemUseCase(keyValueStore));
  }

  /**
   * The store is resolved from its provider on every call and is not held by this factory.
   */
  @Override
  public GetWeightMetricSystemUseCase get() {
    return provide(module, keyValueStoreProvider.get());
  }
}
