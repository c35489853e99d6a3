/*
 * Builds SymptomListPresenter, the top of the graph these factories form, by handing nine use
 * cases to DomainModule.provideSymptomListPresenter. Eight of the nine match types supplied by
 * other factories in this package: note types with menstrual flow (PremiumPlanFactory),
 * suggestions (PremiumPriceFactory), snapshot (PremiumPresenterFactory), notes for a day
 * (PremiumChartFactory), weight metric (PremiumFactory), save-all (PremiumScreenFactory), reminder
 * check (PremiumSyncFactory) and unordered note types (PremiumRequestFactory). create captures the
 * providers, and each get resolves all nine and calls the static provide.
 */
package app.di10;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.cycle4.FindDayOfCycleUseCase;
import app.domain.notetypes.GetNoteTypesWithMenstrualFlowUseCase;
import app.domain.notetypes.GetUnorderedNoteTypesUseCase;
import app.library.SymptomSuggestionsUseCase;
import app.notes.interactor.GetAllNotesForDayUseCase;
import app.notes.interactor.NotesSnapshotUseCase;
import app.notes.interactor.SaveAllNotesForDayUseCase;
import app.profile.interactor.GetWeightMetricSystemUseCase;
import app.reminder2.IsOCReminderActiveUseCase;
import com.gartavio.womancalendar.symptom.list.mvp.SymptomListPresenter;

public final class SymptomListPresenterFactory implements Factory<SymptomListPresenter> {
  private final DomainModule module;

  /**
   * When this and getUnorderedNoteTypesUseCaseProvider are backed by PremiumPlanFactory and
   * PremiumRequestFactory, both are built on GetOrderedNoteTypesUseCase.
   */
  private final Provider<GetNoteTypesWithMenstrualFlowUseCase> getNoteTypesWithMenstrualFlowUseCaseProvider;

  /**
   * FindDayOfCycleUseCase is the only dependency of the presenter that is not a type produced by
   * another factory in this package.
   */
  private final Provider<FindDayOfCycleUseCase> findDayOfCycleUseCaseProvider;

  private final Provider<SymptomSuggestionsUseCase> symptomSuggestionsUseCaseProvider;

  /**
   * When backed by PremiumPresenterFactory, resolving this provider resolves four helper types in
   * turn, each built from DomainModule alone.
   */
  private final Provider<NotesSnapshotUseCase> notesSnapshotUseCaseProvider;

  private final Provider<GetAllNotesForDayUseCase> getAllNotesForDayUseCaseProvider;

  private final Provider<GetWeightMetricSystemUseCase> getWeightMetricSystemUseCaseProvider;

  /**
   * This is the deepest input: when backed by PremiumScreenFactory, resolving it resolves six
   * save-related dependencies, several of which have dependencies of their own.
   */
  private final Provider<SaveAllNotesForDayUseCase> saveAllNotesForDayUseCaseProvider;

  private final Provider<IsOCReminderActiveUseCase> isOCReminderActiveUseCaseProvider;

  private final Provider<GetUnorderedNoteTypesUseCase> getUnorderedNoteTypesUseCaseProvider;

  private SymptomListPresenterFactory(
      DomainModule module,
      Provider<GetNoteTypesWithMenstrualFlowUseCase> getNoteTypesWithMenstrualFlowUseCaseProvider,
      Provider<FindDayOfCycleUseCase> findDayOfCycleUseCaseProvider,
      Provider<SymptomSuggestionsUseCase> symptomSuggestionsUseCaseProvider,
      Provider<NotesSnapshotUseCase> notesSnapshotUseCaseProvider,
      Provider<GetAllNotesForDayUseCase> getAllNotesForDayUseCaseProvider,
      Provider<GetWeightMetricSystemUseCase> getWeightMetricSystemUseCaseProvider,
      Provider<SaveAllNotesForDayUseCase> saveAllNotesForDayUseCaseProvider,
      Provider<IsOCReminderActiveUseCase> isOCReminderActiveUseCaseProvider,
      Provider<GetUnorderedNoteTypesUseCase> getUnorderedNoteTypesUseCaseProvider) {
    this.module = module;
    this.getNoteTypesWithMenstrualFlowUseCaseProvider = getNoteTypesWithMenstrualFlowUseCaseProvider;
    this.findDayOfCycleUseCaseProvider = findDayOfCycleUseCaseProvider;
    this.symptomSuggestionsUseCaseProvider = symptomSuggestionsUseCaseProvider;
    this.notesSnapshotUseCaseProvider = notesSnapshotUseCaseProvider;
    this.getAllNotesForDayUseCaseProvider = getAllNotesForDayUseCaseProvider;
    this.getWeightMetricSystemUseCaseProvider = getWeightMetricSystemUseCaseProvider;
    this.saveAllNotesForDayUseCaseProvider = saveAllNotesForDayUseCaseProvider;
    this.isOCReminderActiveUseCaseProvider = isOCReminderActiveUseCaseProvider;
    this.getUnorderedNoteTypesUseCaseProvider = getUnorderedNoteTypesUseCaseProvider;
  }

  public static SymptomListPresenterFactory create(
      DomainModule module,
      Provider<GetNoteTypesWithMenstrualFlowUseCase> getNoteTypesWithMenstrualFlowUseCaseProvider,
      Provider<FindDayOfCycleUseCase> findDayOfCycleUseCaseProvider,
      Provider<SymptomSuggestionsUseCase> symptomSuggestionsUseCaseProvider,
      Provider<NotesSnapshotUseCase> notesSnapshotUseCaseProvider,
      Provider<GetAllNotesForDayUseCase> getAllNotesForDayUseCaseProvider,
      Provider<GetWeightMetricSystemUseCase> getWeightMetricSystemUseCaseProvider,
      Provider<SaveAllNotesForDayUseCase> saveAllNotesForDayUseCaseProvider,
      Provider<IsOCReminderActiveUseCase> isOCReminderActiveUseCaseProvider,
      Provider<GetUnorderedNoteTypesUseCase> getUnorderedNoteTypesUseCaseProvider) {
    return new SymptomListPresenterFactory(
        module,
        getNoteTypesWithMenstrualFlowUseCaseProvider,
        findDayOfCycleUseCaseProvider,
        symptomSuggestionsUseCaseProvider,
        notesSnapshotUseCaseProvider,
        getAllNotesForDayUseCaseProvider,
        getWeightMetricSystemUseCaseProvider,
        saveAllNotesForDayUseCaseProvider,
        isOCReminderActiveUseCaseProvider,
        getUnorderedNoteTypesUseCaseProvider);
  }

  /**
   * Static so a caller already holding all nine use cases can build the presenter without
   * providers. The parameter order is the one the module method takes.
   */
  public static SymptomListPresenter provide(
      DomainModule instance,
      GetNoteTypesWithMenstrualFlowUseCase getNoteTypesWithMenstrualFlowUseCase,
      FindDayOfCycleUseCase findDayOfCycleUseCase,
      SymptomSuggestionsUseCase symptomSuggestionsUseCase,
      NotesSnapshotUseCase notesSnapshotUseCase,
      GetAllNotesForDayUseCase getAllNotesForDayUseCase,
      GetWeightMetricSystemUseCase getWeightMetricSystemUseCase,
      SaveAllNotesForDayUseCase saveAllNotesForDayUseCase,
      IsOCReminderActiveUseCase isOCReminderActiveUseCase,
      GetUnorderedNoteTypesUseCase getUnorderedNoteTypesUseCase) {
    // A null presenter from the module throws here, so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSymptomListPresenter(getNoteTypesWithMenstrualFlowUseCase, findDayOfCycleUseCase, symptomSuggestionsUseCase, notesSnapshotUseCase, getAllNotesForDayUseCase, getWeightMetricSystemUseCase, saveAllNotesForDayUseCase, isOCReminderActiveUseCase, getUnorderedNoteTypesUseCase));
  }

  @Override
  public SymptomListPresenter get() {
    // All nine providers are resolved on each get, left to right, before the module runs. If one
    // throws, the later ones are not called and no presenter is made. Since nothing is stored,
    // each get reaches the module again, and whether presenters are shared is left to whoever
    // holds this factory.
    return provide(
        module,
        getNoteTypesWithMenstrualFlowUseCaseProvider.get(),
        findDayOfCycleUseCaseProvider.get(),
        symptomSuggestionsUseCaseProvider.get(),
        notesSnapshotUseCaseProvider.get(),
        getAllNotesForDayUseCaseProvider.get(),
        getWeightMetricSystemUseCaseProvider.get(),
        saveAllNotesForDayUseCaseProvider.get(),
        isOCReminderActiveUseCaseProvider.get(),
        getUnorderedNoteTypesUseCaseProvider.get());
  }
}
