/*
 * Supplies a UserActivationPropertyTracker through
 * LauncherProvidersModule.provideTrackUserActivatedUseCase from a KeyValueStore, a
 * TrackEventUseCase and a GetUserUseCase. The providers stay unresolved until get(), which asks
 * them in that order and forwards the values to the static provideInstance. RootPresenterFactory
 * takes this tracker type as a dependency.
 */
package app.di3;

import di.providers.LauncherProvidersModule;
import dagger.internal.Preconditions;
import app.common.KeyValueStore;
import app.content2.TrackEventUseCase;
import app.content2.UserActivationPropertyTracker;
import app.profile.interactor.GetUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserActivationPropertyTrackerFactory implements Factory<UserActivationPropertyTracker> {
  /**
   * The module here is LauncherProvidersModule, not the AppModule that most factories in this
   * package use.
   */
  private final LauncherProvidersModule module;

  private final Provider<KeyValueStore> firstProvider;

  private final Provider<TrackEventUseCase> secondProvider;

  private final Provider<GetUserUseCase> thirdProvider;

  private UserActivationPropertyTrackerFactory(LauncherProvidersModule module, Provider<KeyValueStore> firstProvider,
      Provider<TrackEventUseCase> secondProvider, Provider<GetUserUseCase> thirdProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static UserActivationPropertyTrackerFactory create(LauncherProvidersModule module, Provider<KeyValueStore> firstProvider,
      Provider<TrackEventUseCase> secondProvider, Provider<GetUserUseCase> thirdProvider) {
    return new UserActivationPropertyTrackerFactory(module, firstProvider, secondProvider, thirdProvider);
  }

  public static UserActivationPropertyTracker provideInstance(LauncherProvidersModule module,
      KeyValueStore keyValueStore, TrackEventUseCase trackEventUseCase,
      GetUserUseCase getUserUseCase) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideTrackUserActivatedUseCase(keyValueStore, trackEventUseCase, getUserUseCase));
  }

  @Override
  public UserActivationPropertyTracker get() {
    // On every call this resolves the store, then the event tracker, then the user use case.
    return provideInstance(module, firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
