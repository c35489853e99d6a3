package di.provider;

import story.RemoteStoryCacheService;

import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

import promo.PromoCodeRepository;
import promo.PromoCodeService;

/**
 * Builds the RemoteStoryCacheService through module from a promo code service and a promo code
 * repository.
 */
public final class UseCaseFactory implements d_2<RemoteStoryCacheService> {
  private final PartnerApiService module;

  private final j_2<PromoCodeService> firstSupplier;

  private final j_2<PromoCodeRepository> secondSupplier;

  private UseCaseFactory(PartnerApiService module, j_2<PromoCodeService> firstProvider,
      j_2<PromoCodeRepository> secondProvider) {
    this.module = module;
    this.firstSupplier = firstProvider;
    this.secondSupplier = secondProvider;
  }

  public static UseCaseFactory create(PartnerApiService module,
      j_2<PromoCodeService> firstProvider, j_2<PromoCodeRepository> secondProvider) {
    return new UseCaseFactory(module, firstProvider, secondProvider);
  }

  public static RemoteStoryCacheService provideUseCase(PartnerApiService module,
      PromoCodeService first, PromoCodeRepository second) {
    return i_2.f(module.provideRemoteStoryCacheService(first, second));
  }

  @Override
  public RemoteStoryCacheService get() {
    // Both suppliers are read on every get(), so the module receives whatever they return at that
    // moment.
    return provideUseCase(module, firstSupplier.get(), secondSupplier.get());
  }
}
