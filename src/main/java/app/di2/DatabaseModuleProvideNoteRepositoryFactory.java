/*
 * Dagger factory that yields an ExerciseRepository from DatabaseModule.provideNoteRepository,
 * given an Application and a KeyValueStore. get fetches both from their providers in that order
 * each time and keeps no result. provideInstance makes the call with values the caller supplies.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.app.Application;
import app.common.KeyValueStore;
import landador.ExerciseRepository;

public final class DatabaseModuleProvideNoteRepositoryFactory implements Factory<ExerciseRepository> {
  private final DatabaseModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<KeyValueStore> keyValueStoreProvider;

  private DatabaseModuleProvideNoteRepositoryFactory(
      DatabaseModule module,
      Provider<Application> applicationProvider,
      Provider<KeyValueStore> keyValueStoreProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  /**
   * A null repository from the module raises NullPointerException here.
   */
  @Override
  public ExerciseRepository get() {
    return Preconditions.checkNotNullFromProvides(
        module.provideNoteRepository(applicationProvider.get(), keyValueStoreProvider.get()));
  }

  /**
   * This is the public entry for construction, because the constructor is private.
   */
  public static DatabaseModuleProvideNoteRepositoryFactory create(
      DatabaseModule module,
      Provider<Application> applicationProvider,
      Provider<KeyValueStore> keyValueStoreProvider) {
    return new DatabaseModuleProvideNoteRepositoryFactory(module, applicationProvider, keyValueStoreProvider);
  }

  /** Proxies {@link DatabaseModule#provideNoteRepository(Application, KeyValueStore)}. */
  public static ExerciseRepository provideInstance(
      DatabaseModule instance, Application application, KeyValueStore keyValueStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideNoteRepository(application, keyValueStore));
  }
}
