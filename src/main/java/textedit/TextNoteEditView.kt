package textedit

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

/**
 * The text note editor of the day panel, as its presenter drives it.
 */
interface TextNoteEditView : MvpView {
    @AddToEndSingle
    fun setNoteText(noteText: String?)

    @AddToEndSingle
    fun setSaveEnabled(enabled: Boolean)

    @AddToEndSingle
    fun setToolbarTitle(isEditing: Boolean)

    @Skip
    fun showDiscardDialog(hasChanges: Boolean)

    /**
     * canceled true closes with RESULT_OK (the text was saved or is to be used), false with
     * RESULT_CANCELED; textNote goes back to the caller either way.
     */
    @Skip
    fun closeWithResult(canceled: Boolean, textNote: String?)
}
