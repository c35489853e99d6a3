/*
 * Builds a GetLandadorExerciseDetailUseCase for Dagger: get() takes an ExerciseRepository from the
 * provider, and the static provide passes it to the module's
 * provideMarkLandadorExerciseSelectedUseCase, throwing if that returns null.
 */
package app.di.presenter3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import landador.ExerciseRepository;
import elnelin.GetLandadorExerciseDetailUseCase;

/**
 * Dagger factory for GetLandadorExerciseDetailUseCase. Each get() asks the provider for an
 * ExerciseRepository and calls the module again, so nothing is cached here.
 */
public final class SettingsRepositoryFactory implements Factory<GetLandadorExerciseDetailUseCase> {
  private final LandadorModule module;

  private final Provider<ExerciseRepository> provider;

  private SettingsRepositoryFactory(LandadorModule module,
      Provider<ExerciseRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public GetLandadorExerciseDetailUseCase get() {
    return provide(module, provider.get());
  }

  /**
   * Only way to get an instance, since the constructor is private; the module and provider are
   * stored as given, without null checks.
   */
  public static SettingsRepositoryFactory create(LandadorModule module,
      Provider<ExerciseRepository> provider) {
    return new SettingsRepositoryFactory(module, provider);
  }

  /**
   * Callable without a factory instance when the repository is already at hand.
   */
  public static GetLandadorExerciseDetailUseCase provide(LandadorModule instance,
      ExerciseRepository provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMarkLandadorExerciseSelectedUseCase(provider));
  }
}
