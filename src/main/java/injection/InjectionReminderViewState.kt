/*
 * Moxy view state for the injection reminder screen: every setter becomes a command that goes
 * through AddToEndSingleStrategy on the queue and then to each attached view, so a view attaching
 * later receives the latest time, interval, start date and text, one command of each.
 */
package injection

import injection.reminder.InjectionReminderView2
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import org.threeten.bp.LocalDate

/**
 * Records InjectionReminderView2 calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class InjectionReminderViewState : MvpViewState<InjectionReminderView2>(), InjectionReminderView2 {

    override fun setReminderTime(hour: Int, minute: Int) {
        val command = SetReminderTimeCommand(hour, minute)
        // Queueing comes first: setReminderTime(8, 0) then setReminderTime(9, 30) with no view
        // attached leaves only the 9:30 command, replayed on attach.
        viewCommands.beforeApply(command)
        // With no view, leave the command queued for the next attach and skip afterApply.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setReminderTime(hour, minute)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The fields hold the arguments as passed; apply replays them unchanged.
     */
    inner class SetReminderTimeCommand(val hour: Int, val minute: Int) : ViewCommand<InjectionReminderView2>("setReminderTime", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: InjectionReminderView2) {
            mvpView.setReminderTime(hour, minute)
        }
    }

    /**
     * The interval is passed on as given; zero or negative values are not checked here.
     */
    override fun setInjectionInterval(interval: Int) {
        val command = SetInjectionIntervalCommand(interval)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setInjectionInterval(interval)
        }
        viewCommands.afterApply(command)
    }

    inner class SetInjectionIntervalCommand(val interval: Int) : ViewCommand<InjectionReminderView2>("setInjectionInterval", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: InjectionReminderView2) {
            mvpView.setInjectionInterval(interval)
        }
    }

    /**
     * The same LocalDate object goes to each attached view and, through the command, to later
     * views.
     */
    override fun setInjectionStartDate(startDate: LocalDate) {
        val command = SetInjectionStartDateCommand(startDate)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setInjectionStartDate(startDate)
        }
        viewCommands.afterApply(command)
    }

    inner class SetInjectionStartDateCommand(val startDate: LocalDate) : ViewCommand<InjectionReminderView2>("setInjectionStartDate", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: InjectionReminderView2) {
            mvpView.setInjectionStartDate(startDate)
        }
    }

    /**
     * A null text is queued and replayed like any value, replacing an earlier non-null one.
     */
    override fun setNotificationText(notificationText: String?) {
        val command = SetNotificationTextCommand(notificationText)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setNotificationText(notificationText)
        }
        viewCommands.afterApply(command)
    }

    inner class SetNotificationTextCommand(val notificationText: String?) : ViewCommand<InjectionReminderView2>("setNotificationText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: InjectionReminderView2) {
            mvpView.setNotificationText(notificationText)
        }
    }
}

