/*
 * A Dagger factory with a single dependency. create keeps the AppModule and an Application
 * provider. Every get fetches the Application and returns the NotificationChannelHelper from
 * provideAppStatsService, with no caching between calls. provideInstance makes the same call for
 * an Application the caller holds.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.app.Application;
import app.common2.NotificationChannelHelper;

/**
 * Supplies NotificationChannelHelper through AppModule.provideAppStatsService, given the
 * Application.
 */
public final class DataModuleProvideAppStatsServiceFactory
    implements Factory<NotificationChannelHelper> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private DataModuleProvideAppStatsServiceFactory(
      AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
   * never receive a null helper.
   */
  @Override
  public NotificationChannelHelper get() {
    return Preconditions.checkNotNullFromProvides(
        module.provideAppStatsService(
            applicationProvider.get()));
  }

  public static DataModuleProvideAppStatsServiceFactory create(
      AppModule module, Provider<Application> applicationProvider) {
    return new DataModuleProvideAppStatsServiceFactory(module, applicationProvider);
  }

  /**
   * Proxies {@link AppModule#provideAppStatsService(Application)}.
   */
  public static NotificationChannelHelper provideInstance(
      AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppStatsService(application));
  }
}
