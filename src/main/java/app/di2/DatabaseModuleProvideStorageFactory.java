/*
 * Dagger factory that produces the KeyValueStore through DatabaseModule.provideStorage from the
 * Application provider. Each get repeats the module call and keeps nothing. provideInstance does
 * the same for a given Application.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.app.Application;
import app.common.KeyValueStore;

public final class DatabaseModuleProvideStorageFactory implements Factory<KeyValueStore> {
  private final DatabaseModule module;

  private final Provider<Application> applicationProvider;

  private DatabaseModuleProvideStorageFactory(DatabaseModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * checkNotNullFromProvides turns a null store into a NullPointerException.
   */
  @Override
  public KeyValueStore get() {
    return Preconditions.checkNotNullFromProvides(module.provideStorage(applicationProvider.get()));
  }

  public static DatabaseModuleProvideStorageFactory create(
      DatabaseModule module, Provider<Application> applicationProvider) {
    return new DatabaseModuleProvideStorageFactory(module, applicationProvider);
  }

  /** Proxies {@link DatabaseModule#provideStorage(Application)}. */
  public static KeyValueStore provideInstance(DatabaseModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideStorage(application));
  }
}
