/*
 * Dagger factory that produces a MarkFirstTimeRecommendedSeenUseCase through
 * NoteTypesOrderModule.provideMarkBackToRecommendedUseCase, handing it the KeyValueStore from its
 * provider. Each get() fetches the store and calls the module again, so this class shares nothing
 * between calls.
 */
package app.di.factory3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.common.KeyValueStore;
import app.domain.notetypes.MarkFirstTimeRecommendedSeenUseCase;

public final class ProvideMarkBackToRecommendedUseCaseFactory implements Factory<MarkFirstTimeRecommendedSeenUseCase> {
  private final NoteTypesOrderModule module;

  private final Provider<KeyValueStore> dataProvider;

  private ProvideMarkBackToRecommendedUseCaseFactory(NoteTypesOrderModule module,
      Provider<KeyValueStore> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public MarkFirstTimeRecommendedSeenUseCase get() {
    return proxyProvideMarkBackToRecommendedUseCase(module, dataProvider.get());
  }

  /**
   * Static entry point because the constructor is private; it only stores the module and provider
   * without resolving anything.
   */
  public static ProvideMarkBackToRecommendedUseCaseFactory create(NoteTypesOrderModule module,
      Provider<KeyValueStore> dataProvider) {
    return new ProvideMarkBackToRecommendedUseCaseFactory(module, dataProvider);
  }

  public static MarkFirstTimeRecommendedSeenUseCase proxyProvideMarkBackToRecommendedUseCase(
      NoteTypesOrderModule instance, KeyValueStore data) {
    // Null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMarkBackToRecommendedUseCase(data));
  }
}
