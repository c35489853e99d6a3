/*
 * Records ArticleStoryView calls, including those inherited from PaywallView, as Moxy commands and
 * forwards each one to the attached views. Display state such as the story item, error, unlock
 * flag, page and paywall replays its latest call to a view that reattaches, while showStory, step
 * moves, the close confirmation and closing use OneExecutionStateStrategy and run once. Every
 * override follows the same order: beforeApply, an early return when no view is attached,
 * delivery, then afterApply.
 */
package articleview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import source.ArticleSource

/**
 * Records ArticleStoryView calls for Moxy and replays them to views that attach later, as each method's
 * strategy says.
 */
class ArticleStoryViewState : MvpViewState<ArticleStoryView>(), ArticleStoryView {

    override fun showStoryItem(title: String, subtitle: String?, imageUrl: String?) {
        val command = ShowStoryItemCommand(title, subtitle, imageUrl)
        viewCommands.beforeApply(command)
        // Returning before delivery keeps the queued command, so a story item set while the page
        // is detached is shown on attach.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showStoryItem(title, subtitle, imageUrl)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowStoryItemCommand(val title: String, val subtitle: String?, val imageUrl: String?) : ViewCommand<ArticleStoryView>("showStoryItem", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ArticleStoryView) {
            mvpView.showStoryItem(title, subtitle, imageUrl)
        }
    }

    override fun showError() {
        val command = ShowErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy drops only earlier commands of the same class, so showError does not
     * remove a queued story item; showStoryItem(A), showError(), showStoryItem(B) leaves showError
     * then showStoryItem(B), replayed in that order.
     */
    inner class ShowErrorCommand() : ViewCommand<ArticleStoryView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ArticleStoryView) {
            mvpView.showError()
        }
    }

    override fun showStory(url: String, source: ArticleSource) {
        val command = ShowStoryCommand(url, source)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showStory(url, source)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The URL and source are delivered once: the command waits in the queue while no view is
     * attached and afterApply removes it after delivery.
     */
    inner class ShowStoryCommand(val url: String, val source: ArticleSource) : ViewCommand<ArticleStoryView>("showStory", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ArticleStoryView) {
            mvpView.showStory(url, source)
        }
    }

    /**
     * showPaywall and showPayWall are separate methods with their own command classes and tags, so
     * a queued call of one is not replaced by the other.
     */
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

    inner class ShowPaywallCommand() : ViewCommand<ArticleStoryView>("showPaywall", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ArticleStoryView) {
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

    /**
     * Only the latest count is replayed; showItemsCount(3) then showItemsCount(5) leaves 5.
     */
    inner class ShowItemsCountCommand(val count: Int) : ViewCommand<ArticleStoryView>("showItemsCount", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ArticleStoryView) {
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

    /**
     * setUnlocked(true) followed by setUnlocked(false) leaves just the false command for a
     * reattaching view.
     */
    inner class SetUnlockedCommand(val isUnlocked: Boolean) : ViewCommand<ArticleStoryView>("setUnlocked", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ArticleStoryView) {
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

    /**
     * The paywall type and the item index are replayed together, both from the last call.
     */
    inner class ShowPayWallCommand(val payWallType: String, val currentItemIndex: Int) : ViewCommand<ArticleStoryView>("showPayWall", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ArticleStoryView) {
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

    /**
     * The latest num and isStart are kept as one command, so a reattached view gets the pair from
     * the last call.
     */
    inner class ShowStoryPageCommand(val num: Int, val isStart: Boolean) : ViewCommand<ArticleStoryView>("showStoryPage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ArticleStoryView) {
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

    /**
     * Each setActive call replaces the queued one, so a view attaching later receives the last
     * active state.
     */
    inner class SetActiveCommand(val isActive: Boolean) : ViewCommand<ArticleStoryView>("setActive", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ArticleStoryView) {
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

    /**
     * A step move made while no view is attached is performed once on the next attach and then
     * removed, so it does not repeat when the view attaches again.
     */
    inner class MoveToStepCommand(val isNext: Boolean) : ViewCommand<ArticleStoryView>("moveToStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ArticleStoryView) {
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

    /**
     * The confirmation is not shown again after a view has received it once.
     */
    inner class ShowCloseConfirmationCommand() : ViewCommand<ArticleStoryView>("showCloseConfirmation", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ArticleStoryView) {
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

    /**
     * close also runs once; if it comes while no view is attached it waits in the queue for the
     * next attach.
     */
    inner class CloseCommand() : ViewCommand<ArticleStoryView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ArticleStoryView) {
            mvpView.close()
        }
    }
}
