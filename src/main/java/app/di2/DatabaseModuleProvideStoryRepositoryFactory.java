/*
 * Dagger factory for StoryCache. create keeps the DatabaseModule and a KeyValueStore provider.
 * Each get hands a freshly provided store to provideStoryRepository and returns the result.
 * provideInstance is the static form that takes the store directly.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.billing.StoryCache;
import app.common.KeyValueStore;

public final class DatabaseModuleProvideStoryRepositoryFactory implements Factory<StoryCache> {
  private final DatabaseModule module;

  private final Provider<KeyValueStore> keyValueStoreProvider;

  private DatabaseModuleProvideStoryRepositoryFactory(DatabaseModule module, Provider<KeyValueStore> keyValueStoreProvider) {
    this.module = module;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  /**
   * No instance is cached, and a null result throws NullPointerException.
   */
  @Override
  public StoryCache get() {
    return Preconditions.checkNotNullFromProvides(module.provideStoryRepository(keyValueStoreProvider.get()));
  }

  public static DatabaseModuleProvideStoryRepositoryFactory create(DatabaseModule module, Provider<KeyValueStore> keyValueStoreProvider) {
    return new DatabaseModuleProvideStoryRepositoryFactory(module, keyValueStoreProvider);
  }

  /** Proxies {@link DatabaseModule#provideStoryRepository(KeyValueStore)}. */
  public static StoryCache provideInstance(DatabaseModule instance, KeyValueStore keyValueStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideStoryRepository(keyValueStore));
  }
}
