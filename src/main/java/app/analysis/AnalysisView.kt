/*
 * Moxy view contract for showing analysis items, lists of them, a comparison of two items and two
 * mode flags; every command uses Skip, so none is kept in view state or replayed when the view
 * reattaches.
 */
package app.analysis

import analysis.AnalysisItem
import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

interface AnalysisView : MvpView {
    @Skip
    fun showAnalysisItems(analysisItems: List<AnalysisItem>)

    @Skip
    fun showAnalysisItemsList(analysisItemsList: List<List<AnalysisItem>>)

    @Skip
    fun showComparison(firstAnalysisItem: AnalysisItem, secondAnalysisItem: AnalysisItem)

    @Skip
    fun showModes(isAnalysisEnabled: Boolean, isCompareMode: Boolean)
}
