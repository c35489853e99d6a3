/*
 * Moxy contract for a note editor; showSavedContent uses Skip, so it is dropped unless a view is
 * attached.
 */
package app.notes

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface NoteView: MvpView {
    @AddToEndSingle
    fun showContent(content: String?)

    @Skip
    fun showSavedContent(isSaved: Boolean, content: String?)

    @AddToEndSingle
    fun setSaveEnabled(isEnabled: Boolean)

    @AddToEndSingle
    fun setEditMode(isEdit: Boolean)
}
