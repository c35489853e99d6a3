package app.di4;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.content2.TrackEventUseCase;
import app.dradario.DradarioHolder;
import app.dradario.ThemeHolder;
import app.params3.UpdateProfileParamUseCase;
import app.profile.interactor.SyncPremiumChangedUseCase;
import app.profile.interactor.UpdateUserUseCase;
import app.story.UpdateStoryUseCase;

/**
 * Supplies UpdateUserUseCase through the module's provideSaveProfileUseCase from six dependencies.
 * Field names do not follow the types they hold (profileProvider holds ThemeHolder, dataProvider
 * holds UpdateProfileParamUseCase), so match by generic type.
 */
public final class ProvideSubscriptionPresenterFactory implements d_2<UpdateUserUseCase> {
  private final CycleSettingsModule module;

  private final j_2<ThemeHolder> profileProvider;

  private final j_2<DradarioHolder> cycleProvider;

  private final j_2<TrackEventUseCase> reminderProvider;

  private final j_2<UpdateStoryUseCase> repositoryProvider;

  private final j_2<UpdateProfileParamUseCase> dataProvider;

  private final j_2<SyncPremiumChangedUseCase> settingsProvider;

  private ProvideSubscriptionPresenterFactory(CycleSettingsModule module,
      j_2<ThemeHolder> profileProvider, j_2<DradarioHolder> cycleProvider,
      j_2<TrackEventUseCase> reminderProvider,
      j_2<UpdateStoryUseCase> repositoryProvider,
      j_2<UpdateProfileParamUseCase> dataProvider,
      j_2<SyncPremiumChangedUseCase> settingsProvider) {
    this.module = module;
    this.profileProvider = profileProvider;
    this.cycleProvider = cycleProvider;
    this.reminderProvider = reminderProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataProvider = dataProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ProvideSubscriptionPresenterFactory create(CycleSettingsModule module,
      j_2<ThemeHolder> profileProvider, j_2<DradarioHolder> cycleProvider,
      j_2<TrackEventUseCase> reminderProvider,
      j_2<UpdateStoryUseCase> repositoryProvider,
      j_2<UpdateProfileParamUseCase> dataProvider,
      j_2<SyncPremiumChangedUseCase> settingsProvider) {
    return new ProvideSubscriptionPresenterFactory(module, profileProvider, cycleProvider, reminderProvider, repositoryProvider, dataProvider, settingsProvider);
  }

  /**
   * Providers are resolved on every call and passed positionally in the module method's parameter
   * order. ThemeHolder comes first and SyncPremiumChangedUseCase last.
   */
  @Override
  public UpdateUserUseCase get() {
    return proxyProvideSaveProfileUseCase(module, profileProvider.get(), cycleProvider.get(), reminderProvider.get(), repositoryProvider.get(), dataProvider.get(), settingsProvider.get());
  }

  /**
   * Static form taking built dependencies. UpdateStoryUseCase and UpdateProfileParamUseCase come
   * from their own factories in this package.
   */
  public static UpdateUserUseCase proxyProvideSaveProfileUseCase(CycleSettingsModule instance,
      ThemeHolder themeHolder, DradarioHolder dradarioHolder,
      TrackEventUseCase trackEventUseCase, UpdateStoryUseCase updateStoryUseCase,
      UpdateProfileParamUseCase productParamsDataUseCase,
      SyncPremiumChangedUseCase syncPremiumChangedUseCase) {
    return i_2.f(instance.provideSaveProfileUseCase(themeHolder, dradarioHolder, trackEventUseCase, updateStoryUseCase, productParamsDataUseCase, syncPremiumChangedUseCase));
  }
}
