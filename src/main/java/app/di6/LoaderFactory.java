/*
 * Turns an ActiveSaleFinder, a GetTrialCancelledOfferUseCase and a GetDaysSinceProfileUseCase into
 * a GetEvbeLiaUseCase by calling SaleUseCaseModule.provideEvbeLia. create stores the three
 * providers, get reads them, and provide makes the module call with a null check.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.offer.GetEvbeLiaUseCase;
import app.offer.GetTrialCancelledOfferUseCase;
import app.profile.interactor.GetDaysSinceProfileUseCase;
import sales.ActiveSaleFinder;

/**
 * Produces GetEvbeLiaUseCase, an input to BridgeFactory and CacheFactory. Its
 * ActiveSaleFinder input is HandlerFactory's type. GetDaysSinceProfileUseCase is shared with
 * NotifierFactory.
 */
public final class LoaderFactory implements Factory<GetEvbeLiaUseCase> {
  private final SaleUseCaseModule component;

  private final Provider<ActiveSaleFinder> activeSaleFinderProvider;

  private final Provider<GetTrialCancelledOfferUseCase> getTrialCancelledOfferUseCaseProvider;

  private final Provider<GetDaysSinceProfileUseCase> getDaysSinceProfileUseCaseProvider;

  private LoaderFactory(SaleUseCaseModule component, Provider<ActiveSaleFinder> activeSaleFinderProvider,
      Provider<GetTrialCancelledOfferUseCase> getTrialCancelledOfferUseCaseProvider,
      Provider<GetDaysSinceProfileUseCase> getDaysSinceProfileUseCaseProvider) {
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

  /**
   * Stores the module and providers. No provider is called until get.
   */
  public static LoaderFactory create(SaleUseCaseModule component,
      Provider<ActiveSaleFinder> activeSaleFinderProvider,
      Provider<GetTrialCancelledOfferUseCase> getTrialCancelledOfferUseCaseProvider,
      Provider<GetDaysSinceProfileUseCase> getDaysSinceProfileUseCaseProvider) {
    return new LoaderFactory(component, activeSaleFinderProvider, getTrialCancelledOfferUseCaseProvider, getDaysSinceProfileUseCaseProvider);
  }

  /**
   * Static, so callers that already hold the three objects can skip the providers.
   */
  public static GetEvbeLiaUseCase provide(SaleUseCaseModule component,
      ActiveSaleFinder activeSaleFinder, GetTrialCancelledOfferUseCase getTrialCancelledOfferUseCase,
      GetDaysSinceProfileUseCase getDaysSinceProfileUseCase) {
    // Throws a NullPointerException if provideEvbeLia returns null, so get never yields null.
    return Preconditions.checkNotNullFromProvides(component.provideEvbeLia(activeSaleFinder, getTrialCancelledOfferUseCase, getDaysSinceProfileUseCase));
  }
}
