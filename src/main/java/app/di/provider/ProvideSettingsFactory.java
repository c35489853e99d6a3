package app.di.provider;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.common.KeyValueStore;
import app.content2.TrackEventUseCase;
import app.display.SdkSettings;
import app.paywall2.SubForGaPaidTrafficUseCase;
import app.splittest.SplitTestChecker;

/**
 * Supplies a SubForGaPaidTrafficUseCase through provideIsSubForGaPaidTrafficAvailableUseCase.
 */
public final  class ProvideSettingsFactory implements d_2<SubForGaPaidTrafficUseCase> {
  private final PaywallModule module;

  private final j_2<KeyValueStore> preferences;

  private final j_2<TrackEventUseCase> clock;

  private final j_2<SplitTestChecker> logger;

  private final j_2<SdkSettings> config;

  private ProvideSettingsFactory(PaywallModule module, j_2<KeyValueStore> preferences,
      j_2<TrackEventUseCase> clock, j_2<SplitTestChecker> logger,
      j_2<SdkSettings> config) {
    this.module = module;
    this.preferences = preferences;
    this.clock = clock;
    this.logger = logger;
    this.config = config;
  }

  public static ProvideSettingsFactory create(PaywallModule module,
      j_2<KeyValueStore> preferences, j_2<TrackEventUseCase> clock,
      j_2<SplitTestChecker> logger, j_2<SdkSettings> config) {
    return new ProvideSettingsFactory(module, preferences, clock, logger, config);
  }

  public static SubForGaPaidTrafficUseCase provideSettings(PaywallModule instance,
      KeyValueStore preferences, TrackEventUseCase clock, SplitTestChecker logger,
      SdkSettings config) {
    // The argument order must match the module method: KeyValueStore, TrackEventUseCase,
    // SplitTestChecker, SdkSettings. The fields clock and logger hold the TrackEventUseCase and
    // SplitTestChecker providers, so match them by type.
    return i_2.f(instance.provideIsSubForGaPaidTrafficAvailableUseCase(preferences, clock, logger, config));
  }

  @Override
  public SubForGaPaidTrafficUseCase get() {
    return provideSettings(module, preferences.get(), clock.get(), logger.get(), config.get());
  }
}
