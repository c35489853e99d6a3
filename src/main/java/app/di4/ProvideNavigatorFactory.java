/*
 * Creates the WidgetUpdater for injection by passing the Application from its provider to the
 * module's provideWidgetUpdateManager. get does this through the static proxy, which callers
 * already holding an Application can also use directly.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.app.Application;

import app.widget.WidgetUpdater;

public final class ProvideNavigatorFactory implements Factory<WidgetUpdater> {
  private final CycleSettingsModule module;

  private final Provider<Application> applicationProvider;

  private ProvideNavigatorFactory(CycleSettingsModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ProvideNavigatorFactory create(CycleSettingsModule module,
      Provider<Application> applicationProvider) {
    return new ProvideNavigatorFactory(module, applicationProvider);
  }

  @Override
  public WidgetUpdater get() {
    return proxyProvideWidgetUpdateManager(module, applicationProvider.get());
  }

  public static WidgetUpdater proxyProvideWidgetUpdateManager(CycleSettingsModule instance,
      Application application) {
    // A null from the module becomes an exception here instead of a null WidgetUpdater reaching
    // its users.
    return Preconditions.checkNotNullFromProvides(instance.provideWidgetUpdateManager(application));
  }
}
