package app.di6;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.offer.GetEvbeLiaUseCase;
import app.offer.GetTrialCancelledOfferUseCase;
import app.profile.interactor.GetDaysSinceProfileUseCase;
import sales.ActiveSaleFinder;

/**
 * Produces GetEvbeLiaUseCase, an input to BridgeFactory and CacheFactory. Its
 * ActiveSaleFinder input is HandlerFactory's type. GetDaysSinceProfileUseCase is shared with
 * NotifierFactory.
 */
public final class LoaderFactory implements d_2<GetEvbeLiaUseCase> {
  private final SaleUseCaseModule component;

  private final j_2<ActiveSaleFinder> activeSaleFinderProvider;

  private final j_2<GetTrialCancelledOfferUseCase> getTrialCancelledOfferUseCaseProvider;

  private final j_2<GetDaysSinceProfileUseCase> getDaysSinceProfileUseCaseProvider;

  private LoaderFactory(SaleUseCaseModule component, j_2<ActiveSaleFinder> activeSaleFinderProvider,
      j_2<GetTrialCancelledOfferUseCase> getTrialCancelledOfferUseCaseProvider,
      j_2<GetDaysSinceProfileUseCase> getDaysSinceProfileUseCaseProvider) {
    this.component = component;
    this.activeSaleFinderProvider = activeSaleFinderProvider;
    this.getTrialCancelledOfferUseCaseProvider = getTrialCancelledOfferUseCaseProvider;
    this.getDaysSinceProfileUseCaseProvider = getDaysSinceProfileUseCaseProvider;
  }

  @Override
  public GetEvbeLiaUseCase get() {
    // Lookups run in order: the sale finder, then the trial-cancelled offer, then days since
    // profile. All three finish before provideEvbeLia runs.
    return provide(component, activeSaleFinderProvider.get(), getTrialCancelledOfferUseCaseProvider.get(), getDaysSinceProfileUseCaseProvider.get());
  }

  public static LoaderFactory create(SaleUseCaseModule component,
      j_2<ActiveSaleFinder> activeSaleFinderProvider,
      j_2<GetTrialCancelledOfferUseCase> getTrialCancelledOfferUseCaseProvider,
      j_2<GetDaysSinceProfileUseCase> getDaysSinceProfileUseCaseProvider) {
    return new LoaderFactory(component, activeSaleFinderProvider, getTrialCancelledOfferUseCaseProvider, getDaysSinceProfileUseCaseProvider);
  }

  public static GetEvbeLiaUseCase provide(SaleUseCaseModule component,
      ActiveSaleFinder activeSaleFinder, GetTrialCancelledOfferUseCase getTrialCancelledOfferUseCase,
      GetDaysSinceProfileUseCase getDaysSinceProfileUseCase) {
    return i_2.f(component.provideEvbeLia(activeSaleFinder, getTrialCancelledOfferUseCase, getDaysSinceProfileUseCase));
  }
}
