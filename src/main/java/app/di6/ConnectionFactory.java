/*
 * Builds an UpdateUserUseCase by calling UseCaseModule.provideSaveProfileUseCase with six
 * dependencies. create stores the module and a provider for each dependency. get reads every
 * provider and calls the static provide, which forwards to the module and throws if the module
 * returns null. ContextFactory and SessionFactory each take this result's type as an input.
 */
package app.di6;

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

/**
 * The module here is UseCaseModule, not the sale or paywall modules used by most factories in this
 * package.
 */
public final class ConnectionFactory implements Factory<UpdateUserUseCase> {
  /**
   * Module whose provideSaveProfileUseCase builds the result. It is passed in through create and
   * never built here.
   */
  private final UseCaseModule component;

  private final Provider<ThemeHolder> themeHolderProvider;

  private final Provider<DradarioHolder> dradarioHolderProvider;

  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<UpdateStoryUseCase> updateStoryUseCaseProvider;

  private final Provider<UpdateProfileParamUseCase> updateProfileParamUseCaseProvider;

  private final Provider<SyncPremiumChangedUseCase> syncPremiumChangedUseCaseProvider;

  private ConnectionFactory(UseCaseModule component, Provider<ThemeHolder> themeHolderProvider,
      Provider<DradarioHolder> dradarioHolderProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider, Provider<UpdateStoryUseCase> updateStoryUseCaseProvider,
      Provider<UpdateProfileParamUseCase> updateProfileParamUseCaseProvider,
      Provider<SyncPremiumChangedUseCase> syncPremiumChangedUseCaseProvider) {
    this.component = component;
    this.themeHolderProvider = themeHolderProvider;
    this.dradarioHolderProvider = dradarioHolderProvider;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.updateStoryUseCaseProvider = updateStoryUseCaseProvider;
    this.updateProfileParamUseCaseProvider = updateProfileParamUseCaseProvider;
    this.syncPremiumChangedUseCaseProvider = syncPremiumChangedUseCaseProvider;
  }

  @Override
  public UpdateUserUseCase get() {
    // All six lookups run left to right before the module method is called. ThemeHolder and
    // DradarioHolder are resolved again on every call, because this class keeps nothing
    // between calls.
    return provide(component, themeHolderProvider.get(), dradarioHolderProvider.get(), trackEventUseCaseProvider.get(), updateStoryUseCaseProvider.get(), updateProfileParamUseCaseProvider.get(), syncPremiumChangedUseCaseProvider.get());
  }

  /**
   * Only stores its arguments and resolves nothing. Every provider must be non-null by the time
   * get is first called.
   */
  public static ConnectionFactory create(UseCaseModule component,
      Provider<ThemeHolder> themeHolderProvider,
      Provider<DradarioHolder> dradarioHolderProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider, Provider<UpdateStoryUseCase> updateStoryUseCaseProvider,
      Provider<UpdateProfileParamUseCase> updateProfileParamUseCaseProvider,
      Provider<SyncPremiumChangedUseCase> syncPremiumChangedUseCaseProvider) {
    return new ConnectionFactory(component, themeHolderProvider, dradarioHolderProvider, trackEventUseCaseProvider, updateStoryUseCaseProvider, updateProfileParamUseCaseProvider, syncPremiumChangedUseCaseProvider);
  }

  /**
   * The module method is provideSaveProfileUseCase, but what it hands back is typed as
   * UpdateUserUseCase. Callers holding all six objects can call this directly.
   */
  public static UpdateUserUseCase provide(UseCaseModule component, ThemeHolder themeHolder,
      DradarioHolder dradarioHolder, TrackEventUseCase trackEventUseCase,
      UpdateStoryUseCase updateStoryUseCase, UpdateProfileParamUseCase updateProfileParamUseCase,
      SyncPremiumChangedUseCase syncPremiumChangedUseCase) {
    // A null from the module becomes a NullPointerException here, so get never returns null.
    return Preconditions.checkNotNullFromProvides(component.provideSaveProfileUseCase(themeHolder, dradarioHolder, trackEventUseCase, updateStoryUseCase, updateProfileParamUseCase, syncPremiumChangedUseCase));
  }
}
