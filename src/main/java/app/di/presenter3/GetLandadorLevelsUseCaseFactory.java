package app.di.presenter3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import landador.ExerciseRepository;
import elnelin.GetLandadorLevelsUseCase;

/**
 * Dagger factory for GetLandadorLevelsUseCase. Each get() asks the provider for an ExerciseRepository
 * and calls the module again, so nothing is cached here.
 */
public final class GetLandadorLevelsUseCaseFactory implements Factory<GetLandadorLevelsUseCase> {
  private final LandadorModule module;

  private final Provider<ExerciseRepository> provider;

  private GetLandadorLevelsUseCaseFactory(LandadorModule module,
      Provider<ExerciseRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public GetLandadorLevelsUseCase get() {
    return provide(module, provider.get());
  }

  public static GetLandadorLevelsUseCaseFactory create(LandadorModule module,
      Provider<ExerciseRepository> provider) {
    return new GetLandadorLevelsUseCaseFactory(module, provider);
  }

  public static GetLandadorLevelsUseCase provide(LandadorModule instance,
      ExerciseRepository provider) {
    // checkNotNullFromProvides throws NullPointerException if provideGetLandadorLevelsUseCase returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetLandadorLevelsUseCase(provider));
  }
}
