/*
 * Supplies NotesSnapshotUseCase, one of the inputs of SymptomListPresenterFactory, through
 * DomainModule.provideChangeNotesCacheUseCase. Its four inputs are the types supplied by
 * PremiumStateFactory (WeightEntryBuilder), UnlockedStateFactory (ParamToTextNoteMapper),
 * LockedStateFactory (TagSelectionUseCase) and PremiumProvider (SaveBasalTemperature). Each of
 * those factories builds its type from DomainModule alone. create stores the providers and get
 * resolves them.
 */
package app.di10;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.library.TagSelectionUseCase;
import app.notes.interactor.NotesSnapshotUseCase;
import zalvotia.SaveBasalTemperature;
import textnote.ParamToTextNoteMapper;
import weight.chart.WeightEntryBuilder;

public final class PremiumPresenterFactory implements Factory<NotesSnapshotUseCase> {
  private final DomainModule module;

  private final Provider<WeightEntryBuilder> weightEntryBuilderProvider;

  private final Provider<ParamToTextNoteMapper> paramToTextNoteMapperProvider;

  private final Provider<TagSelectionUseCase> tagSelectionUseCaseProvider;

  private final Provider<SaveBasalTemperature> saveBasalTemperatureProvider;

  private PremiumPresenterFactory(
      DomainModule module,
      Provider<WeightEntryBuilder> weightEntryBuilderProvider,
      Provider<ParamToTextNoteMapper> paramToTextNoteMapperProvider,
      Provider<TagSelectionUseCase> tagSelectionUseCaseProvider,
      Provider<SaveBasalTemperature> saveBasalTemperatureProvider) {
    this.module = module;
    this.weightEntryBuilderProvider = weightEntryBuilderProvider;
    this.paramToTextNoteMapperProvider = paramToTextNoteMapperProvider;
    this.tagSelectionUseCaseProvider = tagSelectionUseCaseProvider;
    this.saveBasalTemperatureProvider = saveBasalTemperatureProvider;
  }

  public static PremiumPresenterFactory create(
      DomainModule module,
      Provider<WeightEntryBuilder> weightEntryBuilderProvider,
      Provider<ParamToTextNoteMapper> paramToTextNoteMapperProvider,
      Provider<TagSelectionUseCase> tagSelectionUseCaseProvider,
      Provider<SaveBasalTemperature> saveBasalTemperatureProvider) {
    return new PremiumPresenterFactory(
        module,
        weightEntryBuilderProvider,
        paramToTextNoteMapperProvider,
        tagSelectionUseCaseProvider,
        saveBasalTemperatureProvider);
  }

  public static NotesSnapshotUseCase provide(
      DomainModule instance,
      WeightEntryBuilder weightEntryBuilder,
      ParamToTextNoteMapper paramToTextNoteMapper,
      TagSelectionUseCase tagSelectionUseCase,
      SaveBasalTemperature saveBasalTemperature) {
    // The order is weight builder, text note mapper, tag selection, then basal temperature, both
    // in this signature and in the module call. A null result from the module throws before
    // anything is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideChangeNotesCacheUseCase(weightEntryBuilder, paramToTextNoteMapper, tagSelectionUseCase, saveBasalTemperature));
  }

  @Override
  public NotesSnapshotUseCase get() {
    // All four providers are called on every get, so this factory holds no instance of its own and
    // each call reaches the module again.
    return provide(
        module,
        weightEntryBuilderProvider.get(),
        paramToTextNoteMapperProvider.get(),
        tagSelectionUseCaseProvider.get(),
        saveBasalTemperatureProvider.get());
  }
}
