/*
 * Dagger factory yielding an UpdateProfileParamUseCase from
 * PaywallModule.provideUpdateProductParamsUseCase, given a GetUserUseCase and a SetParamsTask.
 * get() resolves both providers, the user use case first, and delegates to the static
 * provideStorage. Nothing is cached, so each call builds a new use case.
 */
package app.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import analytics.SetParamsTask;
import app.params3.UpdateProfileParamUseCase;
import app.profile.interactor.GetUserUseCase;

public final  class ProvideStorageFactory implements Factory<UpdateProfileParamUseCase> {
  private final PaywallModule module;

  private final Provider<GetUserUseCase> repository;

  private final Provider<SetParamsTask> clock;

  private ProvideStorageFactory(PaywallModule module, Provider<GetUserUseCase> repository,
      Provider<SetParamsTask> clock) {
    this.module = module;
    this.repository = repository;
    this.clock = clock;
  }

  @Override
  public UpdateProfileParamUseCase get() {
    return provideStorage(module, repository.get(), clock.get());
  }

  public static ProvideStorageFactory create(PaywallModule module,
      Provider<GetUserUseCase> repository, Provider<SetParamsTask> clock) {
    return new ProvideStorageFactory(module, repository, clock);
  }

  public static UpdateProfileParamUseCase provideStorage(PaywallModule instance,
      GetUserUseCase repository, SetParamsTask clock) {
    // checkNotNullFromProvides converts a null module result into NullPointerException, so callers
    // never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateProductParamsUseCase(repository, clock));
  }
}
