/*
 * Moxy view whose showMode command is delivered once and never replayed on reattach.
 */
package app.flow.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import app.launch.LaunchMode

interface ModeView : MvpView {

    @OneExecution
    fun showMode(mode: LaunchMode)
}
