/*
 * Queues and forwards SexDriveView calls, including those inherited from PaywallView, for Moxy.
 * Each override queues a command, returns if no view is attached, and otherwise calls each view
 * and then afterApply. Eight commands use AddToEndSingleStrategy and are kept as the latest state
 * of each method. moveToStep, showCloseConfirmation and close use OneExecutionStateStrategy: a
 * view runs each of them once and afterApply then drops them.
 */
package sexdrive

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import app.content.SexDriveEntity

/**
 * Records SexDriveView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class SexDriveViewState : MvpViewState<SexDriveView>(), SexDriveView {

    override fun showSexDriveLevel(level: SexDriveEntity.SexDriveLevel) {
        val command = ShowSexDriveLevelCommand(level)
        // ShowSexDriveLevelCommand and OnStoryUnavailableCommand are different classes, so neither
        // removes the other. After both are called, a new view gets them in the order of their
        // most recent calls.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSexDriveLevel(level)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSexDriveLevelCommand(val level: SexDriveEntity.SexDriveLevel) : ViewCommand<SexDriveView>("showSexDriveLevel", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SexDriveView) {
            mvpView.showSexDriveLevel(level)
        }
    }

    override fun onStoryUnavailable() {
        val command = OnStoryUnavailableCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onStoryUnavailable()
        }
        viewCommands.afterApply(command)
    }

    inner class OnStoryUnavailableCommand() : ViewCommand<SexDriveView>("onStoryUnavailable", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SexDriveView) {
            mvpView.onStoryUnavailable()
        }
    }

    override fun showPaywall() {
        // ShowPaywallCommand and ShowPayWallCommand are distinct classes, each replaced only by
        // its own kind, so both can be queued at once.
        val command = ShowPaywallCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPaywall()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowPaywallCommand() : ViewCommand<SexDriveView>("showPaywall", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SexDriveView) {
            mvpView.showPaywall()
        }
    }

    override fun showItemsCount(count: Int) {
        // showItemsCount(5) followed by showItemsCount(6) leaves only 6 for a view that attaches
        // later.
        val command = ShowItemsCountCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showItemsCount(count)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowItemsCountCommand(val count: Int) : ViewCommand<SexDriveView>("showItemsCount", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SexDriveView) {
            mvpView.showItemsCount(count)
        }
    }

    override fun setUnlocked(isUnlocked: Boolean) {
        // The latest isUnlocked value is replayed, independent of the paywall commands queued
        // alongside it.
        val command = SetUnlockedCommand(isUnlocked)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setUnlocked(isUnlocked)
        }
        viewCommands.afterApply(command)
    }

    inner class SetUnlockedCommand(val isUnlocked: Boolean) : ViewCommand<SexDriveView>("setUnlocked", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SexDriveView) {
            mvpView.setUnlocked(isUnlocked)
        }
    }

    override fun showPayWall(payWallType: String, currentItemIndex: Int) {
        // Type and index are replaced together, so a replay passes both from the latest
        // showPayWall call.
        val command = ShowPayWallCommand(payWallType, currentItemIndex)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPayWall(payWallType, currentItemIndex)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowPayWallCommand(val payWallType: String, val currentItemIndex: Int) : ViewCommand<SexDriveView>("showPayWall", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SexDriveView) {
            mvpView.showPayWall(payWallType, currentItemIndex)
        }
    }

    override fun showStoryPage(num: Int, isStart: Boolean) {
        // num and isStart replay together from the last showStoryPage call; earlier pages are not
        // replayed.
        val command = ShowStoryPageCommand(num, isStart)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showStoryPage(num, isStart)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowStoryPageCommand(val num: Int, val isStart: Boolean) : ViewCommand<SexDriveView>("showStoryPage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SexDriveView) {
            mvpView.showStoryPage(num, isStart)
        }
    }

    override fun setActive(isActive: Boolean) {
        // Only the newest isActive is kept for replay.
        val command = SetActiveCommand(isActive)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setActive(isActive)
        }
        viewCommands.afterApply(command)
    }

    inner class SetActiveCommand(val isActive: Boolean) : ViewCommand<SexDriveView>("setActive", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SexDriveView) {
            mvpView.setActive(isActive)
        }
    }

    override fun moveToStep(isNext: Boolean) {
        // One-time event. With no view attached, each call stays queued: moveToStep(true) twice
        // while detached queues two commands, and the next view runs both in order.
        val command = MoveToStepCommand(isNext)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.moveToStep(isNext)
        }
        // afterApply removes the command once the attached views have run it, so a recreated view
        // does not repeat the move.
        viewCommands.afterApply(command)
    }

    inner class MoveToStepCommand(val isNext: Boolean) : ViewCommand<SexDriveView>("moveToStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SexDriveView) {
            mvpView.moveToStep(isNext)
        }
    }

    override fun showCloseConfirmation() {
        // Also one-time: the confirmation is shown once, either by the view attached now or by the
        // next one to attach.
        val command = ShowCloseConfirmationCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCloseConfirmation()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowCloseConfirmationCommand() : ViewCommand<SexDriveView>("showCloseConfirmation", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SexDriveView) {
            mvpView.showCloseConfirmation()
        }
    }

    override fun close() {
        // A close queued while detached runs once, when the next view attaches, and is then
        // dropped.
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

    inner class CloseCommand() : ViewCommand<SexDriveView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SexDriveView) {
            mvpView.close()
        }
    }
}

