/*
 * Moxy view contract for a note screen: AddToEndSingle calls replay their latest value to a
 * reattached view, while Skip calls reach only a view that is attached.
 */
package app.note.ui

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface NoteView : MvpView {

    @AddToEndSingle
    fun showContent(content: String)

    @AddToEndSingle
    fun setSaveEnabled(isEnabled: Boolean)

    @Skip
    fun showSaveResult(isSaved: Boolean, content: String)

    @AddToEndSingle
    fun setEditMode(isEdit: Boolean)
}
