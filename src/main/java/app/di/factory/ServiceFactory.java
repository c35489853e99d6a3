package app.di.factory;

import analytics.TrackEventUseCase;

import app.onboarding4.PremiumChangedSyncAction;
import app.profile.interactor.UpdateUserUseCase;

import app.story.StoryUpdateUseCase;

import country.params.UpdateProductParamsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import onboarding7.ProfileRepository;
import onboarding7.ThemeProvider;

/**
 * Builds SaveProfileUseCase from six dependencies. Field names are offset from their types:
 * settingsProvider holds ThemeProvider, authProvider holds ProfileRepository and profileProvider
 * holds TrackEventUseCase. Match fields by type, never by name.
 */
public final class ServiceFactory implements Factory<UpdateUserUseCase> {
  private final ViewModelModule module;

  private final Provider<ThemeProvider> settingsProvider;

  private final Provider<ProfileRepository> authProvider;

  private final Provider<TrackEventUseCase> profileProvider;

  private final Provider<StoryUpdateUseCase> remoteSourceProvider;

  private final Provider<UpdateProductParamsUseCase> clientProvider;

  private final Provider<PremiumChangedSyncAction> useCaseProvider;

  private ServiceFactory(ViewModelModule module, Provider<ThemeProvider> settingsProvider,
      Provider<ProfileRepository> authProvider, Provider<TrackEventUseCase> profileProvider,
      Provider<StoryUpdateUseCase> remoteSourceProvider,
      Provider<UpdateProductParamsUseCase> clientProvider,
      Provider<PremiumChangedSyncAction> useCaseProvider) {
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
    // All six providers are resolved in this order before the module runs. StoryUpdateUseCase and
    // UpdateProductParamsUseCase come from other factories, so resolving them here can trigger
    // their construction too.
    return provideService(module, settingsProvider.get(), authProvider.get(), profileProvider.get(), remoteSourceProvider.get(), clientProvider.get(), useCaseProvider.get());
  }

  public static ServiceFactory create(ViewModelModule module,
      Provider<ThemeProvider> settingsProvider, Provider<ProfileRepository> authProvider,
      Provider<TrackEventUseCase> profileProvider,
      Provider<StoryUpdateUseCase> remoteSourceProvider,
      Provider<UpdateProductParamsUseCase> clientProvider,
      Provider<PremiumChangedSyncAction> useCaseProvider) {
    return new ServiceFactory(module, settingsProvider, authProvider, profileProvider, remoteSourceProvider, clientProvider, useCaseProvider);
  }

  public static UpdateUserUseCase provideService(ViewModelModule instance,
      ThemeProvider themeProvider, ProfileRepository profileRepository,
      TrackEventUseCase trackEventUseCase, StoryUpdateUseCase storyUpdateUseCase,
      UpdateProductParamsUseCase updateProductParamsUseCase,
      PremiumChangedSyncAction premiumChangedSyncAction) {
    // The module's result must be non-null; a null throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSaveProfileUseCase(themeProvider, profileRepository, trackEventUseCase, storyUpdateUseCase, updateProductParamsUseCase, premiumChangedSyncAction));
  }
}
