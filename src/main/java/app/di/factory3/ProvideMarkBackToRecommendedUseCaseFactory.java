package app.di.factory3;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.common.KeyValueStore;
import app.domain.notetypes.MarkFirstTimeRecommendedSeenUseCase;

/**
 * The name speaks of marking back to recommended; the product type is
 * MarkFirstTimeRecommendedSeenUseCase, built from the store alone.
 */
public final class ProvideMarkBackToRecommendedUseCaseFactory implements d_2<MarkFirstTimeRecommendedSeenUseCase> {
  private final NoteTypesOrderModule module;

  private final j_2<KeyValueStore> dataProvider;

  private ProvideMarkBackToRecommendedUseCaseFactory(NoteTypesOrderModule module,
      j_2<KeyValueStore> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public MarkFirstTimeRecommendedSeenUseCase get() {
    // The provider is resolved on each get(), with no caching here.
    return proxyProvideMarkBackToRecommendedUseCase(module, dataProvider.get());
  }

  public static ProvideMarkBackToRecommendedUseCaseFactory create(NoteTypesOrderModule module,
      j_2<KeyValueStore> dataProvider) {
    return new ProvideMarkBackToRecommendedUseCaseFactory(module, dataProvider);
  }

  public static MarkFirstTimeRecommendedSeenUseCase proxyProvideMarkBackToRecommendedUseCase(
      NoteTypesOrderModule instance, KeyValueStore data) {
    return i_2.f(instance.provideMarkBackToRecommendedUseCase(data));
  }
}
