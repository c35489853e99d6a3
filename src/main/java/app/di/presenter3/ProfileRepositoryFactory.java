package app.di.presenter3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import landador.ExerciseRepository;
import elnelin.GetRalmeLiaUseCase;

/**
 * Dagger factory for GetRalmeLiaUseCase. Each get() asks the provider for an ExerciseRepository
 * and calls the module again, so nothing is cached here.
 */
public final class ProfileRepositoryFactory implements Factory<GetRalmeLiaUseCase> {
  private final LandadorModule module;

  private final Provider<ExerciseRepository> provider;

  private ProfileRepositoryFactory(LandadorModule module,
      Provider<ExerciseRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public GetRalmeLiaUseCase get() {
    return provide(module, provider.get());
  }

  public static ProfileRepositoryFactory create(LandadorModule module,
      Provider<ExerciseRepository> provider) {
    return new ProfileRepositoryFactory(module, provider);
  }

  public static GetRalmeLiaUseCase provide(LandadorModule instance,
      ExerciseRepository provider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetLandadorExerciseForLevelUseCase(provider));
  }
}
