package app.di2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import android.app.Application;
import app.common2.NotificationChannelHelper;

/**
 * Supplies NotificationChannelHelper through AppModule.provideAppStatsService, given the
 * Application.
 */
public final class DataModuleProvideAppStatsServiceFactory
    implements d_2<NotificationChannelHelper> {
  private final AppModule module;

  private final j_2<Application> applicationProvider;

  private DataModuleProvideAppStatsServiceFactory(
      AppModule module, j_2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each get() reads the application provider and runs the module method again; no instance is
   * kept here.
   */
  @Override
  public NotificationChannelHelper get() {
    return i_2.f(
        module.provideAppStatsService(
            applicationProvider.get()));
  }

  public static DataModuleProvideAppStatsServiceFactory create(
      AppModule module, j_2<Application> applicationProvider) {
    return new DataModuleProvideAppStatsServiceFactory(module, applicationProvider);
  }

  /**
   * Proxies {@link AppModule#provideAppStatsService(Application)}.
   */
  public static NotificationChannelHelper provideInstance(
      AppModule instance, Application application) {
    return i_2.f(instance.provideAppStatsService(application));
  }
}
