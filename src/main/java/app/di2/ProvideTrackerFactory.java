/*
 * Dagger factory with no provider inputs that supplies a PrefsReader by calling
 * AppModule.provideRemoteConfigService on the module it holds.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.payments.config.PrefsReader;

public final class ProvideTrackerFactory implements Factory<PrefsReader> {
  private final AppModule module;

  private ProvideTrackerFactory(AppModule module) {
    this.module = module;
  }

  public static ProvideTrackerFactory create(AppModule module) {
    return new ProvideTrackerFactory(module);
  }

  public static PrefsReader provideTracker(AppModule instance) {
    // Throws NullPointerException if provideRemoteConfigService returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigService());
  }

  @Override
  public PrefsReader get() {
    return provideTracker(module);
  }
}
