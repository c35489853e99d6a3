/*
 * Loads and deletes the text note for one day and pushes its text to the view. The view first
 * calls onDateSet, which stores the date and fetches the note on the io scheduler, delivering it
 * on the main thread. onNoteEdit and onNoteDelete both reuse that stored date. Each subscription
 * joins one CompositeDisposable, which onDestroy disposes, and every error is only printed.
 */
package com.gartavio.womancalendar.dayinfo.note.text.mvp

import org.threeten.bp.LocalDate
import disposable.CompositeDisposable
import moxy.MvpPresenter
import mvpview.TextNoteMvpView
import note.NoteEntity
import reactive.Single
import textnote.TextNoteEntity
import usecase.GetTextNoteUseCase
import usecase.RemoveNoteTagUseCase
import usecase.SaveTextNoteUseCase

class TextNotePresenter(
    private val removeNoteTagUseCase: RemoveNoteTagUseCase,
    private val saveTextNoteUseCase: SaveTextNoteUseCase,
    private val getTextNoteUseCase: GetTextNoteUseCase
) : MvpPresenter<TextNoteMvpView>() {

    private val disposables = CompositeDisposable()
    /**
     * Set only by onDateSet; calling onNoteEdit or onNoteDelete before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var date: LocalDate

    override fun onDestroy() {
        disposables.dispose()
    }

    fun onDateSet(date: LocalDate) {
        this.date = date
        val disposable = getTextNoteUseCase.execute(date)
            .subscribeOn(schedulers.Schedulers.io())
            .observeOn(androidschedulers.AndroidSchedulers.mainThread())
            .subscribe(this::showNoteText, { e -> e.printStackTrace() })
        disposables.add(disposable)
    }

    fun onNoteEdit() {
        viewState.showNoteDate(date)
    }

    fun onNoteDelete() {
        // Clears the note text first, then removes all of its tags
        val disposable = getTextNoteUseCase.execute(date)
            .flatMap {
                saveTextNoteUseCase.execute(SaveTextNoteUseCase.Param(it, null, false))
            }.flatMap { removeNoteTag(it, it.getTags()) }
            .cast(TextNoteEntity::class.java)
            .subscribeOn(schedulers.Schedulers.io())
            .observeOn(androidschedulers.AndroidSchedulers.mainThread())
            .subscribe({ note ->
                showNoteText(note)
                viewState.notifyNoteChanged()
            }, { e -> e.printStackTrace() })
        disposables.add(disposable)
    }

    private fun removeNoteTag(note: TextNoteEntity, tags: List<String>): Single<NoteEntity> {
        val param = RemoveNoteTagUseCase.Param(note, tags)
        return removeNoteTagUseCase.execute(param)
    }

    private fun showNoteText(note: TextNoteEntity) {
        viewState.setTextNote(note.getText(null))
    }
}
