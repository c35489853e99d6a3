/*
 * Checks the text-note presenter against a view that records every call as a "name:args" string,
 * so each assertion reads the ordered log and not view state. The first test walks an existing
 * note through edits, a close, two saves and a delete. The second opens the editor with no note.
 * Assertions look only at the tail of the log, so whatever the presenter sends on attach does not
 * affect them.
 */
package com.gartavio.womancalendar.symptom.list.text.mvp

import app.notes.NoteView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextNoteEditPresenterTest {

    /**
     * Each override appends one entry, and a null argument is printed as "null", so a blank save
     * is logged as "saved:true:null".
     */
    private class RecordingView : NoteView {
        val calls = mutableListOf<String>()
        override fun showContent(content: String?) { calls += "content:$content" }
        override fun showSavedContent(isSaved: Boolean, content: String?) { calls += "saved:$isSaved:$content" }
        override fun setSaveEnabled(isEnabled: Boolean) { calls += "save:$isEnabled" }
        override fun setEditMode(isEdit: Boolean) { calls += "edit:$isEdit" }
    }

    @Test
    fun editingAnExistingNoteEnablesSaveOnlyForRealChangesAndSavesOrDiscards() {
        val view = RecordingView()
        val presenter = TextNoteEditPresenter()
        presenter.attachView(view)

        presenter.setInitialContent("Headache")
        assertEquals(listOf("content:Headache", "save:false", "edit:true"), view.calls.takeLast(3))

        // Surrounding spaces alone don't count as a change, because the trimmed text equals the
        // initial "Headache", so save stays disabled. Real new text enables it.
        presenter.onTextEdited("  Headache  ")
        assertEquals("save:false", view.calls.last())
        presenter.onTextEdited("Headache, nausea")
        assertEquals("save:true", view.calls.last())

        // Closing reports isSaved false with the original content, not the edited text that was
        // passed in.
        presenter.onCloseRequested("Headache, nausea")
        assertEquals("saved:false:Headache", view.calls.last())
        presenter.onSaveRequested("Headache, nausea")
        assertEquals("saved:true:Headache, nausea", view.calls.last())
        // Blank text is saved as null content. A delete afterwards must leave the log ending in
        // the same "saved:true:null" entry.
        presenter.onSaveRequested("   ")
        assertEquals("saved:true:null", view.calls.last())
        presenter.onDeleteRequested()
        assertEquals("saved:true:null", view.calls.last())
    }

    @Test
    fun emptyInitialContentOpensTheEditorToAddANote() {
        val view = RecordingView()
        val presenter = TextNoteEditPresenter()
        presenter.attachView(view)

        // With no initial content, edit mode is false, so the editor opens for adding a note.
        presenter.setInitialContent(null)

        assertEquals(listOf("content:null", "save:false", "edit:false"), view.calls.takeLast(3))
    }
}
