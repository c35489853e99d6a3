package app.di.factory3;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.common.KeyValueStore;
import app.domain.notetypes.GetOrderedNoteTypesUseCase;
import app.domain.notetypes.GetRecommendedOrderNoteTypesUseCase;

/**
 * Yields the ordered-types use case from a KeyValueStore and the recommended-order use case;
 * several other factories in this package take this product as an input.
 */
public final class ProvideGetOrderedNoteTypesUseCaseFactory implements d_2<GetOrderedNoteTypesUseCase> {
  private final NoteTypesOrderModule module;

  private final j_2<KeyValueStore> dataProvider;

  private final j_2<GetRecommendedOrderNoteTypesUseCase> gatewayProvider;

  private ProvideGetOrderedNoteTypesUseCaseFactory(NoteTypesOrderModule module, j_2<KeyValueStore> dataProvider,
      j_2<GetRecommendedOrderNoteTypesUseCase> gatewayProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public GetOrderedNoteTypesUseCase get() {
    // The store is resolved before the gateway, following Java's left-to-right argument
    // evaluation.
    return proxyProvideGetOrderedNoteTypesUseCase(module, dataProvider.get(), gatewayProvider.get());
  }

  public static ProvideGetOrderedNoteTypesUseCaseFactory create(NoteTypesOrderModule module,
      j_2<KeyValueStore> dataProvider,
      j_2<GetRecommendedOrderNoteTypesUseCase> gatewayProvider) {
    return new ProvideGetOrderedNoteTypesUseCaseFactory(module, dataProvider, gatewayProvider);
  }

  public static GetOrderedNoteTypesUseCase proxyProvideGetOrderedNoteTypesUseCase(
      NoteTypesOrderModule instance, KeyValueStore data, GetRecommendedOrderNoteTypesUseCase gateway) {
    return i_2.f(instance.provideGetOrderedNoteTypesUseCase(data, gateway));
  }
}
