/*
 * Moxy view contract for the analysis screen; @Skip means each command reaches only the currently
 * attached view and is not replayed later.
 */
package analysis

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

interface AnalysisView : MvpView {

    @Skip
    fun showCompareItems(firstAnalysisItem: AnalysisItem?, secondAnalysisItem: AnalysisItem?)

    @Skip
    fun showAnalysisItemsList(analysisItemsList: List<List<AnalysisItem>>)

    @Skip
    fun showAnalysisItems(analysisItems: List<AnalysisItem>)

    @Skip
    fun setAnalysisModes(isAnalysisEnabled: Boolean, isCompareMode: Boolean)

}
