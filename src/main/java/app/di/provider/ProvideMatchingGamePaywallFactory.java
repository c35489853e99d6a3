package app.di.provider;

import com.gartavio.womancalendar.paywall.matchinggame.ui.MatchingGamePaywallActivity;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.billing2.PurchaseStore;
import app.billing3.BillingRepository;
import app.data.api.ApiService;

/**
 * Supplies the app.billing3 BillingRepository through provideStoreService, built around a
 * MatchingGamePaywallActivity.
 */
public final  class ProvideMatchingGamePaywallFactory implements d_2<BillingRepository> {
  private final PaywallModule module;

  private final j_2<MatchingGamePaywallActivity> activity;

  private final j_2<ApiService> tracker;

  private final j_2<PurchaseStore> flow;

  private ProvideMatchingGamePaywallFactory(PaywallModule module,
      j_2<MatchingGamePaywallActivity> activity, j_2<ApiService> tracker,
      j_2<PurchaseStore> flow) {
    this.module = module;
    this.activity = activity;
    this.tracker = tracker;
    this.flow = flow;
  }

  @Override
  public BillingRepository get() {
    // The activity provider is read on every get(). The repository is built around whatever
    // activity that provider returns at the time, and this class holds none across calls.
    return provideMatchingGamePaywall(module, activity.get(), tracker.get(), flow.get());
  }

  public static ProvideMatchingGamePaywallFactory create(PaywallModule module,
      j_2<MatchingGamePaywallActivity> activity, j_2<ApiService> tracker,
      j_2<PurchaseStore> flow) {
    return new ProvideMatchingGamePaywallFactory(module, activity, tracker, flow);
  }

  public static BillingRepository provideMatchingGamePaywall(PaywallModule instance,
      MatchingGamePaywallActivity activity, ApiService tracker, PurchaseStore flow) {
    return i_2.f(instance.provideStoreService(activity, tracker, flow));
  }
}
