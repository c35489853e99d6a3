/*
 * Builds an UpdateUserUseCase through app.di13.UseCaseModule.provideSaveProfileUseCase from six
 * inputs: a ThemeHolder, a DradarioHolder, a TrackEventUseCase, an UpdateStoryUseCase, an
 * UpdateProfileParamUseCase and a SyncPremiumChangedUseCase. The factory stores providers, and
 * get() resolves them in that order before calling the static provideInstance. UpdateStoryUseCase
 * and TrackEventUseCase are also inputs of RootPresenterFactory, so the presenter and this use
 * case share them only if their providers return shared instances.
 */
package app.di3;

import app.di13.UseCaseModule;
import dagger.internal.Preconditions;
import app.content2.TrackEventUseCase;
import app.dradario.DradarioHolder;
import app.dradario.ThemeHolder;
import app.params3.UpdateProfileParamUseCase;
import app.profile.interactor.SyncPremiumChangedUseCase;
import app.profile.interactor.UpdateUserUseCase;
import app.story.UpdateStoryUseCase;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdateUserUseCaseFactory implements Factory<UpdateUserUseCase> {
  /**
   * This is the app.di13 UseCaseModule, distinct from the app.di and app.di5 types of the same
   * simple name.
   */
  private final UseCaseModule module;

  private final Provider<ThemeHolder> firstProvider;

  private final Provider<DradarioHolder> secondProvider;

  private final Provider<TrackEventUseCase> thirdProvider;

  private final Provider<UpdateStoryUseCase> fourthProvider;

  private final Provider<UpdateProfileParamUseCase> fifthProvider;

  private final Provider<SyncPremiumChangedUseCase> sixthProvider;

  /**
   * Stores the six providers without resolving them; the constructor is private, so create is its
   * only caller.
   */
  private UpdateUserUseCaseFactory(UseCaseModule module, Provider<ThemeHolder> firstProvider,
      Provider<DradarioHolder> secondProvider, Provider<TrackEventUseCase> thirdProvider,
      Provider<UpdateStoryUseCase> fourthProvider,
      Provider<UpdateProfileParamUseCase> fifthProvider,
      Provider<SyncPremiumChangedUseCase> sixthProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
  }

  public static UpdateUserUseCaseFactory create(UseCaseModule module, Provider<ThemeHolder> firstProvider,
      Provider<DradarioHolder> secondProvider, Provider<TrackEventUseCase> thirdProvider,
      Provider<UpdateStoryUseCase> fourthProvider,
      Provider<UpdateProfileParamUseCase> fifthProvider,
      Provider<SyncPremiumChangedUseCase> sixthProvider) {
    return new UpdateUserUseCaseFactory(module, firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider);
  }

  public static UpdateUserUseCase provideInstance(UseCaseModule module,
      ThemeHolder themeHolder, DradarioHolder dradarioHolder,
      TrackEventUseCase trackEventUseCase, UpdateStoryUseCase updateStoryUseCase,
      UpdateProfileParamUseCase updateProfileParamUseCase,
      SyncPremiumChangedUseCase syncPremiumChangedUseCase) {
    // Arguments keep the module method's parameter order: theme, dradario, event tracking,
    // story, profile param, premium sync.
    return Preconditions.checkNotNullFromProvides(module.provideSaveProfileUseCase(themeHolder, dradarioHolder, trackEventUseCase, updateStoryUseCase, updateProfileParamUseCase, syncPremiumChangedUseCase));
  }

  @Override
  public UpdateUserUseCase get() {
    // Each call asks all six providers again and calls the module method again; all six types
    // differ, so a misordered argument here fails to compile.
    return provideInstance(module, firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get());
  }
}
