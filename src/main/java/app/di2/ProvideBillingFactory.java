package app.di2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import android.app.Application;
import app.notification.NotificationPermissions;

/**
 * Supplies NotificationPermissions from AppModule.provideAppRatingStorage. The class and method
 * names do not describe the returned type.
 */
public final class ProvideBillingFactory implements d_2<NotificationPermissions> {
  private final AppModule module;

  private final j_2<Application> applicationProvider;

  private ProvideBillingFactory(AppModule module,
      j_2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ProvideBillingFactory create(AppModule module,
      j_2<Application> applicationProvider) {
    return new ProvideBillingFactory(module, applicationProvider);
  }

  public static NotificationPermissions provideBilling(AppModule instance,
      Application application) {
    return i_2.f(instance.provideAppRatingStorage(application));
  }

  @Override
  public NotificationPermissions get() {
    // Nothing is cached here, so every get() calls the module again with the current Application.
    return provideBilling(module, applicationProvider.get());
  }
}
