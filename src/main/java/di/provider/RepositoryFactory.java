/*
 * Supplies a PriceGroupMapper by calling PartnerApiService.providePriceGroupMapper on each get(),
 * and throws NullPointerException if that returns null.
 */
package di.provider;

import domain.billing.PriceGroupMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory<PriceGroupMapper> {
  private final PartnerApiService module;

  private RepositoryFactory(PartnerApiService module) {
    this.module = module;
  }

  public static RepositoryFactory create(PartnerApiService module) {
    return new RepositoryFactory(module);
  }

  /**
   * The module is the only input, so get() passes just the module.
   */
  public static PriceGroupMapper provideRepository(PartnerApiService module) {
    return Preconditions.checkNotNullFromProvides(module.providePriceGroupMapper());
  }

  @Override
  public PriceGroupMapper get() {
    return provideRepository(module);
  }
}
