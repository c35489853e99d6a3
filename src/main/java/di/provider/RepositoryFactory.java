package di.provider;

import domain.billing.PriceGroupMapper;

import yh0.d_2;
import yh0.i_2;

/**
 * Provides the PriceGroupMapper from module.providePriceGroupMapper, which takes no other
 * dependencies.
 */
public final class RepositoryFactory implements d_2<PriceGroupMapper> {
  private final PartnerApiService module;

  private RepositoryFactory(PartnerApiService module) {
    this.module = module;
  }

  public static RepositoryFactory create(PartnerApiService module) {
    return new RepositoryFactory(module);
  }

  public static PriceGroupMapper provideRepository(PartnerApiService module) {
    return i_2.f(module.providePriceGroupMapper());
  }

  @Override
  public PriceGroupMapper get() {
    // The module is called again on each get().
    return provideRepository(module);
  }
}
