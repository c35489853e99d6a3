package app.di.provider;

import android.app.Application;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.billing2.BillingRepository;
import app.data.api.ApiService;

/**
 * Produces the app.billing2 BillingRepository through provideBillingService. The field named
 * tracker carries the ApiService, and the module receives the Application first and then the
 * ApiService.
 */
public final  class ProvideAnalyticsFactory implements d_2<BillingRepository> {
  private final PaywallModule module;

  private final j_2<Application> application;

  private final j_2<ApiService> tracker;

  private ProvideAnalyticsFactory(PaywallModule module, j_2<Application> application,
      j_2<ApiService> tracker) {
    this.module = module;
    this.application = application;
    this.tracker = tracker;
  }

  @Override
  public BillingRepository get() {
    return provideAnalytics(module, application.get(), tracker.get());
  }

  public static ProvideAnalyticsFactory create(PaywallModule module,
      j_2<Application> application, j_2<ApiService> tracker) {
    return new ProvideAnalyticsFactory(module, application, tracker);
  }

  public static BillingRepository provideAnalytics(PaywallModule instance, Application application,
      ApiService tracker) {
    return i_2.f(instance.provideBillingService(application, tracker));
  }
}
