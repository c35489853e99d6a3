package later

import app.pills.reminder.view.PillLaterView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records PillLaterView calls for Moxy and hands them to the attached views, as each method's
 * strategy says.
 */
class PillsReminderLaterViewState : MvpViewState<PillLaterView>(), PillLaterView {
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

    inner class CloseCommand : ViewCommand<PillLaterView>("close", SkipStrategy::class.java) {
        override fun apply(mvpView: PillLaterView) {
            mvpView.close()
        }
    }
}
