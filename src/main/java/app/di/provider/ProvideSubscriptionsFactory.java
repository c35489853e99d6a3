/*
 * Dagger factory yielding a GetPurchaseUseCase from PaywallModule.provideGetPurchaseUseCase and an
 * app.billing3 BillingRepository. Each get() reads the provider and runs the static
 * provideSubscriptions, building a new use case every time.
 */
package app.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.billing3.BillingRepository;
import app.cards.GetPurchaseUseCase;

public final  class ProvideSubscriptionsFactory implements Factory<GetPurchaseUseCase> {
  private final PaywallModule module;

  private final Provider<BillingRepository> dependency;

  private ProvideSubscriptionsFactory(PaywallModule module, Provider<BillingRepository> dependency) {
    this.module = module;
    this.dependency = dependency;
  }

  public static ProvideSubscriptionsFactory create(PaywallModule module,
      Provider<BillingRepository> dependency) {
    // Only way to construct, since the constructor is private.
    return new ProvideSubscriptionsFactory(module, dependency);
  }

  public static GetPurchaseUseCase provideSubscriptions(PaywallModule instance,
      BillingRepository dependency) {
    // Rejects a null module result with NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideGetPurchaseUseCase(dependency));
  }

  @Override
  public GetPurchaseUseCase get() {
    return provideSubscriptions(module, dependency.get());
  }
}
