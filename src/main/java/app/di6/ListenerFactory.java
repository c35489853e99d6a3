package app.di6;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import brinenor.NextBrineNorUseCase;
import brinenor.BrineNorOfferProvider;

/**
 * Produces BrineNorOfferProvider, an input to BridgeFactory and CacheFactory. Its one
 * dependency is the type ScannerFactory produces.
 */
public final class ListenerFactory implements d_2<BrineNorOfferProvider> {
  private final SaleUseCaseModule component;

  private final j_2<NextBrineNorUseCase> nextBrineNorUseCaseProvider;

  private ListenerFactory(SaleUseCaseModule component,
      j_2<NextBrineNorUseCase> nextBrineNorUseCaseProvider) {
    this.component = component;
    this.nextBrineNorUseCaseProvider = nextBrineNorUseCaseProvider;
  }

  @Override
  public BrineNorOfferProvider get() {
    // NextBrineNorUseCase is resolved again on every call.
    return provide(component, nextBrineNorUseCaseProvider.get());
  }

  public static ListenerFactory create(SaleUseCaseModule component,
      j_2<NextBrineNorUseCase> nextBrineNorUseCaseProvider) {
    return new ListenerFactory(component, nextBrineNorUseCaseProvider);
  }

  public static BrineNorOfferProvider provide(SaleUseCaseModule component,
      NextBrineNorUseCase nextBrineNorUseCase) {
    return i_2.f(component.provideCurrentBrineNor(nextBrineNorUseCase));
  }
}
