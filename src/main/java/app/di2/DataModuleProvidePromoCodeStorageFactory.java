/*
 * Dagger factory that keeps the AppModule and a PromoCodeRepository provider. Each get resolves
 * the repository afresh and returns what providePromoCodeStorage builds from it. provideInstance
 * performs that call with a repository the caller already has.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.billing2.PromoCodeProvider;
import promo4.PromoCodeRepository;

/**
 * Supplies PromoCodeProvider through AppModule.providePromoCodeStorage, given a
 * PromoCodeRepository.
 */
public final class DataModuleProvidePromoCodeStorageFactory implements Factory<PromoCodeProvider> {
  private final AppModule module;

  private final Provider<PromoCodeRepository> promoCodeRepositoryProvider;

  private DataModuleProvidePromoCodeStorageFactory(
      AppModule module, Provider<PromoCodeRepository> promoCodeRepositoryProvider) {
    this.module = module;
    this.promoCodeRepositoryProvider = promoCodeRepositoryProvider;
  }

  /**
   * There is no caching, so every call re-runs the module method. A null PromoCodeProvider makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  @Override
  public PromoCodeProvider get() {
    return Preconditions.checkNotNullFromProvides(
        module.providePromoCodeStorage(promoCodeRepositoryProvider.get()));
  }

  public static DataModuleProvidePromoCodeStorageFactory create(
      AppModule module, Provider<PromoCodeRepository> promoCodeRepositoryProvider) {
    return new DataModuleProvidePromoCodeStorageFactory(module, promoCodeRepositoryProvider);
  }

  /** Proxies {@link AppModule#providePromoCodeStorage(PromoCodeRepository)}. */
  public static PromoCodeProvider provideInstance(AppModule instance,
      PromoCodeRepository promoCodeRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providePromoCodeStorage(promoCodeRepository));
  }
}
