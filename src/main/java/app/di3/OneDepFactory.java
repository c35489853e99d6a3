/*
 * Supplies an AppUpdateMarkUseCase from one KeyValueStore through
 * AppModule.provideMarkAppUpdateUseCase; RootPresenterFactory takes this use case type as a
 * dependency.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.common.KeyValueStore;
import app.feature.AppUpdateMarkUseCase;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OneDepFactory implements Factory<AppUpdateMarkUseCase> {
  private final AppModule module;

  /**
   * Holds the KeyValueStore provider, which is resolved again on each get() rather than once at
   * construction.
   */
  private final Provider<KeyValueStore> contextProvider;

  private OneDepFactory(AppModule module, Provider<KeyValueStore> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static OneDepFactory create(AppModule module, Provider<KeyValueStore> contextProvider) {
    return new OneDepFactory(module, contextProvider);
  }

  public static AppUpdateMarkUseCase provideInstance(AppModule module, KeyValueStore keyValueStore) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideMarkAppUpdateUseCase(keyValueStore));
  }

  @Override
  public AppUpdateMarkUseCase get() {
    return provideInstance(module, contextProvider.get());
  }
}
