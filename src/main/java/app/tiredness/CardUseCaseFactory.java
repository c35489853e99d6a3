/*
 * Dagger factory that yields a PcosVisualUseCase from TirednessAssessmentModule, feeding it a
 * KeyValueStore, a TrackEventUseCase and an SdkSettings taken from three providers on each get().
 * TirednessAssessmentCardComponent wraps it in DoubleCheck, so the use case is created there once
 * per injector.
 */
package app.tiredness;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.common.KeyValueStore;
import app.content2.TrackEventUseCase;
import app.display.SdkSettings;
import app.feature.PcosVisualUseCase;

public final class CardUseCaseFactory implements Factory<PcosVisualUseCase> {
  private final TirednessAssessmentModule component;

  private final Provider<KeyValueStore> preferencesProvider;

  /**
   * Supplies the TrackEventUseCase passed as the module's second argument; trackerProvider
   * supplies the SdkSettings third argument.
   */
  private final Provider<TrackEventUseCase> settingsProvider;

  private final Provider<SdkSettings> trackerProvider;

  private CardUseCaseFactory(TirednessAssessmentModule component,
      Provider<KeyValueStore> preferencesProvider, Provider<TrackEventUseCase> settingsProvider,
      Provider<SdkSettings> trackerProvider) {
    this.component = component;
    this.preferencesProvider = preferencesProvider;
    this.settingsProvider = settingsProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public PcosVisualUseCase get() {
    return provideCardUseCase(component, preferencesProvider.get(), settingsProvider.get(), trackerProvider.get());
  }

  public static CardUseCaseFactory create(TirednessAssessmentModule component,
      Provider<KeyValueStore> preferencesProvider, Provider<TrackEventUseCase> settingsProvider,
      Provider<SdkSettings> trackerProvider) {
    return new CardUseCaseFactory(component, preferencesProvider, settingsProvider, trackerProvider);
  }

  public static PcosVisualUseCase provideCardUseCase(TirednessAssessmentModule component,
      KeyValueStore preferences, TrackEventUseCase settings, SdkSettings tracker) {
    // A null from the module method raises an exception here rather than being injected.
    return Preconditions.checkNotNullFromProvides(component.provideIsNewVisualOfPCOSAvailableUseCase(preferences, settings, tracker));
  }
}
