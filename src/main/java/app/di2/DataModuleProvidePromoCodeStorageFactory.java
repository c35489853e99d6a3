package app.di2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.billing2.PromoCodeProvider;
import promo4.PromoCodeRepository;

/**
 * Supplies PromoCodeProvider through AppModule.providePromoCodeStorage, given a
 * PromoCodeRepository.
 */
public final class DataModuleProvidePromoCodeStorageFactory implements d_2<PromoCodeProvider> {
  private final AppModule module;

  private final j_2<PromoCodeRepository> promoCodeRepositoryProvider;

  private DataModuleProvidePromoCodeStorageFactory(
      AppModule module, j_2<PromoCodeRepository> promoCodeRepositoryProvider) {
    this.module = module;
    this.promoCodeRepositoryProvider = promoCodeRepositoryProvider;
  }

  /**
   * Each get() reads the repository provider and calls the module again; nothing is cached here.
   */
  @Override
  public PromoCodeProvider get() {
    return i_2.f(
        module.providePromoCodeStorage(promoCodeRepositoryProvider.get()));
  }

  public static DataModuleProvidePromoCodeStorageFactory create(
      AppModule module, j_2<PromoCodeRepository> promoCodeRepositoryProvider) {
    return new DataModuleProvidePromoCodeStorageFactory(module, promoCodeRepositoryProvider);
  }

  /** Proxies {@link AppModule#providePromoCodeStorage(PromoCodeRepository)}. */
  public static PromoCodeProvider provideInstance(AppModule instance,
      PromoCodeRepository promoCodeRepository) {
    return i_2.f(instance.providePromoCodeStorage(promoCodeRepository));
  }
}
