/*
 * Wraps each SourceView call in a command and delivers it to every attached view. With no view
 * attached the call is dropped entirely.
 */
package source

import app.analytics.events3.SaveSource as Source
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import ui.source.SourceView

/**
 * Records SourceView calls for Moxy and passes them to the attached views; both are Skip, so none
 * is replayed to a view that attaches later.
 */
class SourceViewState : MvpViewState<SourceView>(), SourceView {

    override fun showSource(source: Source) {
        val command = ShowSourceCommand(source)
        // Under Skip, beforeApply stores nothing, so this call is not kept for a view that
        // attaches later.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSource(source)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSourceCommand(val source: Source) : ViewCommand<SourceView>("showSource", SkipStrategy::class.java) {
        override fun apply(mvpView: SourceView) {
            mvpView.showSource(source)
        }
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        // A close issued while no view is attached is lost, because Skip never queued it.
        for (view in views) {
            view.close()
        }
        viewCommands.afterApply(command)
    }

    inner class CloseCommand : ViewCommand<SourceView>("close", SkipStrategy::class.java) {
        override fun apply(mvpView: SourceView) {
            mvpView.close()
        }
    }
}
