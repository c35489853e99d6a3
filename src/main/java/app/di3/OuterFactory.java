/*
 * Produces an OnboardingCompletedTracker through
 * AppModule.provideTrackOnBoardingCompletedConversionUseCase from five inputs: a PrefsReader,
 * SdkSettings, a GetUserUseCase, a TrackEventUseCase and a KeyValueStore. The factory holds these
 * as providers, and get() resolves them in that order before calling the static provideInstance.
 * RootPresenterFactory takes this tracker type as its second dependency.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.common.KeyValueStore;
import app.content2.OnboardingCompletedTracker;
import app.content2.TrackEventUseCase;
import app.display.SdkSettings;
import app.payments.config.PrefsReader;
import app.profile.interactor.GetUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OuterFactory implements Factory<OnboardingCompletedTracker> {
  private final AppModule module;

  /**
   * The numbered provider fields follow the parameter order of provideInstance: PrefsReader,
   * SdkSettings, GetUserUseCase, TrackEventUseCase, KeyValueStore. Each has a distinct type, so
   * passing two of them out of order does not compile.
   */
  private final Provider<PrefsReader> firstProvider;

  private final Provider<SdkSettings> secondProvider;

  private final Provider<GetUserUseCase> thirdProvider;

  private final Provider<TrackEventUseCase> fourthProvider;

  private final Provider<KeyValueStore> fifthProvider;

  private OuterFactory(AppModule module, Provider<PrefsReader> firstProvider,
      Provider<SdkSettings> secondProvider, Provider<GetUserUseCase> thirdProvider,
      Provider<TrackEventUseCase> fourthProvider, Provider<KeyValueStore> fifthProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  public static OuterFactory create(AppModule module, Provider<PrefsReader> firstProvider,
      Provider<SdkSettings> secondProvider, Provider<GetUserUseCase> thirdProvider,
      Provider<TrackEventUseCase> fourthProvider, Provider<KeyValueStore> fifthProvider) {
    return new OuterFactory(module, firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }

  public static OnboardingCompletedTracker provideInstance(AppModule module,
      PrefsReader prefsReader, SdkSettings sdkSettings, GetUserUseCase getUserUseCase,
      TrackEventUseCase trackEventUseCase, KeyValueStore keyValueStore) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideTrackOnBoardingCompletedConversionUseCase(prefsReader, sdkSettings, getUserUseCase, trackEventUseCase, keyValueStore));
  }

  @Override
  public OnboardingCompletedTracker get() {
    // Each call to get() asks all five providers again and calls the module method again.
    return provideInstance(module, firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get());
  }
}
