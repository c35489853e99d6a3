/*
 * Dagger factory yielding an app.billing2 BillingRepository from
 * PaywallModule.provideBillingService, fed by an Application and an ApiService. create only stores
 * the module and the two providers. Each get() reads both providers and calls the module again, so
 * nothing is cached here.
 */
package app.di.provider;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.billing2.BillingRepository;
import app.data.api.ApiService;

public final  class ProvideAnalyticsFactory implements Factory<BillingRepository> {
  private final PaywallModule module;

  private final Provider<Application> application;

  private final Provider<ApiService> tracker;

  private ProvideAnalyticsFactory(PaywallModule module, Provider<Application> application,
      Provider<ApiService> tracker) {
    this.module = module;
    this.application = application;
    this.tracker = tracker;
  }

  @Override
  public BillingRepository get() {
    return provideAnalytics(module, application.get(), tracker.get());
  }

  public static ProvideAnalyticsFactory create(PaywallModule module,
      Provider<Application> application, Provider<ApiService> tracker) {
    return new ProvideAnalyticsFactory(module, application, tracker);
  }

  public static BillingRepository provideAnalytics(PaywallModule instance, Application application,
      ApiService tracker) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // repository never reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.provideBillingService(application, tracker));
  }
}
