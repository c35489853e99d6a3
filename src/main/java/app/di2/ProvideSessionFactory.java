/*
 * Dagger factory whose get asks sourceProvider for a KeyValueStore on every call, then delegates
 * to the static provideSession. That static method also lets callers already holding a store skip
 * the provider.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.common.KeyValueStore;
import app.dradario.DradarioHolder;

/**
 * Supplies DradarioHolder objects built by DatabaseModule.provideProfileRepository from a
 * KeyValueStore.
 */
public final class ProvideSessionFactory implements Factory<DradarioHolder> {
  private final DatabaseModule module;

  /**
   * Yields the KeyValueStore that provideProfileRepository receives.
   */
  private final Provider<KeyValueStore> sourceProvider;

  private ProvideSessionFactory(DatabaseModule module,
      Provider<KeyValueStore> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static ProvideSessionFactory create(DatabaseModule module,
      Provider<KeyValueStore> sourceProvider) {
    return new ProvideSessionFactory(module, sourceProvider);
  }

  public static DradarioHolder provideSession(DatabaseModule instance,
      KeyValueStore source) {
    // checkNotNullFromProvides throws NullPointerException if provideProfileRepository returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileRepository(source));
  }

  @Override
  public DradarioHolder get() {
    return provideSession(module, sourceProvider.get());
  }
}
