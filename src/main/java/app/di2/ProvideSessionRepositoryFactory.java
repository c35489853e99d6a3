/*
 * Dagger factory whose get asks localStoreProvider for a PromoCodeRepository on every call and
 * hands it to the module. The static provideSessionRepository makes the same call for callers that
 * already hold a repository.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import promo4.PromoCodeRepository;
import app.billing2.PromoCodeService;

/**
 * Supplies PromoCodeService from AppModule.providePromoCodeService, using the
 * PromoCodeRepository that localStoreProvider yields.
 */
public final class ProvideSessionRepositoryFactory implements Factory<PromoCodeService> {
  private final AppModule module;

  /**
   * ProvideLocalStoreFactory in this package produces PromoCodeRepository, the type this provider
   * yields.
   */
  private final Provider<PromoCodeRepository> localStoreProvider;

  private ProvideSessionRepositoryFactory(AppModule module,
      Provider<PromoCodeRepository> localStoreProvider) {
    this.module = module;
    this.localStoreProvider = localStoreProvider;
  }

  public static ProvideSessionRepositoryFactory create(AppModule module,
      Provider<PromoCodeRepository> localStoreProvider) {
    return new ProvideSessionRepositoryFactory(module, localStoreProvider);
  }

  public static PromoCodeService provideSessionRepository(AppModule instance,
      PromoCodeRepository localStore) {
    // Throws NullPointerException if providePromoCodeService returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePromoCodeService(localStore));
  }

  @Override
  public PromoCodeService get() {
    // The repository is fetched from the provider on each call.
    return provideSessionRepository(module, localStoreProvider.get());
  }
}
