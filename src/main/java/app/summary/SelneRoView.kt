package app.summary

import app.analytics.events.AnalyticsSource
import com.gartavio.womancalendar.cycle.details.PelviTorSource as ChartSource
import app.cycle3.SelneRo
import app.cycle3.TagPeriods
import events.SelneRoSource as SelneRoInfo
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface SelneRoView : MvpView {
    /**
     * Only the latest call of this method is kept and replayed to a view that reattaches.
     */
    @AddToEndSingle
    fun setEmptyState(cyclesToLogCount: Int)

    @AddToEndSingle
    fun showSelneRo(selneRo: SelneRo)

    /**
     * Skip drops the call unless a view is attached, so navigation does not fire again on
     * reattach.
     */
    @Skip
    fun showSource(source: SelneRoInfo)

    @Skip
    fun showDetails(source: AnalyticsSource)

    @Skip
    fun showChart(dalnoVikInfo: TagPeriods, source: ChartSource)

    @AddToEndSingle
    fun showDefaultState()
}
