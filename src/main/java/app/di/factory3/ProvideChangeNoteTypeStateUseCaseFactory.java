package app.di.factory3;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.common.KeyValueStore;
import app.domain.notetypes.GetOrderedNoteTypesUseCase;
import app.domain.notetypes.ToggleOrderedNoteTypeUseCase;

/**
 * Builds the toggle use case from the module, pulling a KeyValueStore and a
 * GetOrderedNoteTypesUseCase from their providers.
 */
public final class ProvideChangeNoteTypeStateUseCaseFactory implements d_2<ToggleOrderedNoteTypeUseCase> {
  private final NoteTypesOrderModule module;

  private final j_2<KeyValueStore> dataProvider;

  private final j_2<GetOrderedNoteTypesUseCase> repositoryProvider;

  private ProvideChangeNoteTypeStateUseCaseFactory(NoteTypesOrderModule module, j_2<KeyValueStore> dataProvider,
      j_2<GetOrderedNoteTypesUseCase> repositoryProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ToggleOrderedNoteTypeUseCase get() {
    // Both providers are queried on every call, in argument order, and nothing is cached here, so
    // each get() yields whatever the module returns for that call.
    return proxyProvideChangeNoteTypeStateUseCase(module, dataProvider.get(), repositoryProvider.get());
  }

  public static ProvideChangeNoteTypeStateUseCaseFactory create(NoteTypesOrderModule module,
      j_2<KeyValueStore> dataProvider,
      j_2<GetOrderedNoteTypesUseCase> repositoryProvider) {
    return new ProvideChangeNoteTypeStateUseCaseFactory(module, dataProvider, repositoryProvider);
  }

  public static ToggleOrderedNoteTypeUseCase proxyProvideChangeNoteTypeStateUseCase(
      NoteTypesOrderModule instance, KeyValueStore data, GetOrderedNoteTypesUseCase repository) {
    return i_2.f(instance.provideChangeNoteTypeStateUseCase(data, repository));
  }
}
