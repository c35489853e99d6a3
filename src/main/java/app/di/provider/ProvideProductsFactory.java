package app.di.provider;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.billing3.BillingRepository;
import app.cards.GetProductsUseCase;

/**
 * Supplies a GetProductsUseCase built by provideGetProductsUseCase from the app.billing3
 * BillingRepository. The repository provider is read again on every get().
 */
public final  class ProvideProductsFactory implements d_2<GetProductsUseCase> {
  private final PaywallModule module;

  private final j_2<BillingRepository> dependency;

  private ProvideProductsFactory(PaywallModule module, j_2<BillingRepository> dependency) {
    this.module = module;
    this.dependency = dependency;
  }

  @Override
  public GetProductsUseCase get() {
    return provideProducts(module, dependency.get());
  }

  public static ProvideProductsFactory create(PaywallModule module,
      j_2<BillingRepository> dependency) {
    return new ProvideProductsFactory(module, dependency);
  }

  public static GetProductsUseCase provideProducts(PaywallModule instance,
      BillingRepository dependency) {
    return i_2.f(instance.provideGetProductsUseCase(dependency));
  }
}
