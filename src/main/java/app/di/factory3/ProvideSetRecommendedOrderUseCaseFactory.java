package app.di.factory3;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.common.KeyValueStore;
import app.domain.notetypes.SetNoteTypesRecommendedOnUseCase;

/**
 * Produces SetNoteTypesRecommendedOnUseCase through the module method
 * provideSetRecommendedOrderUseCase; only the KeyValueStore is injected.
 */
public final class ProvideSetRecommendedOrderUseCaseFactory implements d_2<SetNoteTypesRecommendedOnUseCase> {
  private final NoteTypesOrderModule module;

  private final j_2<KeyValueStore> dataProvider;

  private ProvideSetRecommendedOrderUseCaseFactory(NoteTypesOrderModule module,
      j_2<KeyValueStore> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public SetNoteTypesRecommendedOnUseCase get() {
    // The store is requested from its provider and the module is called again on every get().
    return proxyProvideSetRecommendedOrderUseCase(module, dataProvider.get());
  }

  public static ProvideSetRecommendedOrderUseCaseFactory create(NoteTypesOrderModule module,
      j_2<KeyValueStore> dataProvider) {
    return new ProvideSetRecommendedOrderUseCaseFactory(module, dataProvider);
  }

  public static SetNoteTypesRecommendedOnUseCase proxyProvideSetRecommendedOrderUseCase(
      NoteTypesOrderModule instance, KeyValueStore data) {
    return i_2.f(instance.provideSetRecommendedOrderUseCase(data));
  }
}
