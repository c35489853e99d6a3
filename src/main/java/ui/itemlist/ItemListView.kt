/*
 * Moxy view for a selectable option list: showItems receives all options with the chosen subset,
 * and setAvailable toggles availability.
 */
package ui.itemlist

import app.peltaren.JustWantOption
import app.presentation.GameResultView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface ItemListView : GameResultView {

    @AddToEndSingle
    fun showItems(items: List<JustWantOption>, selectedItems: Set<JustWantOption>)

    @AddToEndSingle
    fun setAvailable(isAvailable: Boolean)
}
