/*
 * Relays AnalysisView calls to the attached views. Every command here uses SkipStrategy, so
 * beforeApply stores none of them. A call made while no view is attached is dropped, and a
 * recreated view gets nothing from this state until these methods are called again.
 */
package analysis

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records AnalysisView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class AnalysisViewState : MvpViewState<AnalysisView>(), AnalysisView {

    override fun showCompareItems(firstAnalysisItem: AnalysisItem?, secondAnalysisItem: AnalysisItem?) {
        val command = ShowCompareItemsCommand(firstAnalysisItem, secondAnalysisItem)
        // Under SkipStrategy, beforeApply stores nothing, so the early return below simply loses
        // the call.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCompareItems(firstAnalysisItem, secondAnalysisItem)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Either item may be null and both pass through unchanged; with only the first chosen, the
     * view gets the item and null.
     */
    inner class ShowCompareItemsCommand(val firstAnalysisItem: AnalysisItem?, val secondAnalysisItem: AnalysisItem?) : ViewCommand<AnalysisView>("showCompareItems", SkipStrategy::class.java) {
        override fun apply(mvpView: AnalysisView) {
            mvpView.showCompareItems(firstAnalysisItem, secondAnalysisItem)
        }
    }

    override fun showAnalysisItemsList(analysisItemsList: List<List<AnalysisItem>>) {
        val command = ShowAnalysisItemsListCommand(analysisItemsList)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAnalysisItemsList(analysisItemsList)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The list of lists is forwarded as one value; how its inner groups are shown is left to the
     * view.
     */
    inner class ShowAnalysisItemsListCommand(val analysisItemsList: List<List<AnalysisItem>>) : ViewCommand<AnalysisView>("showAnalysisItemsList", SkipStrategy::class.java) {
        override fun apply(mvpView: AnalysisView) {
            mvpView.showAnalysisItemsList(analysisItemsList)
        }
    }

    /**
     * Unlike the method above, this one takes a single flat list, also forwarded as it is.
     */
    override fun showAnalysisItems(analysisItems: List<AnalysisItem>) {
        val command = ShowAnalysisItemsCommand(analysisItems)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAnalysisItems(analysisItems)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowAnalysisItemsCommand(val analysisItems: List<AnalysisItem>) : ViewCommand<AnalysisView>("showAnalysisItems", SkipStrategy::class.java) {
        override fun apply(mvpView: AnalysisView) {
            mvpView.showAnalysisItems(analysisItems)
        }
    }

    /**
     * Both flags change together in one call, and since nothing is kept, a detached view misses
     * both.
     */
    override fun setAnalysisModes(isAnalysisEnabled: Boolean, isCompareMode: Boolean) {
        val command = SetAnalysisModesCommand(isAnalysisEnabled, isCompareMode)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setAnalysisModes(isAnalysisEnabled, isCompareMode)
        }
        viewCommands.afterApply(command)
    }

    inner class SetAnalysisModesCommand(val isAnalysisEnabled: Boolean, val isCompareMode: Boolean) : ViewCommand<AnalysisView>("setAnalysisModes", SkipStrategy::class.java) {
        override fun apply(mvpView: AnalysisView) {
            mvpView.setAnalysisModes(isAnalysisEnabled, isCompareMode)
        }
    }
}

