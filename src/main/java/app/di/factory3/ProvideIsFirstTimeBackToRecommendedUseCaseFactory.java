package app.di.factory3;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.common.KeyValueStore;
import app.domain.notetypes.IsFirstTimeRecommendedUseCase;

/**
 * The class name says BackToRecommended while the product is IsFirstTimeRecommendedUseCase; both
 * refer to the module method provideIsFirstTimeBackToRecommendedUseCase.
 */
public final class ProvideIsFirstTimeBackToRecommendedUseCaseFactory implements d_2<IsFirstTimeRecommendedUseCase> {
  private final NoteTypesOrderModule module;

  private final j_2<KeyValueStore> dataProvider;

  private ProvideIsFirstTimeBackToRecommendedUseCaseFactory(NoteTypesOrderModule module,
      j_2<KeyValueStore> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IsFirstTimeRecommendedUseCase get() {
    // Only the store is needed; it is fetched from its provider per call.
    return proxyProvideIsFirstTimeBackToRecommendedUseCase(module, dataProvider.get());
  }

  public static ProvideIsFirstTimeBackToRecommendedUseCaseFactory create(NoteTypesOrderModule module,
      j_2<KeyValueStore> dataProvider) {
    return new ProvideIsFirstTimeBackToRecommendedUseCaseFactory(module, dataProvider);
  }

  public static IsFirstTimeRecommendedUseCase proxyProvideIsFirstTimeBackToRecommendedUseCase(
      NoteTypesOrderModule instance, KeyValueStore data) {
    return i_2.f(instance.provideIsFirstTimeBackToRecommendedUseCase(data));
  }
}
