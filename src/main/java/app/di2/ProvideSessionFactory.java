package app.di2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.common.KeyValueStore;
import app.dradario.DradarioHolder;

/**
 * Supplies DradarioHolder objects built by DatabaseModule.provideProfileRepository from a
 * KeyValueStore.
 */
public final class ProvideSessionFactory implements d_2<DradarioHolder> {
  private final DatabaseModule module;

  private final j_2<KeyValueStore> sourceProvider;

  private ProvideSessionFactory(DatabaseModule module,
      j_2<KeyValueStore> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static ProvideSessionFactory create(DatabaseModule module,
      j_2<KeyValueStore> sourceProvider) {
    return new ProvideSessionFactory(module, sourceProvider);
  }

  public static DradarioHolder provideSession(DatabaseModule instance,
      KeyValueStore source) {
    return i_2.f(instance.provideProfileRepository(source));
  }

  @Override
  public DradarioHolder get() {
    // This class keeps no result, so every get() fetches the store and calls the module again.
    return provideSession(module, sourceProvider.get());
  }
}
