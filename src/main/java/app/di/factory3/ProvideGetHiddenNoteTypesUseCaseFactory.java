package app.di.factory3;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.domain.notetypes.GetOrderedNoteTypesUseCase;
import app.domain.notetypes.GetUnorderedNoteTypesUseCase;

/**
 * Despite the Hidden name, this factory yields GetUnorderedNoteTypesUseCase, built by the module
 * from the ordered-types use case alone.
 */
public final class ProvideGetHiddenNoteTypesUseCaseFactory implements d_2<GetUnorderedNoteTypesUseCase> {
  private final NoteTypesOrderModule module;

  private final j_2<GetOrderedNoteTypesUseCase> repositoryProvider;

  private ProvideGetHiddenNoteTypesUseCaseFactory(NoteTypesOrderModule module,
      j_2<GetOrderedNoteTypesUseCase> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUnorderedNoteTypesUseCase get() {
    // The repository provider is resolved on every get(), so any scoping depends on how that
    // provider was built.
    return proxyProvideGetHiddenNoteTypesUseCase(module, repositoryProvider.get());
  }

  public static ProvideGetHiddenNoteTypesUseCaseFactory create(NoteTypesOrderModule module,
      j_2<GetOrderedNoteTypesUseCase> repositoryProvider) {
    return new ProvideGetHiddenNoteTypesUseCaseFactory(module, repositoryProvider);
  }

  public static GetUnorderedNoteTypesUseCase proxyProvideGetHiddenNoteTypesUseCase(
      NoteTypesOrderModule instance, GetOrderedNoteTypesUseCase repository) {
    return i_2.f(instance.provideGetHiddenNoteTypesUseCase(repository));
  }
}
