/*
 * Moxy view contract for the dialog, where @Skip means these commands are not kept in the view
 * state for replay.
 */
package app.dialog2

import app.analytics.events3.SaveSource
import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

interface DialogView : MvpView {
    @Skip
    fun showFrom(source: SaveSource)

    @Skip
    fun close()
}
