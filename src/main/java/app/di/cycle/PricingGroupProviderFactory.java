/*
 * Produces the PricingGroupProvider for Dagger by passing an ApiService to the module's
 * providePriceGroupService and rejecting a null result.
 */
package app.di.cycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.dradario.PricingGroupProvider;
import app.data.api.ApiService;

public final class PricingGroupProviderFactory implements Factory<PricingGroupProvider> {
  private final CycleModule module;

  private final Provider<ApiService> apiService;

  private PricingGroupProviderFactory(CycleModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiService = apiServiceProvider;
  }

  public static PricingGroupProviderFactory create(CycleModule module,
      Provider<ApiService> apiServiceProvider) {
    return new PricingGroupProviderFactory(module, apiServiceProvider);
  }

  public static PricingGroupProvider proxyProvidePricingGroupProvider(CycleModule instance,
      ApiService apiService) {
    // The module method's name ends in Service, though the returned type is PricingGroupProvider.
    return Preconditions.checkNotNullFromProvides(instance.providePriceGroupService(apiService));
  }

  @Override
  public PricingGroupProvider get() {
    // Resolves the ApiService afresh on each call. RequestPriceGroupUseCaseFactory takes a
    // provider of the type this factory builds.
    return proxyProvidePricingGroupProvider(module, apiService.get());
  }
}
