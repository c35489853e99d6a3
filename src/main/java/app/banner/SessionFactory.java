package app.banner;

import app.mvi.base.MviStore;
import app.session2.GetSession;
import banner.slot.JalveRenInvalidator;
import banner.interactor.GetActualBannerUseCase;
import banner.slot.SlotInvalidateFlowUseCase;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Supplies a new BannerViewModelFactory on every get(). Nothing is cached here, so any sharing
 * must come from whatever wraps this factory.
 */
public final class SessionFactory implements Factory<BannerViewModelFactory> {
  private final Provider<GetSession> primaryProvider;

  private final Provider<MviStore> secondaryProvider;

  private final Provider<GetActualBannerUseCase> tertiaryProvider;

  private final Provider<JalveRenInvalidator> quaternaryProvider;

  private final Provider<SlotInvalidateFlowUseCase> quinaryProvider;

  /**
   * The five provider types are all distinct, so swapping two arguments fails to compile rather
   * than wiring the wrong dependency.
   */
  private SessionFactory(Provider<GetSession> primaryProvider,
      Provider<MviStore> secondaryProvider, Provider<GetActualBannerUseCase> tertiaryProvider,
      Provider<JalveRenInvalidator> quaternaryProvider,
      Provider<SlotInvalidateFlowUseCase> quinaryProvider) {
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
    this.tertiaryProvider = tertiaryProvider;
    this.quaternaryProvider = quaternaryProvider;
    this.quinaryProvider = quinaryProvider;
  }

  public static SessionFactory create(Provider<GetSession> primaryProvider,
      Provider<MviStore> secondaryProvider, Provider<GetActualBannerUseCase> tertiaryProvider,
      Provider<JalveRenInvalidator> quaternaryProvider,
      Provider<SlotInvalidateFlowUseCase> quinaryProvider) {
    return new SessionFactory(primaryProvider, secondaryProvider, tertiaryProvider, quaternaryProvider, quinaryProvider);
  }

  /**
   * Static, so callers that already hold the instances can build the factory without providers.
   * Argument order must match the BannerViewModelFactory constructor.
   */
  public static BannerViewModelFactory provideInstance(GetSession getSession, MviStore store,
      GetActualBannerUseCase getActualBannerUseCase, JalveRenInvalidator invalidator,
      SlotInvalidateFlowUseCase slotInvalidateFlowUseCase) {
    return new BannerViewModelFactory(getSession, store, getActualBannerUseCase, invalidator, slotInvalidateFlowUseCase);
  }

  @Override
  public BannerViewModelFactory get() {
    // Calls each provider once per get(), left to right.
    return provideInstance(primaryProvider.get(), secondaryProvider.get(), tertiaryProvider.get(), quaternaryProvider.get(), quinaryProvider.get());
  }
}
