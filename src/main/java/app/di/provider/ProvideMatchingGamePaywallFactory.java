/*
 * Dagger factory yielding an app.billing3 BillingRepository from
 * PaywallModule.provideStoreService, built from a MatchingGamePaywallActivity, an ApiService and
 * an app.billing2 PurchaseStore. get() resolves the three providers each time and calls the module
 * anew, so the repository is built around whatever activity the activity provider returns at that
 * moment.
 */
package app.di.provider;

import com.gartavio.womancalendar.paywall.matchinggame.ui.MatchingGamePaywallActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.billing2.PurchaseStore;
import app.billing3.BillingRepository;
import app.data.api.ApiService;

public final  class ProvideMatchingGamePaywallFactory implements Factory<BillingRepository> {
  private final PaywallModule module;

  /**
   * The activity provider is read on every get() and not at create time, so the factory can be
   * created before an activity instance is available.
   */
  private final Provider<MatchingGamePaywallActivity> activity;

  private final Provider<ApiService> tracker;

  private final Provider<PurchaseStore> flow;

  private ProvideMatchingGamePaywallFactory(PaywallModule module,
      Provider<MatchingGamePaywallActivity> activity, Provider<ApiService> tracker,
      Provider<PurchaseStore> flow) {
    this.module = module;
    this.activity = activity;
    this.tracker = tracker;
    this.flow = flow;
  }

  @Override
  public BillingRepository get() {
    return provideMatchingGamePaywall(module, activity.get(), tracker.get(), flow.get());
  }

  public static ProvideMatchingGamePaywallFactory create(PaywallModule module,
      Provider<MatchingGamePaywallActivity> activity, Provider<ApiService> tracker,
      Provider<PurchaseStore> flow) {
    return new ProvideMatchingGamePaywallFactory(module, activity, tracker, flow);
  }

  public static BillingRepository provideMatchingGamePaywall(PaywallModule instance,
      MatchingGamePaywallActivity activity, ApiService tracker, PurchaseStore flow) {
    return Preconditions.checkNotNullFromProvides(instance.provideStoreService(activity, tracker, flow));
  }
}
