/*
 * Builds an AdjustAttributionTracker from SdkSettings, a KeyValueStore and a TrackEventUseCase
 * through AppModule.provideTrackAdjustAttributionUseCase. The providers are stored at construction
 * and are resolved only when get() is called, in the order settings, store, event tracking.
 * RootPresenterFactory takes this tracker type as one of its dependencies.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.common.KeyValueStore;
import app.content2.AdjustAttributionTracker;
import app.content2.TrackEventUseCase;
import app.display.SdkSettings;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdjustAttributionTrackerFactory implements Factory<AdjustAttributionTracker> {
  private final AppModule module;

  /**
   * The numbered provider names mean position only: first is SdkSettings, second KeyValueStore and
   * third TrackEventUseCase, matching the argument order of provideInstance.
   */
  private final Provider<SdkSettings> firstProvider;

  private final Provider<KeyValueStore> secondProvider;

  private final Provider<TrackEventUseCase> thirdProvider;

  private AdjustAttributionTrackerFactory(AppModule module, Provider<SdkSettings> firstProvider,
      Provider<KeyValueStore> secondProvider, Provider<TrackEventUseCase> thirdProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static AdjustAttributionTrackerFactory create(AppModule module, Provider<SdkSettings> firstProvider,
      Provider<KeyValueStore> secondProvider, Provider<TrackEventUseCase> thirdProvider) {
    return new AdjustAttributionTrackerFactory(module, firstProvider, secondProvider, thirdProvider);
  }

  public static AdjustAttributionTracker provideInstance(AppModule module,
      SdkSettings sdkSettings, KeyValueStore keyValueStore, TrackEventUseCase trackEventUseCase) {
    // Throws NullPointerException when the module method returns null, so this method never hands
    // back a null tracker.
    return Preconditions.checkNotNullFromProvides(module.provideTrackAdjustAttributionUseCase(sdkSettings, keyValueStore, trackEventUseCase));
  }

  @Override
  public AdjustAttributionTracker get() {
    return provideInstance(module, firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
