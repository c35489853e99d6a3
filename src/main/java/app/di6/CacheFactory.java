package app.di6;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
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
public final class CacheFactory implements d_2<GetPersonalOfferUseCase> {
  private final SaleUseCaseModule component;

  private final j_2<GetUserUseCase> getUserUseCaseProvider;

  private final j_2<GetEvbeLiaUseCase> getEvbeLiaUseCaseProvider;

  private final j_2<BrineNorOfferProvider> brineNorOfferProviderProvider;

  private final j_2<GetTrialCancelledOfferUseCase> getTrialCancelledOfferUseCaseProvider;

  private CacheFactory(SaleUseCaseModule component, j_2<GetUserUseCase> getUserUseCaseProvider,
      j_2<GetEvbeLiaUseCase> getEvbeLiaUseCaseProvider,
      j_2<BrineNorOfferProvider> brineNorOfferProviderProvider,
      j_2<GetTrialCancelledOfferUseCase> getTrialCancelledOfferUseCaseProvider) {
    this.component = component;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.getEvbeLiaUseCaseProvider = getEvbeLiaUseCaseProvider;
    this.brineNorOfferProviderProvider = brineNorOfferProviderProvider;
    this.getTrialCancelledOfferUseCaseProvider = getTrialCancelledOfferUseCaseProvider;
  }

  @Override
  public GetPersonalOfferUseCase get() {
    // All four lookups run before provideOffer, on every call. A throw from any dependency's own
    // construction surfaces here before the module is reached.
    return provide(component, getUserUseCaseProvider.get(), getEvbeLiaUseCaseProvider.get(), brineNorOfferProviderProvider.get(), getTrialCancelledOfferUseCaseProvider.get());
  }

  public static CacheFactory create(SaleUseCaseModule component,
      j_2<GetUserUseCase> getUserUseCaseProvider, j_2<GetEvbeLiaUseCase> getEvbeLiaUseCaseProvider,
      j_2<BrineNorOfferProvider> brineNorOfferProviderProvider,
      j_2<GetTrialCancelledOfferUseCase> getTrialCancelledOfferUseCaseProvider) {
    return new CacheFactory(component, getUserUseCaseProvider, getEvbeLiaUseCaseProvider, brineNorOfferProviderProvider, getTrialCancelledOfferUseCaseProvider);
  }

  public static GetPersonalOfferUseCase provide(SaleUseCaseModule component,
      GetUserUseCase getUserUseCase, GetEvbeLiaUseCase getEvbeLiaUseCase,
      BrineNorOfferProvider brineNorOfferProvider, GetTrialCancelledOfferUseCase getTrialCancelledOfferUseCase) {
    return i_2.f(component.provideOffer(getUserUseCase, getEvbeLiaUseCase, brineNorOfferProvider, getTrialCancelledOfferUseCase));
  }
}
