/*
 * Presenter for editing a day's text note, in one of two modes. onDateSet loads the stored note
 * for a date, and saving then writes the trimmed text back through the use cases. onTextLoaded
 * only shows the given text and hands the result back through closeWithResult without storing it.
 * savedText holds the last known stored text and is compared with the trimmed current text to
 * decide whether leaving the editor needs a discard prompt. Either onDateSet or onTextLoaded must
 * run before onSaveClicked, because the mode is lateinit.
 */
package com.gartavio.womancalendar.dayinfo.note.text.edit.mvp

import android.text.TextUtils
import interactor.GetTextNoteUseCase
import interactor.SaveTextNoteUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import moxy.MvpPresenter
import org.threeten.bp.LocalDate
import textedit.TextNoteEditView
import app.notifications.TextNoteEntity
import javax.inject.Inject

@InjectViewState
class TextNoteEditPresenter @Inject constructor(
    private val saveTextNoteUseCase: SaveTextNoteUseCase,
    private val getTextNoteUseCase: GetTextNoteUseCase
) : MvpPresenter<TextNoteEditView>() {
    private lateinit var mode: SaveMode
    private lateinit var date: LocalDate
    private var savedText: String? = null
    private var currentText: String? = null

    private val disposables = CompositeDisposable()

    // Strips leading and trailing characters up to and including the space character
    private fun trimWhitespace(s: String?): String? =
        s?.trim { it <= ' ' }

    private fun executeSave(note: TextNoteEntity, text: String?): Single<TextNoteEntity> =
        saveTextNoteUseCase.execute(SaveTextNoteUseCase.Param(note, text, false))

    /**
     * The note is fetched again for the stored date, and the save is chained onto that fetch with
     * flatMap. The view is closed with the text either way, and the first argument is true only
     * when the save succeeds.
     */
    private fun saveNoteContent(text: String?) {
        disposables.add(
            getTextNoteUseCase.execute(date)
                .flatMap { executeSave(it, text) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { viewState.closeWithResult(true, text) },
                    {
                        it.printStackTrace()
                        viewState.closeWithResult(false, text)
                    }
                )
        )
    }

    private fun renderText(text: String?) {
        // Save is enabled, and the title reads as editing, only for non-empty text; this check does
        // not trim.
        val isButtonEnabled = !TextUtils.isEmpty(text)
        viewState.setNoteText(text)
        viewState.setSaveEnabled(isButtonEnabled)
        viewState.setToolbarTitle(isButtonEnabled)
    }

    private fun showNote(note: TextNoteEntity) {
        val text = note.content
        when {
            // An id of -1 is treated as no stored note, so the editor shows empty and savedText is
            // left unchanged.
            note.id == -1 -> renderText(null)
            else -> {
                savedText = text
                renderText(text)
            }
        }
    }

    override fun onDestroy() {
        disposables.clear()
    }

    fun onTextChanged(s: String?) {
        currentText = trimWhitespace(s)

        when {
            // The prompt is shown only when the text has changed and at least one side is
            // non-empty. For example, a null savedText and the input "  " trim to an empty string,
            // which differs from null but is empty on both sides, so the editor closes instead.
            // The flag tells the dialog whether a stored text existed.
            savedText != currentText && (!TextUtils.isEmpty(savedText) || !TextUtils.isEmpty(currentText)) ->
                viewState.showDiscardDialog(!TextUtils.isEmpty(savedText))
            else -> viewState.closeWithResult(false, savedText)
        }
    }

    fun onTextLoaded(text: String?) {
        mode = SaveMode.NO_SAVE
        savedText = text
        renderText(text)
    }

    fun onDateSet(date: LocalDate) {
        this.date = date
        this.mode = SaveMode.SAVE
        disposables.add(
            getTextNoteUseCase.execute(date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { showNote(it) },
                    { it.printStackTrace() }
                )
        )
    }

    fun onCancelEdit() {
        viewState.closeWithResult(false, savedText)
    }

    fun updateSaveButton(text: String?) {
        viewState.setSaveEnabled(!TextUtils.isEmpty(trimWhitespace(text)))
    }

    fun onSaveClicked(text: String?) {
        val str = trimWhitespace(text)

        // Blank or whitespace-only input is ignored, and the editor stays open.
        if (TextUtils.isEmpty(str)) {
            return
        }
        when {
            // In NO_SAVE mode the untrimmed text is returned, while SAVE mode stores the trimmed
            // text.
            mode == SaveMode.SAVE -> saveNoteContent(str)
            else -> viewState.closeWithResult(true, text)
        }
    }

    private enum class SaveMode {
        SAVE,
        NO_SAVE
    }


}
