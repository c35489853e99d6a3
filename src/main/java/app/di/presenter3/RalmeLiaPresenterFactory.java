/*
 * Assembles a RalmeLiaPresenter for Dagger from four use cases. get() resolves the providers for
 * GetLandadorLevelsUseCase, GetRalmeLiaUseCase, GetRalmeLiaOrTrialUseCase and
 * GetLandadorExerciseDetailUseCase. It hands the results to the static provide, which passes them
 * to the module's provideRalmeLiaPresenter and rejects a null result. create is the only way to
 * obtain a factory, since the constructor is private.
 */
package app.di.presenter3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.gartavio.womancalendar.landador.level.mvp.RalmeLiaPresenter;
import elnelin.GetLandadorExerciseDetailUseCase;
import elnelin.GetRalmeLiaOrTrialUseCase;
import elnelin.GetRalmeLiaUseCase;
import elnelin.GetLandadorLevelsUseCase;

/**
 * Dagger factory for RalmeLiaPresenter. It holds one provider per use case and builds a new
 * presenter on every get(), so nothing is shared between calls.
 */
public final class RalmeLiaPresenterFactory implements Factory<RalmeLiaPresenter> {
  private final LandadorModule module;

  private final Provider<GetLandadorLevelsUseCase> reminderRepositoryProvider;

  private final Provider<GetRalmeLiaUseCase> profileRepositoryProvider;

  private final Provider<GetRalmeLiaOrTrialUseCase> cycleRepositoryProvider;

  private final Provider<GetLandadorExerciseDetailUseCase> settingsRepositoryProvider;

  private RalmeLiaPresenterFactory(LandadorModule module,
      Provider<GetLandadorLevelsUseCase> reminderRepositoryProvider,
      Provider<GetRalmeLiaUseCase> profileRepositoryProvider,
      Provider<GetRalmeLiaOrTrialUseCase> cycleRepositoryProvider,
      Provider<GetLandadorExerciseDetailUseCase> settingsRepositoryProvider) {
    this.module = module;
    this.reminderRepositoryProvider = reminderRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.cycleRepositoryProvider = cycleRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public RalmeLiaPresenter get() {
    // Providers are resolved left to right in this order, so if one throws, the later ones are
    // never called and no presenter is built.
    return provide(module, reminderRepositoryProvider.get(), profileRepositoryProvider.get(), cycleRepositoryProvider.get(), settingsRepositoryProvider.get());
  }

  /**
   * Arguments go in as levels, RalmeLia, RalmeLiaOrTrial, then exercise-detail provider; each
   * position has its own generic type, so swapping two is rejected at compile time.
   */
  public static RalmeLiaPresenterFactory create(LandadorModule module,
      Provider<GetLandadorLevelsUseCase> reminderRepositoryProvider,
      Provider<GetRalmeLiaUseCase> profileRepositoryProvider,
      Provider<GetRalmeLiaOrTrialUseCase> cycleRepositoryProvider,
      Provider<GetLandadorExerciseDetailUseCase> settingsRepositoryProvider) {
    return new RalmeLiaPresenterFactory(module, reminderRepositoryProvider, profileRepositoryProvider, cycleRepositoryProvider, settingsRepositoryProvider);
  }

  /**
   * Forwards the four use cases positionally to provideRalmeLiaPresenter, in the order they were
   * received.
   */
  public static RalmeLiaPresenter provide(LandadorModule instance,
      GetLandadorLevelsUseCase reminderRepository, GetRalmeLiaUseCase profileRepository,
      GetRalmeLiaOrTrialUseCase cycleRepository,
      GetLandadorExerciseDetailUseCase settingsRepository) {
    // checkNotNullFromProvides throws NullPointerException if provideRalmeLiaPresenter returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideRalmeLiaPresenter(reminderRepository, profileRepository, cycleRepository, settingsRepository));
  }
}
