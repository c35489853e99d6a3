/*
 * Drives an analysis card built from an optional state note and an optional action note. setNotes
 * stores both notes, pushes them to the view state and sends their note filters.
 * applyNoteSelection later resends either the stored filters or two nulls, and showNoteCategory
 * opens the note selection with the stored notes. When the first view attaches, availability is
 * checked on the io scheduler and the result is shown as the available or restricted state on the
 * main thread. onDestroy disposes that subscription.
 */
package com.gartavio.womancalendar.statistics.analysis.card.mvp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import restriction.AddRestrictionActionUseCase;
import com.gartavio.womancalendar.domain.note.NoteAnalysisItem;
import com.gartavio.womancalendar.domain.note.interactor.analysis.CheckNoteAnalysisAvailableUseCase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import moxy.MvpPresenter;

public final class EventAnalysisPresenter extends MvpPresenter<EventAnalysisView> {
    /**
     * Both notes are null until setNotes is called, and either one may stay null.
     */
    private NoteAnalysisItem stateNote;
    private NoteAnalysisItem actionNote;
    private final CheckNoteAnalysisAvailableUseCase checkNoteAnalysisAvailableUseCase;
    private final AddRestrictionActionUseCase addRestrictionActionUseCase;
    private Disposable disposable;

    public EventAnalysisPresenter(@NonNull CheckNoteAnalysisAvailableUseCase checkNoteAnalysisAvailableUseCase,
                                  @NonNull AddRestrictionActionUseCase addRestrictionActionUseCase) {
        this.checkNoteAnalysisAvailableUseCase = checkNoteAnalysisAvailableUseCase;
        this.addRestrictionActionUseCase = addRestrictionActionUseCase;
    }

    public void setNotes(@Nullable NoteAnalysisItem stateNoteAnalysisItem, @Nullable NoteAnalysisItem actionNoteAnalysisItem) {
        this.stateNote = stateNoteAnalysisItem;
        this.actionNote = actionNoteAnalysisItem;

        getViewState().setStateNote(stateNoteAnalysisItem);
        getViewState().setActionNote(actionNoteAnalysisItem);

        // The filters are sent right after the notes themselves, so the view gets notes and
        // filters together.
        updateNoteFilters(stateNoteAnalysisItem, actionNoteAnalysisItem);
    }

    public void applyNoteSelection(boolean isEnabled) {
        if (isEnabled) {
            updateNoteFilters(stateNote, actionNote);
        } else {
            // Disabling sends null for both filters but keeps the stored notes, so enabling again
            // restores them.
            updateNoteFilters(null, null);
        }
    }

    public void showNoteCategory(@NonNull String category) {
        boolean noteSelected = stateNote != null || actionNote != null;
        // With neither note chosen, the requested category is ignored and "state" is highlighted.
        // For example, when both notes are null, any category gives "state".
        String highlightCategory = noteSelected ? category : "state";
        getViewState().showNoteSelection(stateNote, actionNote, highlightCategory);
    }


    @Override
    public void onDestroy() {
        // disposable is still null if the presenter is destroyed before the first view attaches.
        if (disposable != null) {
            disposable.dispose();
        }

        super.onDestroy();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        // The check runs once per presenter, on first attach only. A null argument is passed to
        // the use case.
        disposable = checkNoteAnalysisAvailableUseCase.execute(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAvailabilityChecked, this::onAvailabilityError);
    }

    private void onAvailabilityChecked(Boolean isAvailable) {
        if (isAvailable) {
            getViewState().showAvailableState();
        } else {
            getViewState().showRestrictedState();
        }
    }

    /**
     * Errors are only printed, so the view keeps whatever availability state it had before.
     */
    private void onAvailabilityError(Throwable error) {
        error.printStackTrace();
    }

    private void updateNoteFilters(@Nullable NoteAnalysisItem stateNoteAnalysisItem, @Nullable NoteAnalysisItem actionNoteAnalysisItem) {
        // Each filter is null when its note is null. For example, a state note with no action note
        // sends the state note's filter and null.
        getViewState().setNoteFilters(stateNoteAnalysisItem == null ? null : stateNoteAnalysisItem.noteFilter,
                actionNoteAnalysisItem == null ? null : actionNoteAnalysisItem.noteFilter);
        // Runs after every filter push, whether it came from setNotes or applyNoteSelection, with
        // two null arguments each time.
        addRestrictionActionUseCase.invokeOrDefault(null, null);
    }
}
