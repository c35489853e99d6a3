/*
 * Dagger factory for IsNoteTypesRecommendedUseCase, which
 * NoteTypesOrderModule.provideIsRecommendedOrderUseCase builds from a KeyValueStore, a
 * GetOrderedNoteTypesUseCase and a GetRecommendedOrderNoteTypesUseCase. get() fetches all three
 * from their providers on each call and passes them in that fixed order; no instance is cached.
 */
package app.di.factory3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.common.KeyValueStore;
import app.domain.notetypes.GetOrderedNoteTypesUseCase;
import app.domain.notetypes.GetRecommendedOrderNoteTypesUseCase;
import app.domain.notetypes.IsNoteTypesRecommendedUseCase;

public final class ProvideIsRecommendedOrderUseCaseFactory implements Factory<IsNoteTypesRecommendedUseCase> {
  private final NoteTypesOrderModule module;

  private final Provider<KeyValueStore> dataProvider;

  /**
   * Supplies the GetOrderedNoteTypesUseCase, the module's second argument.
   */
  private final Provider<GetOrderedNoteTypesUseCase> firstProvider;

  /**
   * Supplies the GetRecommendedOrderNoteTypesUseCase, the module's third argument.
   */
  private final Provider<GetRecommendedOrderNoteTypesUseCase> secondProvider;

  private ProvideIsRecommendedOrderUseCaseFactory(NoteTypesOrderModule module, Provider<KeyValueStore> dataProvider,
      Provider<GetOrderedNoteTypesUseCase> firstProvider,
      Provider<GetRecommendedOrderNoteTypesUseCase> secondProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public IsNoteTypesRecommendedUseCase get() {
    // Arguments are evaluated left to right, so the KeyValueStore provider runs first and the
    // module runs only after all three succeed.
    return proxyProvideIsRecommendedOrderUseCase(module, dataProvider.get(), firstProvider.get(), secondProvider.get());
  }

  public static ProvideIsRecommendedOrderUseCaseFactory create(NoteTypesOrderModule module,
      Provider<KeyValueStore> dataProvider, Provider<GetOrderedNoteTypesUseCase> firstProvider,
      Provider<GetRecommendedOrderNoteTypesUseCase> secondProvider) {
    return new ProvideIsRecommendedOrderUseCaseFactory(module, dataProvider, firstProvider, secondProvider);
  }

  public static IsNoteTypesRecommendedUseCase proxyProvideIsRecommendedOrderUseCase(
      NoteTypesOrderModule instance, KeyValueStore data, GetOrderedNoteTypesUseCase first,
      GetRecommendedOrderNoteTypesUseCase second) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideIsRecommendedOrderUseCase(data, first, second));
  }
}
