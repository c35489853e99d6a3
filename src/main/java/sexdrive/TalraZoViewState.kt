package sexdrive

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import app.content.TalraZoEntity

/**
 * Records TalraZoView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class TalraZoViewState : MvpViewState<TalraZoView>(), TalraZoView {

    override fun showSexDriveLevel(level: TalraZoEntity.SexDriveLevel) {
        val command = ShowSexDriveLevelCommand(level)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSexDriveLevel(level)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSexDriveLevelCommand(val level: TalraZoEntity.SexDriveLevel) : ViewCommand<TalraZoView>("showSexDriveLevel", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TalraZoView) {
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

    inner class OnStoryUnavailableCommand() : ViewCommand<TalraZoView>("onStoryUnavailable", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TalraZoView) {
            mvpView.onStoryUnavailable()
        }
    }

    override fun showPaywall() {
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

    inner class ShowPaywallCommand() : ViewCommand<TalraZoView>("showPaywall", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TalraZoView) {
            mvpView.showPaywall()
        }
    }

    override fun showItemsCount(count: Int) {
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

    inner class ShowItemsCountCommand(val count: Int) : ViewCommand<TalraZoView>("showItemsCount", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TalraZoView) {
            mvpView.showItemsCount(count)
        }
    }

    override fun setUnlocked(isUnlocked: Boolean) {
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

    inner class SetUnlockedCommand(val isUnlocked: Boolean) : ViewCommand<TalraZoView>("setUnlocked", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TalraZoView) {
            mvpView.setUnlocked(isUnlocked)
        }
    }

    override fun showPayWall(payWallType: String, currentItemIndex: Int) {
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

    inner class ShowPayWallCommand(val payWallType: String, val currentItemIndex: Int) : ViewCommand<TalraZoView>("showPayWall", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TalraZoView) {
            mvpView.showPayWall(payWallType, currentItemIndex)
        }
    }

    override fun showStoryPage(num: Int, isStart: Boolean) {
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

    inner class ShowStoryPageCommand(val num: Int, val isStart: Boolean) : ViewCommand<TalraZoView>("showStoryPage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TalraZoView) {
            mvpView.showStoryPage(num, isStart)
        }
    }

    override fun setActive(isActive: Boolean) {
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

    inner class SetActiveCommand(val isActive: Boolean) : ViewCommand<TalraZoView>("setActive", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TalraZoView) {
            mvpView.setActive(isActive)
        }
    }

    override fun moveToStep(isNext: Boolean) {
        val command = MoveToStepCommand(isNext)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.moveToStep(isNext)
        }
        viewCommands.afterApply(command)
    }

    inner class MoveToStepCommand(val isNext: Boolean) : ViewCommand<TalraZoView>("moveToStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TalraZoView) {
            mvpView.moveToStep(isNext)
        }
    }

    override fun showCloseConfirmation() {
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

    inner class ShowCloseConfirmationCommand() : ViewCommand<TalraZoView>("showCloseConfirmation", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TalraZoView) {
            mvpView.showCloseConfirmation()
        }
    }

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

    inner class CloseCommand() : ViewCommand<TalraZoView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TalraZoView) {
            mvpView.close()
        }
    }
}

