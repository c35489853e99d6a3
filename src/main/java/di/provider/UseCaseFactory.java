/*
 * Supplies a RemoteStoryCacheService built by PartnerApiService.provideRemoteStoryCacheService
 * from a PromoCodeService and a PromoCodeRepository. Each get() reads the two providers in that
 * order and hands them with the module to provideUseCase, which null-checks the result.
 * ViewStateFactory takes this type as its thirteenth input.
 */
package di.provider;

import story.RemoteStoryCacheService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import promo.PromoCodeRepository;
import promo.PromoCodeService;

public final class UseCaseFactory implements Factory<RemoteStoryCacheService> {
  private final PartnerApiService module;

  private final Provider<PromoCodeService> firstSupplier;

  private final Provider<PromoCodeRepository> secondSupplier;

  private UseCaseFactory(PartnerApiService module, Provider<PromoCodeService> firstProvider,
      Provider<PromoCodeRepository> secondProvider) {
    this.module = module;
    this.firstSupplier = firstProvider;
    this.secondSupplier = secondProvider;
  }

  public static UseCaseFactory create(PartnerApiService module,
      Provider<PromoCodeService> firstProvider, Provider<PromoCodeRepository> secondProvider) {
    return new UseCaseFactory(module, firstProvider, secondProvider);
  }

  /**
   * Static form for callers that already have the values; a null module result throws
   * NullPointerException.
   */
  public static RemoteStoryCacheService provideUseCase(PartnerApiService module,
      PromoCodeService first, PromoCodeRepository second) {
    return Preconditions.checkNotNullFromProvides(module.provideRemoteStoryCacheService(first, second));
  }

  @Override
  public RemoteStoryCacheService get() {
    return provideUseCase(module, firstSupplier.get(), secondSupplier.get());
  }
}
