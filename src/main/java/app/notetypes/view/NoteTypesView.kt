/*
 * Moxy view contract for the note types screen. Progress commands are not kept for replay, while
 * the type lists and the recommended-availability flag keep only their latest call and are
 * replayed when the view reattaches.
 */
package app.notetypes.view

import notes.NoteType
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface NoteTypesView : MvpView {

    @Skip
    fun showProgress()

    @AddToEndSingle
    fun showTypes(
        isRecommendedOn: Boolean,
        orderedTypes: List<NoteType>,
        hiddenTypes: List<NoteType>,
        isNeverChangedToRecommended: Boolean
    )

    @AddToEndSingle
    fun setRecommendedAvailable(isAvailable: Boolean)

    @Skip
    fun hideProgress()

}
