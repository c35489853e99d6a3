package app.di.factory3;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.common.KeyValueStore;
import app.domain.notetypes.GetOrderedNoteTypesUseCase;
import app.domain.notetypes.GetRecommendedOrderNoteTypesUseCase;
import app.domain.notetypes.IsNoteTypesRecommendedUseCase;

/**
 * Builds IsNoteTypesRecommendedUseCase from three inputs: the store, the ordered-types use case
 * and the recommended-order use case.
 */
public final class ProvideIsRecommendedOrderUseCaseFactory implements d_2<IsNoteTypesRecommendedUseCase> {
  private final NoteTypesOrderModule module;

  private final j_2<KeyValueStore> dataProvider;

  private final j_2<GetOrderedNoteTypesUseCase> firstProvider;

  private final j_2<GetRecommendedOrderNoteTypesUseCase> secondProvider;

  private ProvideIsRecommendedOrderUseCaseFactory(NoteTypesOrderModule module, j_2<KeyValueStore> dataProvider,
      j_2<GetOrderedNoteTypesUseCase> firstProvider,
      j_2<GetRecommendedOrderNoteTypesUseCase> secondProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public IsNoteTypesRecommendedUseCase get() {
    // Arguments are resolved left to right: store, then first, then second. The module method
    // takes them in that same order, so any reordering here must be mirrored there.
    return proxyProvideIsRecommendedOrderUseCase(module, dataProvider.get(), firstProvider.get(), secondProvider.get());
  }

  public static ProvideIsRecommendedOrderUseCaseFactory create(NoteTypesOrderModule module,
      j_2<KeyValueStore> dataProvider, j_2<GetOrderedNoteTypesUseCase> firstProvider,
      j_2<GetRecommendedOrderNoteTypesUseCase> secondProvider) {
    return new ProvideIsRecommendedOrderUseCaseFactory(module, dataProvider, firstProvider, secondProvider);
  }

  public static IsNoteTypesRecommendedUseCase proxyProvideIsRecommendedOrderUseCase(
      NoteTypesOrderModule instance, KeyValueStore data, GetOrderedNoteTypesUseCase first,
      GetRecommendedOrderNoteTypesUseCase second) {
    return i_2.f(instance.provideIsRecommendedOrderUseCase(data, first, second));
  }
}
