/*
 * Runs the older mood question: the user picks None or any of five named moods from a fixed list,
 * apply turns on once anything is picked, and apply saves each named pick as a tag on today's
 * "mood" note. The host calls setHasNote and setActivityMode before the first attach, since
 * hasNote decides which shown, applied or skipped event is tracked. Save streams go into
 * disposables, which onDestroy disposes so their callbacks no longer reach the view.
 */
package com.gartavio.womancalendar.symptom.mvp

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import date.DateUtils
import noteevent.MultiTagNoteEvent
import symptomsview.QuestionSymptomsView
import moxy.MvpPresenter
import com.gartavio.womancalendar.domain.note.MultiTagNoteEntity
import com.gartavio.womancalendar.domain.note.NoteEntity
import noteusecase.GetNoteUseCase
import noteusecase.SaveNoteTagUseCase
import symptomevent.SymptomsAppliedEvent
import symptomevent.SymptomsLoadedEvent
import symptomevent.SymptomsShownEvent
import symptomevent.SymptomsShownWithNoteEvent
import symptomevent.SymptomsSkippedEvent
import questions.symptoms.MarkQuestionSymptomsShownUseCase
import analytics.TrackEventUseCase
import javax.inject.Inject

class QuestionSymptomsPresenter @Inject constructor(
        private val getNoteUseCase: GetNoteUseCase,
        private val trackEventUseCase: TrackEventUseCase,
        private val saveNoteTagUseCase: SaveNoteTagUseCase,
        private val markQuestionSymptomsShownUseCase: MarkQuestionSymptomsShownUseCase
) : MvpPresenter<QuestionSymptomsView>() {

    private val disposables = CompositeDisposable()
    /**
     * Picks in tap order; onSymptomClick keeps None from sharing the list with any named mood.
     */
    private val selectedSymptoms = mutableListOf<Symptom>()
    private var hasNote: Boolean = false
    private var isActivityMode: Boolean = false
    private val allSymptoms = listOf(
            Symptom.None,
            Symptom.Named("neutral"),
            Symptom.Named("happy"),
            Symptom.Named("inspired"),
            Symptom.Named("changeable"),
            Symptom.Named("angry")
    )

    private fun trackNote(note: NoteEntity) {
        trackEventUseCase.execute(MultiTagNoteEvent(note as MultiTagNoteEntity), null)
    }

    fun onApplyRequested() {
        // all is true on an empty list too, so an empty selection takes this branch, saves nothing
        // and still tracks SymptomsLoadedEvent.
        val onlyNamedSelected = selectedSymptoms.all { it is Symptom.Named }
        if (onlyNamedSelected) {
            // Each named pick fetches today's "mood" note again and saves its key on it; a note
            // that is not a MultiTagNoteEntity fails the cast and ends in the error branch.
            val disposable = Observable.fromIterable(this.selectedSymptoms)
                    .ofType(Symptom.Named::class.java)
                    .map { it.name }
                    .flatMapSingle { symptomKey ->
                        getNoteUseCase.execute(GetNoteUseCase.Params(DateUtils.today(), "mood"))
                                .cast(MultiTagNoteEntity::class.java)
                                .flatMap { noteEntity ->
                                    saveNoteTagUseCase.execute(SaveNoteTagUseCase.Params(noteEntity, symptomKey))
                                }
                    }
                    .toList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        trackEventUseCase.execute(SymptomsLoadedEvent(), null)
                        // Only the first saved note is tracked, however many moods were picked.
                        it.getOrNull(0)?.let { noteEntity ->
                            trackNote(noteEntity)
                        }
                        viewState.setLoading(true)
                    }, {
                        it.printStackTrace()
                        viewState.setLoading(false)
                    })
            disposables.add(disposable)
        } else {
            // With None picked nothing is saved or tracked, and loading is shown straight away.
            viewState.setLoading(true)
        }
    }

    fun onNextClick() {
        // Applied or skipped depends only on hasNote, not on what was picked.
        val eventToTrack = if (hasNote) SymptomsAppliedEvent() else SymptomsSkippedEvent()
        trackEventUseCase.execute(eventToTrack, null)
        viewState.setLoading(false)
    }

    fun onSymptomClick(selectedSymptom: Symptom) {
        // Example: [None] then happy gives [happy]; [happy, angry] then None clears to [None];
        // tapping a picked mood removes it.
        if (selectedSymptoms.contains(selectedSymptom)) {
            selectedSymptoms.remove(selectedSymptom)
        } else {
            if (selectedSymptoms.contains(Symptom.None)) {
                selectedSymptoms.remove(Symptom.None)
            }
            if (selectedSymptoms.isNotEmpty() && selectedSymptom == Symptom.None) {
                selectedSymptoms.clear()
            }
            selectedSymptoms.add(selectedSymptom)
        }

        viewState.setApplyButtonEnabled(selectedSymptoms.isNotEmpty())
        viewState.showSymptoms(allSymptoms, selectedSymptoms)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showSymptoms(allSymptoms, selectedSymptoms)
        viewState.setApplyButtonEnabled(selectedSymptoms.isNotEmpty())
        // hasNote is read at this point, so setHasNote has to come before the first attach.
        val eventToTrack = if (hasNote) SymptomsShownWithNoteEvent() else SymptomsShownEvent()
        trackEventUseCase.execute(eventToTrack, null)
        markQuestionSymptomsShownUseCase.invokeOrDefault(null, null)
    }

    fun setHasNote(hasNote: Boolean) {
        this.hasNote = hasNote
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Told by the question's host before it is shown: true when it runs as its own activity
     * (symptom/ui/QuestionSymptomsActivity), false as a dialog (QuestionSymptomsDialog).
     */
    fun setActivityMode(isActivityMode: Boolean) {
        this.isActivityMode = isActivityMode
    }
}
