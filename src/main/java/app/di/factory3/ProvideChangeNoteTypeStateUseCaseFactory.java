/*
 * Dagger factory that builds a ToggleOrderedNoteTypeUseCase through
 * NoteTypesOrderModule.provideChangeNoteTypeStateUseCase, feeding it a KeyValueStore and a
 * GetOrderedNoteTypesUseCase taken from providers. get() resolves both providers and calls the
 * module on every invocation, caching nothing; the static proxy method lets callers pass instances
 * directly.
 */
package app.di.factory3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.common.KeyValueStore;
import app.domain.notetypes.GetOrderedNoteTypesUseCase;
import app.domain.notetypes.ToggleOrderedNoteTypeUseCase;

public final class ProvideChangeNoteTypeStateUseCaseFactory implements Factory<ToggleOrderedNoteTypeUseCase> {
  private final NoteTypesOrderModule module;

  private final Provider<KeyValueStore> dataProvider;

  private final Provider<GetOrderedNoteTypesUseCase> repositoryProvider;

  private ProvideChangeNoteTypeStateUseCaseFactory(NoteTypesOrderModule module, Provider<KeyValueStore> dataProvider,
      Provider<GetOrderedNoteTypesUseCase> repositoryProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ToggleOrderedNoteTypeUseCase get() {
    // Both providers are resolved before the module runs, so a failure in either stops
    // construction.
    return proxyProvideChangeNoteTypeStateUseCase(module, dataProvider.get(), repositoryProvider.get());
  }

  public static ProvideChangeNoteTypeStateUseCaseFactory create(NoteTypesOrderModule module,
      Provider<KeyValueStore> dataProvider,
      Provider<GetOrderedNoteTypesUseCase> repositoryProvider) {
    return new ProvideChangeNoteTypeStateUseCaseFactory(module, dataProvider, repositoryProvider);
  }

  public static ToggleOrderedNoteTypeUseCase proxyProvideChangeNoteTypeStateUseCase(
      NoteTypesOrderModule instance, KeyValueStore data, GetOrderedNoteTypesUseCase repository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideChangeNoteTypeStateUseCase(data, repository));
  }
}
