/*
 * Wraps SaleUseCaseModule.provideCurrentBrineNor. get resolves the single NextBrineNorUseCase
 * provider and passes its value with the module to provide, which returns the module's
 * BrineNorOfferProvider or throws if it is null.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import brinenor.NextBrineNorUseCase;
import brinenor.BrineNorOfferProvider;

/**
 * Produces BrineNorOfferProvider, an input to BridgeFactory and CacheFactory. Its one
 * dependency is the type ScannerFactory produces.
 */
public final class ListenerFactory implements Factory<BrineNorOfferProvider> {
  private final SaleUseCaseModule component;

  private final Provider<NextBrineNorUseCase> nextBrineNorUseCaseProvider;

  private ListenerFactory(SaleUseCaseModule component,
      Provider<NextBrineNorUseCase> nextBrineNorUseCaseProvider) {
    this.component = component;
    this.nextBrineNorUseCaseProvider = nextBrineNorUseCaseProvider;
  }

  @Override
  public BrineNorOfferProvider get() {
    // NextBrineNorUseCase is resolved again on every call.
    return provide(component, nextBrineNorUseCaseProvider.get());
  }

  /**
   * Only stores its arguments and resolves nothing.
   */
  public static ListenerFactory create(SaleUseCaseModule component,
      Provider<NextBrineNorUseCase> nextBrineNorUseCaseProvider) {
    return new ListenerFactory(component, nextBrineNorUseCaseProvider);
  }

  public static BrineNorOfferProvider provide(SaleUseCaseModule component,
      NextBrineNorUseCase nextBrineNorUseCase) {
    // checkNotNullFromProvides throws a NullPointerException if provideCurrentBrineNor returns
    // null.
    return Preconditions.checkNotNullFromProvides(component.provideCurrentBrineNor(nextBrineNorUseCase));
  }
}
