/*
 * View of the note type order screen: the latest item lists and the recommended availability are
 * kept for a recreated view, while both dialogs are shown once.
 */
package noteorderview

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import notes.NoteType

interface NoteTypesOrderView : MvpView {

    @AddToEndSingle
    fun updateItems(
        isRecommendedOn: Boolean,
        orderedTypes: List<NoteType>,
        hiddenTypes: List<NoteType>,
        isNeverChangedToRecommended: Boolean
    )

    @Skip
    fun showNoCategoriesDialog()

    @Skip
    fun showRecommendedWarning()

    @AddToEndSingle
    fun setRecommendedAvailable(isAvailable: Boolean)
}
