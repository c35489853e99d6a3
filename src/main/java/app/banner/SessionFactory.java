/*
 * Supplies a BannerViewModelFactory to Dagger by taking one value from each of five providers and
 * passing them, in a fixed order, to the BannerViewModelFactory constructor. create only stores
 * the providers, and nothing is resolved until get is called. Nothing is cached here, so each get
 * call resolves all five providers again and builds a new BannerViewModelFactory.
 */
package app.banner;

import cycle.usecase.CycleTypeUseCase;
import session.usecase.SessionFetchAction;
import banner.interactor.SaveBannerVisibilityUseCase;
import banner.interactor.GetActualBannerUseCase;
import banner.interactor.SubscribeToSlotInvalidateUseCase;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class SessionFactory implements Factory<BannerViewModelFactory> {
  private final Provider<SessionFetchAction> primaryProvider;

  private final Provider<CycleTypeUseCase> secondaryProvider;

  private final Provider<GetActualBannerUseCase> tertiaryProvider;

  private final Provider<SaveBannerVisibilityUseCase> quaternaryProvider;

  private final Provider<SubscribeToSlotInvalidateUseCase> quinaryProvider;

  private SessionFactory(Provider<SessionFetchAction> primaryProvider,
      Provider<CycleTypeUseCase> secondaryProvider, Provider<GetActualBannerUseCase> tertiaryProvider,
      Provider<SaveBannerVisibilityUseCase> quaternaryProvider,
      Provider<SubscribeToSlotInvalidateUseCase> quinaryProvider) {
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
    this.tertiaryProvider = tertiaryProvider;
    this.quaternaryProvider = quaternaryProvider;
    this.quinaryProvider = quinaryProvider;
  }

  public static SessionFactory create(Provider<SessionFetchAction> primaryProvider,
      Provider<CycleTypeUseCase> secondaryProvider, Provider<GetActualBannerUseCase> tertiaryProvider,
      Provider<SaveBannerVisibilityUseCase> quaternaryProvider,
      Provider<SubscribeToSlotInvalidateUseCase> quinaryProvider) {
    // Providers are stored as given; a null provider fails only later, when get dereferences it.
    return new SessionFactory(primaryProvider, secondaryProvider, tertiaryProvider, quaternaryProvider, quinaryProvider);
  }

  public static BannerViewModelFactory provideInstance(SessionFetchAction getSession, CycleTypeUseCase store,
      GetActualBannerUseCase getActualBannerUseCase, SaveBannerVisibilityUseCase invalidator,
      SubscribeToSlotInvalidateUseCase slotInvalidateFlowUseCase) {
    // Arguments reach the constructor by position, so their order must match its parameter list;
    // match them by type, not by the parameter names used here.
    return new BannerViewModelFactory(getSession, store, getActualBannerUseCase, invalidator, slotInvalidateFlowUseCase);
  }

  @Override
  public BannerViewModelFactory get() {
    // Providers are resolved left to right, so if one throws, the providers after it are not
    // called and no factory is built.
    return provideInstance(primaryProvider.get(), secondaryProvider.get(), tertiaryProvider.get(), quaternaryProvider.get(), quinaryProvider.get());
  }
}
