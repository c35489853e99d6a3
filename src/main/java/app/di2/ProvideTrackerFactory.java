package app.di2;

import ah0.d_2;
import ah0.i_2;
import app.payments.config.PrefsReader;

/**
 * Supplies PrefsReader from AppModule.provideRemoteConfigService, which takes no arguments.
 */
public final class ProvideTrackerFactory implements d_2<PrefsReader> {
  private final AppModule module;

  private ProvideTrackerFactory(AppModule module) {
    this.module = module;
  }

  public static ProvideTrackerFactory create(AppModule module) {
    return new ProvideTrackerFactory(module);
  }

  public static PrefsReader provideTracker(AppModule instance) {
    return i_2.f(instance.provideRemoteConfigService());
  }

  @Override
  public PrefsReader get() {
    // A fresh module call happens on each get().
    return provideTracker(module);
  }
}
