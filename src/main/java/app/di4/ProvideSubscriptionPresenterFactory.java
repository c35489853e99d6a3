/*
 * Creates the UpdateUserUseCase for injection from six dependencies. On each get it pulls a
 * ThemeHolder, DradarioHolder, TrackEventUseCase, UpdateStoryUseCase, UpdateProfileParamUseCase
 * and SyncPremiumChangedUseCase from its providers and passes them, in that order, to the module's
 * provideSaveProfileUseCase. The UpdateStoryUseCase and UpdateProfileParamUseCase inputs are the
 * types that ProvideCycleRepositoryFactory and ProvideDataFactory build from the same module. The
 * static proxy makes the same call for dependencies already in hand and rejects a null result.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.content2.TrackEventUseCase;
import app.dradario.DradarioHolder;
import app.dradario.ThemeHolder;
import app.params3.UpdateProfileParamUseCase;
import app.profile.interactor.SyncPremiumChangedUseCase;
import app.profile.interactor.UpdateUserUseCase;
import app.story.UpdateStoryUseCase;

public final class ProvideSubscriptionPresenterFactory implements Factory<UpdateUserUseCase> {
  private final CycleSettingsModule module;

  /**
   * Supplies the ThemeHolder; this and the fields below are named unlike their types, so pair each
   * with its argument by type.
   */
  private final Provider<ThemeHolder> profileProvider;

  private final Provider<DradarioHolder> cycleProvider;

  private final Provider<TrackEventUseCase> reminderProvider;

  private final Provider<UpdateStoryUseCase> repositoryProvider;

  private final Provider<UpdateProfileParamUseCase> dataProvider;

  private final Provider<SyncPremiumChangedUseCase> settingsProvider;

  private ProvideSubscriptionPresenterFactory(CycleSettingsModule module,
      Provider<ThemeHolder> profileProvider, Provider<DradarioHolder> cycleProvider,
      Provider<TrackEventUseCase> reminderProvider,
      Provider<UpdateStoryUseCase> repositoryProvider,
      Provider<UpdateProfileParamUseCase> dataProvider,
      Provider<SyncPremiumChangedUseCase> settingsProvider) {
    this.module = module;
    this.profileProvider = profileProvider;
    this.cycleProvider = cycleProvider;
    this.reminderProvider = reminderProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataProvider = dataProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ProvideSubscriptionPresenterFactory create(CycleSettingsModule module,
      Provider<ThemeHolder> profileProvider, Provider<DradarioHolder> cycleProvider,
      Provider<TrackEventUseCase> reminderProvider,
      Provider<UpdateStoryUseCase> repositoryProvider,
      Provider<UpdateProfileParamUseCase> dataProvider,
      Provider<SyncPremiumChangedUseCase> settingsProvider) {
    return new ProvideSubscriptionPresenterFactory(module, profileProvider, cycleProvider, reminderProvider, repositoryProvider, dataProvider, settingsProvider);
  }

  @Override
  public UpdateUserUseCase get() {
    // Every provider is asked again on each call; any scoping lives in the providers, not here.
    return proxyProvideSaveProfileUseCase(module, profileProvider.get(), cycleProvider.get(), reminderProvider.get(), repositoryProvider.get(), dataProvider.get(), settingsProvider.get());
  }

  public static UpdateUserUseCase proxyProvideSaveProfileUseCase(CycleSettingsModule instance,
      ThemeHolder themeHolder, DradarioHolder dradarioHolder,
      TrackEventUseCase trackEventUseCase, UpdateStoryUseCase updateStoryUseCase,
      UpdateProfileParamUseCase productParamsDataUseCase,
      SyncPremiumChangedUseCase syncPremiumChangedUseCase) {
    // The parameter named productParamsDataUseCase is the UpdateProfileParamUseCase and is passed
    // fifth, matching the order used in get.
    return Preconditions.checkNotNullFromProvides(instance.provideSaveProfileUseCase(themeHolder, dradarioHolder, trackEventUseCase, updateStoryUseCase, productParamsDataUseCase, syncPremiumChangedUseCase));
  }
}
