/*
 * Dagger factory that supplies a NotificationPermissions by passing the Application from its
 * provider to AppModule.provideAppRatingStorage. Both get and the static provideBilling follow
 * that single path.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.app.Application;
import app.notification.NotificationPermissions;

public final class ProvideBillingFactory implements Factory<NotificationPermissions> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private ProvideBillingFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ProvideBillingFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new ProvideBillingFactory(module, applicationProvider);
  }

  public static NotificationPermissions provideBilling(AppModule instance,
      Application application) {
    // Throws NullPointerException instead of returning null if provideAppRatingStorage yields
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppRatingStorage(application));
  }

  @Override
  public NotificationPermissions get() {
    // The Application is fetched from the provider anew on every call.
    return provideBilling(module, applicationProvider.get());
  }
}
