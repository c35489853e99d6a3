package app.di10;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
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

/**
 * Builds SymptomListPresenter from nine use cases. Eight are types the other factories in this
 * package produce, and FindDayOfCycleUseCase is not produced by any of them.
 */
public final class SymptomListPresenterFactory implements d_2<SymptomListPresenter> {
  private final DomainModule module;

  private final j_2<GetNoteTypesWithMenstrualFlowUseCase> getNoteTypesWithMenstrualFlowUseCaseProvider;

  private final j_2<FindDayOfCycleUseCase> findDayOfCycleUseCaseProvider;

  private final j_2<SymptomSuggestionsUseCase> symptomSuggestionsUseCaseProvider;

  private final j_2<NotesSnapshotUseCase> notesSnapshotUseCaseProvider;

  private final j_2<GetAllNotesForDayUseCase> getAllNotesForDayUseCaseProvider;

  private final j_2<GetWeightMetricSystemUseCase> getWeightMetricSystemUseCaseProvider;

  private final j_2<SaveAllNotesForDayUseCase> saveAllNotesForDayUseCaseProvider;

  private final j_2<IsOCReminderActiveUseCase> isOCReminderActiveUseCaseProvider;

  private final j_2<GetUnorderedNoteTypesUseCase> getUnorderedNoteTypesUseCaseProvider;

  /**
   * The constructor is private, so create() is the only way in from outside, and it passes the
   * providers through unchanged.
   */
  private SymptomListPresenterFactory(
      DomainModule module,
      j_2<GetNoteTypesWithMenstrualFlowUseCase> getNoteTypesWithMenstrualFlowUseCaseProvider,
      j_2<FindDayOfCycleUseCase> findDayOfCycleUseCaseProvider,
      j_2<SymptomSuggestionsUseCase> symptomSuggestionsUseCaseProvider,
      j_2<NotesSnapshotUseCase> notesSnapshotUseCaseProvider,
      j_2<GetAllNotesForDayUseCase> getAllNotesForDayUseCaseProvider,
      j_2<GetWeightMetricSystemUseCase> getWeightMetricSystemUseCaseProvider,
      j_2<SaveAllNotesForDayUseCase> saveAllNotesForDayUseCaseProvider,
      j_2<IsOCReminderActiveUseCase> isOCReminderActiveUseCaseProvider,
      j_2<GetUnorderedNoteTypesUseCase> getUnorderedNoteTypesUseCaseProvider) {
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
      j_2<GetNoteTypesWithMenstrualFlowUseCase> getNoteTypesWithMenstrualFlowUseCaseProvider,
      j_2<FindDayOfCycleUseCase> findDayOfCycleUseCaseProvider,
      j_2<SymptomSuggestionsUseCase> symptomSuggestionsUseCaseProvider,
      j_2<NotesSnapshotUseCase> notesSnapshotUseCaseProvider,
      j_2<GetAllNotesForDayUseCase> getAllNotesForDayUseCaseProvider,
      j_2<GetWeightMetricSystemUseCase> getWeightMetricSystemUseCaseProvider,
      j_2<SaveAllNotesForDayUseCase> saveAllNotesForDayUseCaseProvider,
      j_2<IsOCReminderActiveUseCase> isOCReminderActiveUseCaseProvider,
      j_2<GetUnorderedNoteTypesUseCase> getUnorderedNoteTypesUseCaseProvider) {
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
   * Argument order must match provideSymptomListPresenter. The nine parameter types all differ, so
   * a misplaced argument fails to compile. Adding an input means changing the constructor,
   * create(), provide() and get() together.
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
    return i_2.f(instance.provideSymptomListPresenter(getNoteTypesWithMenstrualFlowUseCase, findDayOfCycleUseCase, symptomSuggestionsUseCase, notesSnapshotUseCase, getAllNotesForDayUseCase, getWeightMetricSystemUseCase, saveAllNotesForDayUseCase, isOCReminderActiveUseCase, getUnorderedNoteTypesUseCase));
  }

  /**
   * Each call resolves all nine providers, left to right, then asks the module for a presenter,
   * and this factory keeps no instance. If a provider throws, no presenter is built and the
   * exception reaches the caller. If the note type providers are PremiumPlanFactory and
   * PremiumRequestFactory, GetOrderedNoteTypesUseCase is resolved twice per call.
   */
  @Override
  public SymptomListPresenter get() {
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
