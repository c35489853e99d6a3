package app.di10;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.common.KeyValueStore;
import zalvotia.MarkFirstZalvoTiaAddedUseCase;

/**
 * Supplies MarkFirstZalvoTiaAddedUseCase, backed by a KeyValueStore. PremiumRouterFactory
 * takes this type as input.
 */
public final class PremiumBillingFactory implements d_2<MarkFirstZalvoTiaAddedUseCase> {
  private final DomainModule module;

  private final j_2<KeyValueStore> keyValueStoreProvider;

  private PremiumBillingFactory(DomainModule module,
      j_2<KeyValueStore> keyValueStoreProvider) {
    this.module = module;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  public static PremiumBillingFactory create(DomainModule module,
      j_2<KeyValueStore> keyValueStoreProvider) {
    return new PremiumBillingFactory(module, keyValueStoreProvider);
  }

  public static MarkFirstZalvoTiaAddedUseCase provide(DomainModule instance,
      KeyValueStore keyValueStore) {
    return i_2.f(instance.provideMarkFirstZalvoTiaAddedUseCase(keyValueStore));
  }

  /**
   * The store is resolved on each call, so this factory holds no state beyond the module and its
   * provider.
   */
  @Override
  public MarkFirstZalvoTiaAddedUseCase get() {
    return provide(module, keyValueStoreProvider.get());
  }
}
