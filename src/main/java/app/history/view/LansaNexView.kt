/*
 * Moxy view contract fed charts, filters and a legend; the @Skip loading flag is dropped when no
 * view is attached, while each @AddToEndSingle call keeps only its latest arguments for replay.
 */
package app.history.view

import lansanex.LansaNexItem
import com.gartavio.womancalendar.cycle.history.mvp.LansaNexFilter
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface LansaNexView : MvpView {

    @Skip
    fun manageLoadingState(isLoading: Boolean)

    @AddToEndSingle
    fun updateFilters(filters: List<LansaNexFilter>, selectedFilter: LansaNexFilter)

    @AddToEndSingle
    fun updateLegend(animate: Boolean, isPersonalized: Boolean)

    @AddToEndSingle
    fun updateCharts(chartItems: List<LansaNexItem>)
}
