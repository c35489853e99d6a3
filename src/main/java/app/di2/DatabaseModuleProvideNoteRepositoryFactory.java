package app.di2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import android.app.Application;
import app.common.KeyValueStore;
import landador.ExerciseRepository;

/**
 * Supplies the ExerciseRepository that DatabaseModule.provideNoteRepository builds from the
 * Application and the KeyValueStore.
 */
public final class DatabaseModuleProvideNoteRepositoryFactory implements d_2<ExerciseRepository> {
  private final DatabaseModule module;

  private final j_2<Application> applicationProvider;

  private final j_2<KeyValueStore> keyValueStoreProvider;

  private DatabaseModuleProvideNoteRepositoryFactory(
      DatabaseModule module,
      j_2<Application> applicationProvider,
      j_2<KeyValueStore> keyValueStoreProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  /**
   * The application provider is read before the store provider on each get(); the module call is
   * repeated every time.
   */
  @Override
  public ExerciseRepository get() {
    return i_2.f(
        module.provideNoteRepository(applicationProvider.get(), keyValueStoreProvider.get()));
  }

  public static DatabaseModuleProvideNoteRepositoryFactory create(
      DatabaseModule module,
      j_2<Application> applicationProvider,
      j_2<KeyValueStore> keyValueStoreProvider) {
    return new DatabaseModuleProvideNoteRepositoryFactory(module, applicationProvider, keyValueStoreProvider);
  }

  /** Proxies {@link DatabaseModule#provideNoteRepository(Application, KeyValueStore)}. */
  public static ExerciseRepository provideInstance(
      DatabaseModule instance, Application application, KeyValueStore keyValueStore) {
    return i_2.f(instance.provideNoteRepository(application, keyValueStore));
  }
}
