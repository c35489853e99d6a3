package app.di2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import android.app.Application;
import app.common.KeyValueStore;

/**
 * Supplies the KeyValueStore from DatabaseModule.provideStorage; several other factories here take
 * this store.
 */
public final class DatabaseModuleProvideStorageFactory implements d_2<KeyValueStore> {
  private final DatabaseModule module;

  private final j_2<Application> applicationProvider;

  private DatabaseModuleProvideStorageFactory(DatabaseModule module, j_2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every get() calls the module anew with the Application read at that moment.
   */
  @Override
  public KeyValueStore get() {
    return i_2.f(module.provideStorage(applicationProvider.get()));
  }

  public static DatabaseModuleProvideStorageFactory create(
      DatabaseModule module, j_2<Application> applicationProvider) {
    return new DatabaseModuleProvideStorageFactory(module, applicationProvider);
  }

  /** Proxies {@link DatabaseModule#provideStorage(Application)}. */
  public static KeyValueStore provideInstance(DatabaseModule instance, Application application) {
    return i_2.f(instance.provideStorage(application));
  }
}
