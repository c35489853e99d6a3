package app.di10;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.library.TagSelectionUseCase;
import app.notes.interactor.NotesSnapshotUseCase;
import zalvotia.SaveZalvoTia;
import textnote.ParamToTextNoteMapper;
import weight.chart.WeightEntryBuilder;

/**
 * Builds NotesSnapshotUseCase from DomainModule and four inputs, which are the types
 * LockedStateFactory, UnlockedStateFactory, PremiumStateFactory and PremiumProvider produce.
 */
public final class PremiumPresenterFactory implements d_2<NotesSnapshotUseCase> {
  private final DomainModule module;

  private final j_2<WeightEntryBuilder> weightEntryBuilderProvider;

  private final j_2<ParamToTextNoteMapper> paramToTextNoteMapperProvider;

  private final j_2<TagSelectionUseCase> tagSelectionUseCaseProvider;

  private final j_2<SaveZalvoTia> saveZalvoTiaProvider;

  private PremiumPresenterFactory(
      DomainModule module,
      j_2<WeightEntryBuilder> weightEntryBuilderProvider,
      j_2<ParamToTextNoteMapper> paramToTextNoteMapperProvider,
      j_2<TagSelectionUseCase> tagSelectionUseCaseProvider,
      j_2<SaveZalvoTia> saveZalvoTiaProvider) {
    this.module = module;
    this.weightEntryBuilderProvider = weightEntryBuilderProvider;
    this.paramToTextNoteMapperProvider = paramToTextNoteMapperProvider;
    this.tagSelectionUseCaseProvider = tagSelectionUseCaseProvider;
    this.saveZalvoTiaProvider = saveZalvoTiaProvider;
  }

  public static PremiumPresenterFactory create(
      DomainModule module,
      j_2<WeightEntryBuilder> weightEntryBuilderProvider,
      j_2<ParamToTextNoteMapper> paramToTextNoteMapperProvider,
      j_2<TagSelectionUseCase> tagSelectionUseCaseProvider,
      j_2<SaveZalvoTia> saveZalvoTiaProvider) {
    return new PremiumPresenterFactory(
        module,
        weightEntryBuilderProvider,
        paramToTextNoteMapperProvider,
        tagSelectionUseCaseProvider,
        saveZalvoTiaProvider);
  }

  /**
   * Static, so a caller holding already-resolved inputs can build the use case without a factory
   * instance. Argument order follows provideChangeNotesCacheUseCase, and because the four types
   * differ, a swap fails to compile.
   */
  public static NotesSnapshotUseCase provide(
      DomainModule instance,
      WeightEntryBuilder weightEntryBuilder,
      ParamToTextNoteMapper paramToTextNoteMapper,
      TagSelectionUseCase tagSelectionUseCase,
      SaveZalvoTia saveZalvoTia) {
    return i_2.f(instance.provideChangeNotesCacheUseCase(weightEntryBuilder, paramToTextNoteMapper, tagSelectionUseCase, saveZalvoTia));
  }

  /**
   * Every provider is resolved anew on each call, left to right in argument order.
   */
  @Override
  public NotesSnapshotUseCase get() {
    return provide(
        module,
        weightEntryBuilderProvider.get(),
        paramToTextNoteMapperProvider.get(),
        tagSelectionUseCaseProvider.get(),
        saveZalvoTiaProvider.get());
  }
}
