package app.di4;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import android.app.Application;

import app.widget.WidgetUpdater;

/**
 * Supplies WidgetUpdater, built by the module's provideWidgetUpdateManager from the Application.
 */
public final class ProvideNavigatorFactory implements d_2<WidgetUpdater> {
  private final CycleSettingsModule module;

  private final j_2<Application> applicationProvider;

  private ProvideNavigatorFactory(CycleSettingsModule module,
      j_2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ProvideNavigatorFactory create(CycleSettingsModule module,
      j_2<Application> applicationProvider) {
    return new ProvideNavigatorFactory(module, applicationProvider);
  }

  /**
   * The Application provider is resolved on every call. Nothing is cached in this factory.
   */
  @Override
  public WidgetUpdater get() {
    return proxyProvideWidgetUpdateManager(module, applicationProvider.get());
  }

  /**
   * Static form for callers that already hold the Application.
   */
  public static WidgetUpdater proxyProvideWidgetUpdateManager(CycleSettingsModule instance,
      Application application) {
    return i_2.f(instance.provideWidgetUpdateManager(application));
  }
}
