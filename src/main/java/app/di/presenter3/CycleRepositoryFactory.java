/*
 * Builds a GetRalmeLiaOrTrialUseCase for Dagger: get() takes an ExerciseRepository from the
 * provider, and the static provide passes it with the module to
 * provideGetSelectedLandadorExerciseUseCase, throwing if that returns null.
 */
package app.di.presenter3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import landador.ExerciseRepository;
import elnelin.GetRalmeLiaOrTrialUseCase;

/**
 * Dagger factory for GetRalmeLiaOrTrialUseCase. Each get() asks the provider for an
 * ExerciseRepository and rebuilds the use case, so nothing is cached here.
 */
public final class CycleRepositoryFactory implements Factory<GetRalmeLiaOrTrialUseCase> {
  private final LandadorModule module;

  /**
   * Queried once per get(), so each use case receives whatever repository this provider hands out
   * at that moment.
   */
  private final Provider<ExerciseRepository> provider;

  private CycleRepositoryFactory(LandadorModule module,
      Provider<ExerciseRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public GetRalmeLiaOrTrialUseCase get() {
    return provide(module, provider.get());
  }

  public static CycleRepositoryFactory create(LandadorModule module,
      Provider<ExerciseRepository> provider) {
    return new CycleRepositoryFactory(module, provider);
  }

  /**
   * Static and uses no fields, so it can be called with an already-resolved repository without
   * creating a factory.
   */
  public static GetRalmeLiaOrTrialUseCase provide(LandadorModule instance,
      ExerciseRepository provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetSelectedLandadorExerciseUseCase(provider));
  }
}
