/*
 * Dagger factory that supplies a SubscriptionStatusListener by handing the Application from its
 * provider to AppModule.provideProfileService. The static provideCalendar does the same work for
 * callers that already hold an Application.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.app.Application;
import app.dradario.SubscriptionStatusListener;

public final class ProvideCalendarFactory implements Factory<SubscriptionStatusListener> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private ProvideCalendarFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ProvideCalendarFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new ProvideCalendarFactory(module, applicationProvider);
  }

  public static SubscriptionStatusListener provideCalendar(AppModule instance,
      Application application) {
    // A null result from provideProfileService makes this throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileService(application));
  }

  @Override
  public SubscriptionStatusListener get() {
    // Fetches the Application from the provider on every call, then delegates to the static
    // method.
    return provideCalendar(module, applicationProvider.get());
  }
}
