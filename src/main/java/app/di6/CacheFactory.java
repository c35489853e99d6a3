/*
 * Builds a GetPersonalOfferUseCase from the module's provideOffer method, fed by four providers.
 * create keeps the providers. get resolves each one on every call and passes the results to the
 * static provide, which makes the module call and refuses a null result.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.offer.GetEvbeLiaUseCase;
import app.offer.GetPersonalOfferUseCase;
import app.offer.GetTrialCancelledOfferUseCase;
import app.profile.interactor.GetUserUseCase;
import brinenor.BrineNorOfferProvider;

/**
 * Produces GetPersonalOfferUseCase. GetEvbeLiaUseCase is the type LoaderFactory produces, and
 * BrineNorOfferProvider is the type ListenerFactory produces. GetTrialCancelledOfferUseCase is
 * also an input of LoaderFactory.
 */
public final class CacheFactory implements Factory<GetPersonalOfferUseCase> {
  private final SaleUseCaseModule component;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<GetEvbeLiaUseCase> getEvbeLiaUseCaseProvider;

  private final Provider<BrineNorOfferProvider> brineNorOfferProviderProvider;

  private final Provider<GetTrialCancelledOfferUseCase> getTrialCancelledOfferUseCaseProvider;

  private CacheFactory(SaleUseCaseModule component, Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetEvbeLiaUseCase> getEvbeLiaUseCaseProvider,
      Provider<BrineNorOfferProvider> brineNorOfferProviderProvider,
      Provider<GetTrialCancelledOfferUseCase> getTrialCancelledOfferUseCaseProvider) {
    this.component = component;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.getEvbeLiaUseCaseProvider = getEvbeLiaUseCaseProvider;
    this.brineNorOfferProviderProvider = brineNorOfferProviderProvider;
    this.getTrialCancelledOfferUseCaseProvider = getTrialCancelledOfferUseCaseProvider;
  }

  @Override
  public GetPersonalOfferUseCase get() {
    // Lookups follow provideOffer's parameter order: user, EvbeLia, BrineNor offer provider, then
    // trial-cancelled offer. An exception from an earlier provider stops the later ones.
    return provide(component, getUserUseCaseProvider.get(), getEvbeLiaUseCaseProvider.get(), brineNorOfferProviderProvider.get(), getTrialCancelledOfferUseCaseProvider.get());
  }

  /**
   * Stores the module and providers without calling them. The constructor is private, so this is
   * how instances are made.
   */
  public static CacheFactory create(SaleUseCaseModule component,
      Provider<GetUserUseCase> getUserUseCaseProvider, Provider<GetEvbeLiaUseCase> getEvbeLiaUseCaseProvider,
      Provider<BrineNorOfferProvider> brineNorOfferProviderProvider,
      Provider<GetTrialCancelledOfferUseCase> getTrialCancelledOfferUseCaseProvider) {
    return new CacheFactory(component, getUserUseCaseProvider, getEvbeLiaUseCaseProvider, brineNorOfferProviderProvider, getTrialCancelledOfferUseCaseProvider);
  }

  /**
   * Static, so callers with ready-made inputs can skip the providers entirely.
   */
  public static GetPersonalOfferUseCase provide(SaleUseCaseModule component,
      GetUserUseCase getUserUseCase, GetEvbeLiaUseCase getEvbeLiaUseCase,
      BrineNorOfferProvider brineNorOfferProvider, GetTrialCancelledOfferUseCase getTrialCancelledOfferUseCase) {
    // Throws a NullPointerException if provideOffer returns null, rather than passing null on.
    return Preconditions.checkNotNullFromProvides(component.provideOffer(getUserUseCase, getEvbeLiaUseCase, brineNorOfferProvider, getTrialCancelledOfferUseCase));
  }
}
