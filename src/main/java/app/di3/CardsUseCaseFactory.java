/*
 * Produces a CardsUseCase by passing an app.billing2 BillingRepository, a GetUserUseCase, a
 * PromoCodeService and a CardsMapper to AppModule.provideSyncBillingActivePurchasesUseCase.
 * Nothing is resolved until get(), which pulls the four providers in order and forwards the values
 * to the static provideInstance. SyncBillingItemsUseCaseFactory consumes this CardsUseCase type
 * and also takes the same BillingRepository and CardsMapper types directly.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.billing2.BillingRepository;
import app.billing2.PromoCodeService;
import app.cards.CardsMapper;
import app.cards.CardsUseCase;
import app.profile.interactor.GetUserUseCase;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CardsUseCaseFactory implements Factory<CardsUseCase> {
  private final AppModule module;

  /**
   * This is the app.billing2 repository, not the app.billing3 one that ActivityNavigatorFactory
   * supplies.
   */
  private final Provider<BillingRepository> firstProvider;

  private final Provider<GetUserUseCase> secondProvider;

  private final Provider<PromoCodeService> thirdProvider;

  private final Provider<CardsMapper> fourthProvider;

  private CardsUseCaseFactory(AppModule module, Provider<BillingRepository> firstProvider,
      Provider<GetUserUseCase> secondProvider, Provider<PromoCodeService> thirdProvider,
      Provider<CardsMapper> fourthProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static CardsUseCaseFactory create(AppModule module, Provider<BillingRepository> firstProvider,
      Provider<GetUserUseCase> secondProvider, Provider<PromoCodeService> thirdProvider,
      Provider<CardsMapper> fourthProvider) {
    return new CardsUseCaseFactory(module, firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  public static CardsUseCase provideInstance(AppModule module,
      BillingRepository billingRepository, GetUserUseCase getUserUseCase,
      PromoCodeService promoCodeService, CardsMapper cardsMapper) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideSyncBillingActivePurchasesUseCase(billingRepository, getUserUseCase, promoCodeService, cardsMapper));
  }

  @Override
  public CardsUseCase get() {
    // Arguments are evaluated left to right, so the repository provider is asked first and the
    // mapper provider last, on every call.
    return provideInstance(module, firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }
}
