/*
 * Dagger factory for GetOrderedNoteTypesUseCase, which
 * NoteTypesOrderModule.provideGetOrderedNoteTypesUseCase assembles from a KeyValueStore and a
 * GetRecommendedOrderNoteTypesUseCase. On each get() both providers are queried in that order and
 * the module is called again; nothing is cached here.
 */
package app.di.factory3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.common.KeyValueStore;
import app.domain.notetypes.GetOrderedNoteTypesUseCase;
import app.domain.notetypes.GetRecommendedOrderNoteTypesUseCase;

public final class ProvideGetOrderedNoteTypesUseCaseFactory implements Factory<GetOrderedNoteTypesUseCase> {
  private final NoteTypesOrderModule module;

  private final Provider<KeyValueStore> dataProvider;

  /**
   * Supplies the GetRecommendedOrderNoteTypesUseCase, which the module receives as its second
   * argument.
   */
  private final Provider<GetRecommendedOrderNoteTypesUseCase> gatewayProvider;

  private ProvideGetOrderedNoteTypesUseCaseFactory(NoteTypesOrderModule module, Provider<KeyValueStore> dataProvider,
      Provider<GetRecommendedOrderNoteTypesUseCase> gatewayProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public GetOrderedNoteTypesUseCase get() {
    return proxyProvideGetOrderedNoteTypesUseCase(module, dataProvider.get(), gatewayProvider.get());
  }

  public static ProvideGetOrderedNoteTypesUseCaseFactory create(NoteTypesOrderModule module,
      Provider<KeyValueStore> dataProvider,
      Provider<GetRecommendedOrderNoteTypesUseCase> gatewayProvider) {
    return new ProvideGetOrderedNoteTypesUseCaseFactory(module, dataProvider, gatewayProvider);
  }

  public static GetOrderedNoteTypesUseCase proxyProvideGetOrderedNoteTypesUseCase(
      NoteTypesOrderModule instance, KeyValueStore data, GetRecommendedOrderNoteTypesUseCase gateway) {
    // Throws NullPointerException when the module returns null, so get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetOrderedNoteTypesUseCase(data, gateway));
  }
}
