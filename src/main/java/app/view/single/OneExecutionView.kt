package app.view.single

import app.presentation.GameResultView
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Under Moxy's OneExecution strategy, each action command runs once and is not replayed when the
 * view reattaches.
 */
interface OneExecutionView : GameResultView {

    @OneExecution
    fun onPrimaryAction()

    @OneExecution
    fun onSecondaryAction()

}
