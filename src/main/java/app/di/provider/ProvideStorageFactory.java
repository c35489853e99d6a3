package app.di.provider;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import analytics.SetParamsTask;
import app.params3.UpdateProfileParamUseCase;
import app.profile.interactor.GetUserUseCase;

/**
 * Supplies an UpdateProfileParamUseCase through provideUpdateProductParamsUseCase, from a
 * GetUserUseCase and a SetParamsTask.
 */
public final  class ProvideStorageFactory implements d_2<UpdateProfileParamUseCase> {
  private final PaywallModule module;

  private final j_2<GetUserUseCase> repository;

  private final j_2<SetParamsTask> clock;

  private ProvideStorageFactory(PaywallModule module, j_2<GetUserUseCase> repository,
      j_2<SetParamsTask> clock) {
    this.module = module;
    this.repository = repository;
    this.clock = clock;
  }

  @Override
  public UpdateProfileParamUseCase get() {
    return provideStorage(module, repository.get(), clock.get());
  }

  public static ProvideStorageFactory create(PaywallModule module,
      j_2<GetUserUseCase> repository, j_2<SetParamsTask> clock) {
    return new ProvideStorageFactory(module, repository, clock);
  }

  public static UpdateProfileParamUseCase provideStorage(PaywallModule instance,
      GetUserUseCase repository, SetParamsTask clock) {
    // The field named clock carries the SetParamsTask provider. Arguments go in as GetUserUseCase
    // first, then SetParamsTask.
    return i_2.f(instance.provideUpdateProductParamsUseCase(repository, clock));
  }
}
