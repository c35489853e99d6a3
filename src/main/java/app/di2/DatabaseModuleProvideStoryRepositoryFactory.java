package app.di2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.billing.StoryCache;
import app.common.KeyValueStore;

/**
 * Supplies the StoryCache that DatabaseModule.provideStoryRepository builds from the
 * KeyValueStore.
 */
public final class DatabaseModuleProvideStoryRepositoryFactory implements d_2<StoryCache> {
  private final DatabaseModule module;

  private final j_2<KeyValueStore> keyValueStoreProvider;

  private DatabaseModuleProvideStoryRepositoryFactory(DatabaseModule module, j_2<KeyValueStore> keyValueStoreProvider) {
    this.module = module;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  /**
   * Each get() reads the store provider and calls the module anew; this class holds no instance.
   */
  @Override
  public StoryCache get() {
    return i_2.f(module.provideStoryRepository(keyValueStoreProvider.get()));
  }

  public static DatabaseModuleProvideStoryRepositoryFactory create(DatabaseModule module, j_2<KeyValueStore> keyValueStoreProvider) {
    return new DatabaseModuleProvideStoryRepositoryFactory(module, keyValueStoreProvider);
  }

  /** Proxies {@link DatabaseModule#provideStoryRepository(KeyValueStore)}. */
  public static StoryCache provideInstance(DatabaseModule instance, KeyValueStore keyValueStore) {
    return i_2.f(instance.provideStoryRepository(keyValueStore));
  }
}
