/*
 * Presenter for a day's note tag list: it loads the note for a date and type, and it toggles
 * single tags on that note. Each use case result is subscribed on the io scheduler and delivered
 * on the Android main thread, where the view is updated, and errors are only printed. The load
 * started in onDateAndTypeSet is held in the composite disposable, which is cleared when the
 * presenter is destroyed. After a toggle, the updated note is redrawn and passed to the tracking
 * use case.
 */
package com.gartavio.womancalendar.dayinfo.note.mvp

import com.gartavio.womancalendar.domain.note.MultiTagNoteEntity
import com.gartavio.womancalendar.domain.note.NoteEntity
import event.NoteEvent
import interactor.GetNoteUseCase
import interactor.RemoveNoteTagUseCase
import interactor.SaveNoteTagUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import moxy.MvpPresenter
import org.threeten.bp.LocalDate
import taglist.TagListView
import analytics.TrackEventUseCase

@InjectViewState
class TagListPresenter constructor(
    private val removeNoteTagUseCase: RemoveNoteTagUseCase,
    private val saveNoteTagUseCase: SaveNoteTagUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val getNoteUseCase: GetNoteUseCase
) : MvpPresenter<TagListView>() {

    /**
     * Holds the subscriptions added in onDateAndTypeSet so that onDestroy can dispose of them.
     */
    private val disposables = CompositeDisposable()

    private fun removeTag(note: MultiTagNoteEntity, tag: String) : Single<NoteEntity> {
        val param = RemoveNoteTagUseCase.Param(note, listOf(tag))
        return removeNoteTagUseCase.execute(param)
    }

    private fun saveTag(note: MultiTagNoteEntity, tag: String) : Single<NoteEntity> {
        val param = SaveNoteTagUseCase.Param(note, tag)
        return saveNoteTagUseCase.execute(param)
    }

    // Removes the tag if the note already contains it, otherwise adds it
    private fun toggleTag(noteEntity: NoteEntity, tag: String): Single<NoteEntity> {
        // The note must be a MultiTagNoteEntity. Any other type makes this cast throw before a
        // Single is built, so the error handler in onNoteStateChanged never sees that failure.
        val note = noteEntity as MultiTagNoteEntity
        return when {
            note.containsTag(tag) -> removeTag(note, tag)
            else -> saveTag(note, tag)
        }
    }

    private fun trackNoteEvent(noteEntity: NoteEntity) {
        trackEventUseCase.execute(NoteEvent(noteEntity as MultiTagNoteEntity), null)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The view starts read-only when it is first attached.
        viewState.setEditable(false)
    }

    override fun onDestroy() {
        // Disposing first stops pending loads from calling the view after the presenter is torn
        // down.
        disposables.clear()
        super.onDestroy()
    }

    fun onDateAndTypeSet(type: String, date: LocalDate) {
        disposables.add(
            getNoteUseCase.execute(GetNoteUseCase.Param(date, type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { viewState.showNote(it) },
                    { it.printStackTrace() }
                )
        )
    }

    fun onNoteStateChanged(noteEntity: NoteEntity, tag: String) {
        toggleTag(noteEntity, tag)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The type is read from the note returned by the save or remove call, not from
                    // the note that was passed in.
                    viewState.showType(it.type)
                    viewState.showNote(it)
                    trackNoteEvent(it)
                },
                { it.printStackTrace() }
            )
    }

}
