/*
 * Dagger factory yielding a GetProductsUseCase from PaywallModule.provideGetProductsUseCase and an
 * app.billing3 BillingRepository, not the app.billing2 type of the same simple name. Each get()
 * reads the provider and runs the module method again.
 */
package app.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.billing3.BillingRepository;
import app.cards.GetProductsUseCase;

public final  class ProvideProductsFactory implements Factory<GetProductsUseCase> {
  private final PaywallModule module;

  private final Provider<BillingRepository> dependency;

  private ProvideProductsFactory(PaywallModule module, Provider<BillingRepository> dependency) {
    this.module = module;
    this.dependency = dependency;
  }

  @Override
  public GetProductsUseCase get() {
    return provideProducts(module, dependency.get());
  }

  public static ProvideProductsFactory create(PaywallModule module,
      Provider<BillingRepository> dependency) {
    return new ProvideProductsFactory(module, dependency);
  }

  public static GetProductsUseCase provideProducts(PaywallModule instance,
      BillingRepository dependency) {
    // checkNotNullFromProvides turns a null module result into NullPointerException rather than
    // returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideGetProductsUseCase(dependency));
  }
}
