/*
 * Supplies GetUserLifestyleUseCase for Dagger. Each get() takes a KeyValueStore from its provider
 * and passes it to PresenterModule.provideGetUserLifestyleUseCase, and the result goes through
 * Preconditions.f.
 */
package di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.common.KeyValueStore;

import app.profile.interactor.GetUserLifestyleUseCase;

public final class ProvideRepositoryFactory implements Factory<GetUserLifestyleUseCase> {
  private final PresenterModule module;

  private final Provider<KeyValueStore> dataSourceProvider;

  private ProvideRepositoryFactory(PresenterModule module,
      Provider<KeyValueStore> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public GetUserLifestyleUseCase get() {
    // A KeyValueStore is requested on each call, and this factory caches no result.
    return provideRepository(module, dataSourceProvider.get());
  }

  /**
   * This is the only way to build the factory, since the constructor is private.
   */
  public static ProvideRepositoryFactory create(PresenterModule module,
      Provider<KeyValueStore> dataSourceProvider) {
    return new ProvideRepositoryFactory(module, dataSourceProvider);
  }

  public static GetUserLifestyleUseCase provideRepository(PresenterModule instance,
      KeyValueStore dataSource) {
    return Preconditions.f(instance.provideGetUserLifestyleUseCase(dataSource));
  }
}
