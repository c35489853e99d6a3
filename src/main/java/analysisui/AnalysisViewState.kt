/*
 * Relays AnalysisView calls from a presenter to the attached views and stores what a recreated
 * view needs. Every method except showPayWall uses AddToEndSingleStrategy. That strategy drops the
 * earlier command with the same tag and appends the new one, so the queue holds at most one call
 * per method, in the order they were last made. showPayWall uses SkipStrategy and is neither
 * stored nor replayed.
 */
package analysisui

import app.cycle3.CyclePhase
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records AnalysisView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class AnalysisViewState : MvpViewState<AnalysisView>(), AnalysisView {

    override fun showLoading() {
        // showLoading, showEmptyState and showContent have separate tags, so none removes the
        // others, and a replay runs every one that was called, the last-called one last. For
        // example, showLoading then showContent replays loading, then content, and ends on
        // content; showContent then showLoading ends on loading.
        val command = ShowLoadingCommand()
        // Queued before the view check, so state set while detached is applied when a view
        // attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoading()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand() : ViewCommand<AnalysisView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AnalysisView) {
            mvpView.showLoading()
        }
    }

    override fun showEmptyState() {
        val command = ShowEmptyStateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showEmptyState()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowEmptyStateCommand() : ViewCommand<AnalysisView>("showEmptyState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AnalysisView) {
            mvpView.showEmptyState()
        }
    }

    override fun showContent() {
        val command = ShowContentCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showContent()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowContentCommand() : ViewCommand<AnalysisView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AnalysisView) {
            mvpView.showContent()
        }
    }

    override fun showPayWall(payWallType: String) {
        val command = ShowPayWallCommand(payWallType)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPayWall(payWallType)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A paywall requested with no view attached is dropped, and one shown earlier is not shown
     * again when a view attaches.
     */
    inner class ShowPayWallCommand(val payWallType: String) : ViewCommand<AnalysisView>("showPayWall", SkipStrategy::class.java) {
        override fun apply(mvpView: AnalysisView) {
            mvpView.showPayWall(payWallType)
        }
    }

    override fun setInsightsVisible(isVisible: Boolean) {
        val command = SetInsightsVisibleCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setInsightsVisible(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A replay restores only the last visibility value; true followed by false replays false.
     */
    inner class SetInsightsVisibleCommand(val isVisible: Boolean) : ViewCommand<AnalysisView>("setInsightsVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AnalysisView) {
            mvpView.setInsightsVisible(isVisible)
        }
    }

    override fun showCyclePhase(phase: CyclePhase) {
        val command = ShowCyclePhaseCommand(phase)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCyclePhase(phase)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A view that attaches gets only the last phase given.
     */
    inner class ShowCyclePhaseCommand(val phase: CyclePhase) : ViewCommand<AnalysisView>("showCyclePhase", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AnalysisView) {
            mvpView.showCyclePhase(phase)
        }
    }

    /**
     * The four levels go in one command, so a replay restores them as one set.
     */
    override fun showSymptomLevels(productivity: Int, breakouts: Int, libido: Int, appetite: Int) {
        val command = ShowSymptomLevelsCommand(productivity, breakouts, libido, appetite)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSymptomLevels(productivity, breakouts, libido, appetite)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the newest set survives: calls with 1, 2, 3, 4 and then 5, 6, 7, 8 replay just 5, 6, 7,
     * 8.
     */
    inner class ShowSymptomLevelsCommand(val productivity: Int, val breakouts: Int, val libido: Int, val appetite: Int) : ViewCommand<AnalysisView>("showSymptomLevels", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AnalysisView) {
            mvpView.showSymptomLevels(productivity, breakouts, libido, appetite)
        }
    }
}

