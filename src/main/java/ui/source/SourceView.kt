/*
 * Moxy view; both @Skip commands are never replayed on reattach.
 */
package ui.source

import app.analytics.events3.SaveSource as Source
import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

interface SourceView : MvpView {

    @Skip
    fun showSource(source: Source)

    @Skip
    fun close()
}
