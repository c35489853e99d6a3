package app.di10;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.common.KeyValueStore;
import weight.chart.MarkFirstWeightAddedUseCase;

/**
 * Supplies MarkFirstWeightAddedUseCase, backed by a KeyValueStore. PremiumRepositoryFactory takes
 * this type as input, mirroring the basal temperature pair.
 */
public final class PremiumStatusFactory implements d_2<MarkFirstWeightAddedUseCase> {
  private final DomainModule module;

  private final j_2<KeyValueStore> keyValueStoreProvider;

  private PremiumStatusFactory(DomainModule module,
      j_2<KeyValueStore> keyValueStoreProvider) {
    this.module = module;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  public static PremiumStatusFactory create(DomainModule module,
      j_2<KeyValueStore> keyValueStoreProvider) {
    return new PremiumStatusFactory(module, keyValueStoreProvider);
  }

  public static MarkFirstWeightAddedUseCase provide(DomainModule instance,
      KeyValueStore keyValueStore) {
    return i_2.f(instance.provideMarkFirstWeightAddedUseCase(keyValueStore));
  }

  /**
   * The store provider is asked again on every call.
   */
  @Override
  public MarkFirstWeightAddedUseCase get() {
    return provide(module, keyValueStoreProvider.get());
  }
}
