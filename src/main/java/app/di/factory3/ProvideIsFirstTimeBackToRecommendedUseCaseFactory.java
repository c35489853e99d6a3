/*
 * Dagger factory that obtains an IsFirstTimeRecommendedUseCase from
 * NoteTypesOrderModule.provideIsFirstTimeBackToRecommendedUseCase, giving it the KeyValueStore its
 * provider returns. Each get() repeats the lookup and the module call, keeping nothing.
 */
package app.di.factory3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.common.KeyValueStore;
import app.domain.notetypes.IsFirstTimeRecommendedUseCase;

public final class ProvideIsFirstTimeBackToRecommendedUseCaseFactory implements Factory<IsFirstTimeRecommendedUseCase> {
  private final NoteTypesOrderModule module;

  private final Provider<KeyValueStore> dataProvider;

  private ProvideIsFirstTimeBackToRecommendedUseCaseFactory(NoteTypesOrderModule module,
      Provider<KeyValueStore> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IsFirstTimeRecommendedUseCase get() {
    // The store is fetched at get() time, not at creation, so create() resolves nothing.
    return proxyProvideIsFirstTimeBackToRecommendedUseCase(module, dataProvider.get());
  }

  public static ProvideIsFirstTimeBackToRecommendedUseCaseFactory create(NoteTypesOrderModule module,
      Provider<KeyValueStore> dataProvider) {
    return new ProvideIsFirstTimeBackToRecommendedUseCaseFactory(module, dataProvider);
  }

  public static IsFirstTimeRecommendedUseCase proxyProvideIsFirstTimeBackToRecommendedUseCase(
      NoteTypesOrderModule instance, KeyValueStore data) {
    // checkNotNullFromProvides rejects a null module result with NullPointerException and passes
    // any other value through.
    return Preconditions.checkNotNullFromProvides(instance.provideIsFirstTimeBackToRecommendedUseCase(data));
  }
}
