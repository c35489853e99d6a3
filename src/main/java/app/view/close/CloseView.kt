package app.view.close

import moxy.viewstate.strategy.alias.OneExecution
import mvp.BaseMvpView
import r20.ContentBlock

/**
 * The tiredness assessment flow: shows its steps one after another and closes when the flow ends.
 */
interface CloseView : BaseMvpView<ContentBlock> {

    @OneExecution
    fun close()
}
