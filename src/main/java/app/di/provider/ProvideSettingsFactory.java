/*
 * Dagger factory yielding a SubForGaPaidTrafficUseCase from
 * PaywallModule.provideIsSubForGaPaidTrafficAvailableUseCase, given a KeyValueStore, a
 * TrackEventUseCase, a SplitTestChecker and SdkSettings. Construction goes through create, and
 * get() resolves the four providers and hands them to the static provideSettings. Each get()
 * rebuilds the use case, so any reuse has to come from how the graph scopes this binding.
 */
package app.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.common.KeyValueStore;
import app.content2.TrackEventUseCase;
import app.display.SdkSettings;
import app.paywall2.SubForGaPaidTrafficUseCase;
import app.splittest.SplitTestChecker;

public final  class ProvideSettingsFactory implements Factory<SubForGaPaidTrafficUseCase> {
  private final PaywallModule module;

  private final Provider<KeyValueStore> preferences;

  private final Provider<TrackEventUseCase> clock;

  private final Provider<SplitTestChecker> logger;

  private final Provider<SdkSettings> config;

  private ProvideSettingsFactory(PaywallModule module, Provider<KeyValueStore> preferences,
      Provider<TrackEventUseCase> clock, Provider<SplitTestChecker> logger,
      Provider<SdkSettings> config) {
    this.module = module;
    this.preferences = preferences;
    this.clock = clock;
    this.logger = logger;
    this.config = config;
  }

  public static ProvideSettingsFactory create(PaywallModule module,
      Provider<KeyValueStore> preferences, Provider<TrackEventUseCase> clock,
      Provider<SplitTestChecker> logger, Provider<SdkSettings> config) {
    // Stores the providers without reading them, so none of the four dependencies is created until
    // get() runs.
    return new ProvideSettingsFactory(module, preferences, clock, logger, config);
  }

  public static SubForGaPaidTrafficUseCase provideSettings(PaywallModule instance,
      KeyValueStore preferences, TrackEventUseCase clock, SplitTestChecker logger,
      SdkSettings config) {
    // Arguments keep the module's order of store, event tracking, split-test checker, settings;
    // checkNotNullFromProvides throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideIsSubForGaPaidTrafficAvailableUseCase(preferences, clock, logger, config));
  }

  @Override
  public SubForGaPaidTrafficUseCase get() {
    return provideSettings(module, preferences.get(), clock.get(), logger.get(), config.get());
  }
}
