/*
 * Drives the note editor. setInitialContent stores the starting text and shows it with saving off,
 * choosing edit mode when that text is non-empty. Each later edit turns saving on or off by
 * comparing the trimmed input with that start. Close, save and delete each end in one
 * showSavedContent call, and save returns the untrimmed input, or null when it trims to empty.
 */
package com.gartavio.womancalendar.symptom.list.text.mvp

import android.text.TextUtils
import moxy.MvpPresenter
import app.notes.NoteView

class TextNoteEditPresenter : MvpPresenter<NoteView>() {
    private var originalContent: String? = null
    private var currentContent: String? = null

    private fun trimContent(content: String?) = content?.trim()

    private fun showContent(content: String?) {
        val isEditMode = !TextUtils.isEmpty(content)

        viewState.showContent(content)
        viewState.setSaveEnabled(false)
        viewState.setEditMode(isEditMode)
    }

    fun setInitialContent(content: String?) {
        originalContent = content
        showContent(content)
    }

    fun onTextEdited(content: String?) {
        currentContent = trimContent(content)

        // The stored original is not trimmed, so an original of "a " against an edit reading "a "
        // (trimmed to "a") still enables saving.
        val isSaveEnabled = originalContent != currentContent
        viewState.setSaveEnabled(isSaveEnabled)
    }

    fun onCloseRequested(content: String?) {
        currentContent = trimContent(content)
        viewState.showSavedContent(false, originalContent)
    }

    fun onSaveRequested(content: String?) {
        val currentTrimmedContent = trimContent(content)
        viewState.showSavedContent(
                true,
                content.takeIf { TextUtils.isEmpty(currentTrimmedContent) == false }
        )
    }

    fun onDeleteRequested() {
        viewState.showSavedContent(true, null)
    }
}
