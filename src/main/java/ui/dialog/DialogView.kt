/*
 * Moxy view for a dialog: a placeholder call that is skipped, and a close that runs once.
 */
package ui.dialog

import app.presentation.GameResultView
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip

interface DialogView : GameResultView {
    @Skip
    fun showPlaceholder()

    @OneExecution
    fun close()
}
