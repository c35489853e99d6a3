/*
 * Produces a PcosVisualUseCase through
 * TirednessAssessmentModule.provideIsNewVisualOfPCOSAvailableUseCase from a KeyValueStore, a
 * TrackEventUseCase and SdkSettings. The providers are resolved in that order and only when get()
 * runs. RootPresenterFactory takes this use case type as a dependency.
 */
package app.di3;

import app.tiredness.TirednessAssessmentModule;
import dagger.internal.Preconditions;
import app.common.KeyValueStore;
import app.content2.TrackEventUseCase;
import app.display.SdkSettings;
import app.feature.PcosVisualUseCase;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ThreeDepFactory implements Factory<PcosVisualUseCase> {
  /**
   * The module here is TirednessAssessmentModule, not the AppModule that most factories in this
   * package use.
   */
  private final TirednessAssessmentModule module;

  /**
   * The positional names map to the parameters of provideInstance: first is KeyValueStore, second
   * TrackEventUseCase and third SdkSettings.
   */
  private final Provider<KeyValueStore> firstProvider;

  private final Provider<TrackEventUseCase> secondProvider;

  private final Provider<SdkSettings> thirdProvider;

  private ThreeDepFactory(TirednessAssessmentModule module, Provider<KeyValueStore> firstProvider,
      Provider<TrackEventUseCase> secondProvider, Provider<SdkSettings> thirdProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static ThreeDepFactory create(TirednessAssessmentModule module, Provider<KeyValueStore> firstProvider,
      Provider<TrackEventUseCase> secondProvider, Provider<SdkSettings> thirdProvider) {
    return new ThreeDepFactory(module, firstProvider, secondProvider, thirdProvider);
  }

  public static PcosVisualUseCase provideInstance(TirednessAssessmentModule module,
      KeyValueStore keyValueStore, TrackEventUseCase trackEventUseCase, SdkSettings sdkSettings) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideIsNewVisualOfPCOSAvailableUseCase(keyValueStore, trackEventUseCase, sdkSettings));
  }

  @Override
  public PcosVisualUseCase get() {
    return provideInstance(module, firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
