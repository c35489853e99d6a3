/*
 * Creates a WidgetUpdater by passing the current Application to
 * ViewModelModule.provideWidgetUpdateManager. create() captures the module and the provider, and
 * the Application is resolved only when get() runs.
 */
package app.di.factory;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.widget.WidgetUpdater;

/**
 * Supplies WidgetUpdater built from the Application, which is taken from applicationProvider
 * on each get().
 */
public final class ConfigFactory implements Factory<WidgetUpdater> {
  private final ViewModelModule module;

  private final Provider<Application> applicationProvider;

  private ConfigFactory(ViewModelModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WidgetUpdater get() {
    // This factory does no caching itself. DaggerAppComponent wraps it in DoubleCheck, so one
    // WidgetUpdater exists per component.
    return provideConfig(module, applicationProvider.get());
  }

  public static ConfigFactory create(ViewModelModule module,
      Provider<Application> applicationProvider) {
    return new ConfigFactory(module, applicationProvider);
  }

  public static WidgetUpdater provideConfig(ViewModelModule instance,
      Application application) {
    // A null from the module throws through checkNotNullFromProvides instead of returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideWidgetUpdateManager(application));
  }
}
