package app.di2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import android.app.Application;
import app.dradario.SubscriptionStatusListener;

/**
 * Supplies SubscriptionStatusListener from AppModule.provideProfileService, which takes only the
 * Application.
 */
public final class ProvideCalendarFactory implements d_2<SubscriptionStatusListener> {
  private final AppModule module;

  private final j_2<Application> applicationProvider;

  private ProvideCalendarFactory(AppModule module,
      j_2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ProvideCalendarFactory create(AppModule module,
      j_2<Application> applicationProvider) {
    return new ProvideCalendarFactory(module, applicationProvider);
  }

  public static SubscriptionStatusListener provideCalendar(AppModule instance,
      Application application) {
    return i_2.f(instance.provideProfileService(application));
  }

  @Override
  public SubscriptionStatusListener get() {
    // This class keeps no result, so each get() returns whatever the module builds for that call.
    return provideCalendar(module, applicationProvider.get());
  }
}
