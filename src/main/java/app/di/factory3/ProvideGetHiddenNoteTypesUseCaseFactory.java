/*
 * Dagger factory for GetUnorderedNoteTypesUseCase, built by
 * NoteTypesOrderModule.provideGetHiddenNoteTypesUseCase from a GetOrderedNoteTypesUseCase. get()
 * pulls that dependency from its provider and calls the module anew each time; create() is the
 * entry point, since the constructor is private.
 */
package app.di.factory3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.domain.notetypes.GetOrderedNoteTypesUseCase;
import app.domain.notetypes.GetUnorderedNoteTypesUseCase;

public final class ProvideGetHiddenNoteTypesUseCaseFactory implements Factory<GetUnorderedNoteTypesUseCase> {
  private final NoteTypesOrderModule module;

  private final Provider<GetOrderedNoteTypesUseCase> repositoryProvider;

  private ProvideGetHiddenNoteTypesUseCaseFactory(NoteTypesOrderModule module,
      Provider<GetOrderedNoteTypesUseCase> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUnorderedNoteTypesUseCase get() {
    return proxyProvideGetHiddenNoteTypesUseCase(module, repositoryProvider.get());
  }

  public static ProvideGetHiddenNoteTypesUseCaseFactory create(NoteTypesOrderModule module,
      Provider<GetOrderedNoteTypesUseCase> repositoryProvider) {
    return new ProvideGetHiddenNoteTypesUseCaseFactory(module, repositoryProvider);
  }

  public static GetUnorderedNoteTypesUseCase proxyProvideGetHiddenNoteTypesUseCase(
      NoteTypesOrderModule instance, GetOrderedNoteTypesUseCase repository) {
    // Rejects a null result from the module with a NullPointerException; otherwise returns the
    // module's object unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideGetHiddenNoteTypesUseCase(repository));
  }
}
