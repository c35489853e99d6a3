/*
 * Builds an ActiveSaleUseCase by handing six dependencies to SaleUseCaseModule.provideCurrentSale.
 * create stores the module and one provider per dependency. get pulls a value from each provider
 * and passes them to the static provide, which makes the module call and rejects a null result. No
 * lookup happens until get runs, and nothing is kept between calls. Four inputs are the types that
 * LoaderFactory, ListenerFactory, DecoderFactory and ReportFactory produce, and PolicyFactory
 * takes this factory's result type.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import anniversary.GetAnniversarySaleUseCase;
import brinenor.BrineNorOfferProvider;
import sale.ActiveSaleUseCase;
import sales.ActiveSaleFinder;
import session3.IsRenewSaleShownUseCase;
import zennonix.TrialCancelledSaleUseCase;
import app.offer.GetEvbeLiaUseCase;

/**
 * All fields are final and set once in the private constructor, so a single instance can serve any
 * number of get calls.
 */
public final class BridgeFactory implements Factory<ActiveSaleUseCase> {
  private final SaleUseCaseModule component;

  private final Provider<GetEvbeLiaUseCase> getEvbeLiaUseCaseProvider;

  private final Provider<IsRenewSaleShownUseCase> isRenewSaleShownUseCaseProvider;

  private final Provider<ActiveSaleFinder> activeSaleFinderProvider;

  private final Provider<BrineNorOfferProvider> brineNorOfferProviderProvider;

  private final Provider<GetAnniversarySaleUseCase> getAnniversarySaleUseCaseProvider;

  private final Provider<TrialCancelledSaleUseCase> trialCancelledSaleUseCaseProvider;

  private BridgeFactory(SaleUseCaseModule component,
      Provider<GetEvbeLiaUseCase> getEvbeLiaUseCaseProvider,
      Provider<IsRenewSaleShownUseCase> isRenewSaleShownUseCaseProvider, Provider<ActiveSaleFinder> activeSaleFinderProvider,
      Provider<BrineNorOfferProvider> brineNorOfferProviderProvider,
      Provider<GetAnniversarySaleUseCase> getAnniversarySaleUseCaseProvider,
      Provider<TrialCancelledSaleUseCase> trialCancelledSaleUseCaseProvider) {
    this.component = component;
    this.getEvbeLiaUseCaseProvider = getEvbeLiaUseCaseProvider;
    this.isRenewSaleShownUseCaseProvider = isRenewSaleShownUseCaseProvider;
    this.activeSaleFinderProvider = activeSaleFinderProvider;
    this.brineNorOfferProviderProvider = brineNorOfferProviderProvider;
    this.getAnniversarySaleUseCaseProvider = getAnniversarySaleUseCaseProvider;
    this.trialCancelledSaleUseCaseProvider = trialCancelledSaleUseCaseProvider;
  }

  @Override
  public ActiveSaleUseCase get() {
    // Providers are read left to right in the order of provideCurrentSale's parameters. If any
    // provider throws, the later ones are not read and the module is never called.
    return provide(component, getEvbeLiaUseCaseProvider.get(), isRenewSaleShownUseCaseProvider.get(), activeSaleFinderProvider.get(), brineNorOfferProviderProvider.get(), getAnniversarySaleUseCaseProvider.get(), trialCancelledSaleUseCaseProvider.get());
  }

  /**
   * The only way to build an instance, since the constructor is private. It only stores the
   * arguments and calls no provider.
   */
  public static BridgeFactory create(SaleUseCaseModule component,
      Provider<GetEvbeLiaUseCase> getEvbeLiaUseCaseProvider,
      Provider<IsRenewSaleShownUseCase> isRenewSaleShownUseCaseProvider, Provider<ActiveSaleFinder> activeSaleFinderProvider,
      Provider<BrineNorOfferProvider> brineNorOfferProviderProvider,
      Provider<GetAnniversarySaleUseCase> getAnniversarySaleUseCaseProvider,
      Provider<TrialCancelledSaleUseCase> trialCancelledSaleUseCaseProvider) {
    return new BridgeFactory(component, getEvbeLiaUseCaseProvider, isRenewSaleShownUseCaseProvider, activeSaleFinderProvider, brineNorOfferProviderProvider, getAnniversarySaleUseCaseProvider, trialCancelledSaleUseCaseProvider);
  }

  /**
   * Static, so a caller that already holds the six objects can reach the module without any
   * providers.
   */
  public static ActiveSaleUseCase provide(SaleUseCaseModule component,
      GetEvbeLiaUseCase getEvbeLiaUseCase, IsRenewSaleShownUseCase isRenewSaleShownUseCase,
      ActiveSaleFinder activeSaleFinder, BrineNorOfferProvider brineNorOfferProvider,
      GetAnniversarySaleUseCase getAnniversarySaleUseCase, TrialCancelledSaleUseCase trialCancelledSaleUseCase) {
    // checkNotNullFromProvides returns the module's result unchanged, or throws a
    // NullPointerException if provideCurrentSale returned null, so get never yields null.
    return Preconditions.checkNotNullFromProvides(component.provideCurrentSale(getEvbeLiaUseCase, isRenewSaleShownUseCase, activeSaleFinder, brineNorOfferProvider, getAnniversarySaleUseCase, trialCancelledSaleUseCase));
  }
}
