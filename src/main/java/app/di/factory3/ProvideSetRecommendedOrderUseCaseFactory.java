/*
 * Dagger factory for SetNoteTypesRecommendedOnUseCase, which
 * NoteTypesOrderModule.provideSetRecommendedOrderUseCase builds from a KeyValueStore. get() pulls
 * the store from its provider and calls the module on each invocation, caching nothing.
 */
package app.di.factory3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.common.KeyValueStore;
import app.domain.notetypes.SetNoteTypesRecommendedOnUseCase;

public final class ProvideSetRecommendedOrderUseCaseFactory implements Factory<SetNoteTypesRecommendedOnUseCase> {
  private final NoteTypesOrderModule module;

  private final Provider<KeyValueStore> dataProvider;

  private ProvideSetRecommendedOrderUseCaseFactory(NoteTypesOrderModule module,
      Provider<KeyValueStore> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public SetNoteTypesRecommendedOnUseCase get() {
    // The store is obtained here rather than at construction, so each call uses whatever the
    // provider returns at that moment.
    return proxyProvideSetRecommendedOrderUseCase(module, dataProvider.get());
  }

  public static ProvideSetRecommendedOrderUseCaseFactory create(NoteTypesOrderModule module,
      Provider<KeyValueStore> dataProvider) {
    return new ProvideSetRecommendedOrderUseCaseFactory(module, dataProvider);
  }

  public static SetNoteTypesRecommendedOnUseCase proxyProvideSetRecommendedOrderUseCase(
      NoteTypesOrderModule instance, KeyValueStore data) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSetRecommendedOrderUseCase(data));
  }
}
