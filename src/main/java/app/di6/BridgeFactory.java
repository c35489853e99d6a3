package app.di6;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import anniversary.GetAnniversarySaleUseCase;
import brinenor.BrineNorOfferProvider;
import sale.ActiveSaleUseCase;
import sales.ActiveSaleFinder;
import session3.IsRenewSaleShownUseCase;
import zennonix.TrialCancelledSaleUseCase;
import app.offer.GetEvbeLiaUseCase;

/**
 * Produces ActiveSaleUseCase, which PolicyFactory depends on. Five of its six inputs are types
 * that LoaderFactory, HandlerFactory, ListenerFactory, DecoderFactory and ReportFactory produce.
 * The sixth is IsRenewSaleShownUseCase.
 */
public final class BridgeFactory implements d_2<ActiveSaleUseCase> {
  private final SaleUseCaseModule component;

  private final j_2<GetEvbeLiaUseCase> getEvbeLiaUseCaseProvider;

  private final j_2<IsRenewSaleShownUseCase> isRenewSaleShownUseCaseProvider;

  private final j_2<ActiveSaleFinder> activeSaleFinderProvider;

  private final j_2<BrineNorOfferProvider> brineNorOfferProviderProvider;

  private final j_2<GetAnniversarySaleUseCase> getAnniversarySaleUseCaseProvider;

  private final j_2<TrialCancelledSaleUseCase> trialCancelledSaleUseCaseProvider;

  private BridgeFactory(SaleUseCaseModule component,
      j_2<GetEvbeLiaUseCase> getEvbeLiaUseCaseProvider,
      j_2<IsRenewSaleShownUseCase> isRenewSaleShownUseCaseProvider, j_2<ActiveSaleFinder> activeSaleFinderProvider,
      j_2<BrineNorOfferProvider> brineNorOfferProviderProvider,
      j_2<GetAnniversarySaleUseCase> getAnniversarySaleUseCaseProvider,
      j_2<TrialCancelledSaleUseCase> trialCancelledSaleUseCaseProvider) {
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
    // Java evaluates these left to right, so the holiday offer resolves first and the
    // trial-cancelled sale last. All six finish before provideCurrentSale runs, and none are kept
    // for the next call.
    return provide(component, getEvbeLiaUseCaseProvider.get(), isRenewSaleShownUseCaseProvider.get(), activeSaleFinderProvider.get(), brineNorOfferProviderProvider.get(), getAnniversarySaleUseCaseProvider.get(), trialCancelledSaleUseCaseProvider.get());
  }

  public static BridgeFactory create(SaleUseCaseModule component,
      j_2<GetEvbeLiaUseCase> getEvbeLiaUseCaseProvider,
      j_2<IsRenewSaleShownUseCase> isRenewSaleShownUseCaseProvider, j_2<ActiveSaleFinder> activeSaleFinderProvider,
      j_2<BrineNorOfferProvider> brineNorOfferProviderProvider,
      j_2<GetAnniversarySaleUseCase> getAnniversarySaleUseCaseProvider,
      j_2<TrialCancelledSaleUseCase> trialCancelledSaleUseCaseProvider) {
    return new BridgeFactory(component, getEvbeLiaUseCaseProvider, isRenewSaleShownUseCaseProvider, activeSaleFinderProvider, brineNorOfferProviderProvider, getAnniversarySaleUseCaseProvider, trialCancelledSaleUseCaseProvider);
  }

  public static ActiveSaleUseCase provide(SaleUseCaseModule component,
      GetEvbeLiaUseCase getEvbeLiaUseCase, IsRenewSaleShownUseCase isRenewSaleShownUseCase,
      ActiveSaleFinder activeSaleFinder, BrineNorOfferProvider brineNorOfferProvider,
      GetAnniversarySaleUseCase getAnniversarySaleUseCase, TrialCancelledSaleUseCase trialCancelledSaleUseCase) {
    // The argument order must match provideCurrentSale. All six types differ, so a reordering is a
    // compile error.
    return i_2.f(component.provideCurrentSale(getEvbeLiaUseCase, isRenewSaleShownUseCase, activeSaleFinder, brineNorOfferProvider, getAnniversarySaleUseCase, trialCancelledSaleUseCase));
  }
}
