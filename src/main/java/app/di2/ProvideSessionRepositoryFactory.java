package app.di2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import promo4.PromoCodeRepository;
import app.billing2.PromoCodeService;

/**
 * Supplies PromoCodeService from AppModule.providePromoCodeService, using the
 * PromoCodeRepository that localStoreProvider yields.
 */
public final class ProvideSessionRepositoryFactory implements d_2<PromoCodeService> {
  private final AppModule module;

  private final j_2<PromoCodeRepository> localStoreProvider;

  private ProvideSessionRepositoryFactory(AppModule module,
      j_2<PromoCodeRepository> localStoreProvider) {
    this.module = module;
    this.localStoreProvider = localStoreProvider;
  }

  public static ProvideSessionRepositoryFactory create(AppModule module,
      j_2<PromoCodeRepository> localStoreProvider) {
    return new ProvideSessionRepositoryFactory(module, localStoreProvider);
  }

  public static PromoCodeService provideSessionRepository(AppModule instance,
      PromoCodeRepository localStore) {
    return i_2.f(instance.providePromoCodeService(localStore));
  }

  @Override
  public PromoCodeService get() {
    // The repository is requested on every get(). The factory stores only the module and the
    // provider.
    return provideSessionRepository(module, localStoreProvider.get());
  }
}
