package app.di.provider;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.billing3.BillingRepository;
import app.cards.GetPurchaseUseCase;

/**
 * Supplies a GetPurchaseUseCase from the app.billing3 BillingRepository through
 * provideGetPurchaseUseCase. The static provideSubscriptions builds one without needing a factory
 * instance.
 */
public final  class ProvideSubscriptionsFactory implements d_2<GetPurchaseUseCase> {
  private final PaywallModule module;

  private final j_2<BillingRepository> dependency;

  private ProvideSubscriptionsFactory(PaywallModule module, j_2<BillingRepository> dependency) {
    this.module = module;
    this.dependency = dependency;
  }

  public static ProvideSubscriptionsFactory create(PaywallModule module,
      j_2<BillingRepository> dependency) {
    return new ProvideSubscriptionsFactory(module, dependency);
  }

  public static GetPurchaseUseCase provideSubscriptions(PaywallModule instance,
      BillingRepository dependency) {
    return i_2.f(instance.provideGetPurchaseUseCase(dependency));
  }

  @Override
  public GetPurchaseUseCase get() {
    return provideSubscriptions(module, dependency.get());
  }
}
