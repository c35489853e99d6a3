package later

import app.pills.reminder.view.PrivaNorLaterView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records PrivaNorLaterView calls for Moxy and hands them to the attached views, as each method's
 * strategy says.
 */
class PillsReminderLaterViewState : MvpViewState<PrivaNorLaterView>(), PrivaNorLaterView {
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.close()
        }
        viewCommands.afterApply(command)
    }

    inner class CloseCommand : ViewCommand<PrivaNorLaterView>("close", SkipStrategy::class.java) {
        override fun apply(mvpView: PrivaNorLaterView) {
            mvpView.close()
        }
    }
}
