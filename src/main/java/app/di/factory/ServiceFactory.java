/*
 * Turns six providers into an UpdateUserUseCase by resolving each one and passing the values, in
 * parameter order, to ViewModelModule.provideSaveProfileUseCase. create() only stores the
 * providers, so nothing is resolved until get(). provideService() runs the same module call on
 * values already in hand. Within DaggerAppComponent the result is memoized and reaches both
 * SchedulerProvider and ViewModelFactoryProvider.
 */
package app.di.factory;

import app.content2.TrackEventUseCase;

import app.profile.interactor.SyncPremiumChangedUseCase;
import app.profile.interactor.UpdateUserUseCase;

import app.story.UpdateStoryUseCase;

import app.params3.UpdateProfileParamUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.dradario.DradarioHolder;
import app.dradario.ThemeHolder;

/**
 * Builds SaveProfileUseCase from six dependencies. Field names are offset from their types:
 * settingsProvider holds ThemeHolder, authProvider holds DradarioHolder and profileProvider
 * holds TrackEventUseCase. Match fields by type, never by name.
 */
public final class ServiceFactory implements Factory<UpdateUserUseCase> {
  private final ViewModelModule module;

  /**
   * Holds a ThemeHolder. In DaggerAppComponent this is read from the parent's
   * getPredictedCyclesService().
   */
  private final Provider<ThemeHolder> settingsProvider;

  private final Provider<DradarioHolder> authProvider;

  /**
   * This is the app.content2 TrackEventUseCase, not analytics.TrackEventUseCase. The two must not
   * be swapped when wiring.
   */
  private final Provider<TrackEventUseCase> profileProvider;

  private final Provider<UpdateStoryUseCase> remoteSourceProvider;

  private final Provider<UpdateProfileParamUseCase> clientProvider;

  /**
   * In DaggerAppComponent this is an unwrapped bridge, so each get() here asks the parent again.
   */
  private final Provider<SyncPremiumChangedUseCase> useCaseProvider;

  /**
   * The six Provider types are all different, and generics are invariant, so passing two providers
   * in swapped order does not compile.
   */
  private ServiceFactory(ViewModelModule module, Provider<ThemeHolder> settingsProvider,
      Provider<DradarioHolder> authProvider, Provider<TrackEventUseCase> profileProvider,
      Provider<UpdateStoryUseCase> remoteSourceProvider,
      Provider<UpdateProfileParamUseCase> clientProvider,
      Provider<SyncPremiumChangedUseCase> useCaseProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.authProvider = authProvider;
    this.profileProvider = profileProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.clientProvider = clientProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UpdateUserUseCase get() {
    // All six providers are resolved in this order before the module runs. UpdateStoryUseCase and
    // UpdateProfileParamUseCase come from other factories, so resolving them here can trigger
    // their construction too.
    return provideService(module, settingsProvider.get(), authProvider.get(), profileProvider.get(), remoteSourceProvider.get(), clientProvider.get(), useCaseProvider.get());
  }

  /**
   * This is the only way to obtain an instance. It performs no null checks, so a null provider
   * fails only when get() runs.
   */
  public static ServiceFactory create(ViewModelModule module,
      Provider<ThemeHolder> settingsProvider, Provider<DradarioHolder> authProvider,
      Provider<TrackEventUseCase> profileProvider,
      Provider<UpdateStoryUseCase> remoteSourceProvider,
      Provider<UpdateProfileParamUseCase> clientProvider,
      Provider<SyncPremiumChangedUseCase> useCaseProvider) {
    return new ServiceFactory(module, settingsProvider, authProvider, profileProvider, remoteSourceProvider, clientProvider, useCaseProvider);
  }

  /**
   * Parameter names follow the module's view of each value, for example themeProvider for the
   * ThemeHolder and premiumChangedSyncAction for the SyncPremiumChangedUseCase, not the field
   * names.
   */
  public static UpdateUserUseCase provideService(ViewModelModule instance,
      ThemeHolder themeProvider, DradarioHolder profileRepository,
      TrackEventUseCase trackEventUseCase, UpdateStoryUseCase storyUpdateUseCase,
      UpdateProfileParamUseCase updateProductParamsUseCase,
      SyncPremiumChangedUseCase premiumChangedSyncAction) {
    // The module's return value is null-checked and passed back as is. A null result throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSaveProfileUseCase(themeProvider, profileRepository, trackEventUseCase, storyUpdateUseCase, updateProductParamsUseCase, premiumChangedSyncAction));
  }
}
