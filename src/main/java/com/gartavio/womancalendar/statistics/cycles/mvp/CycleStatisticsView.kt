/*
 * Commands the cycle statistics presenter sends to its screen: loading, charts and range, card
 * access, cycle pages, filters, closing or an ad.
 */
package com.gartavio.womancalendar.statistics.cycles.mvp

import app.cycle3.TagPeriods
import com.gartavio.womancalendar.domain.note.NoteFilter
import moxy.MvpView

interface CycleStatisticsView : MvpView {
    fun updateChartRange(start: Int, length: Int)
    fun setAdapterEnabled(enabled: Boolean)
    fun showLoadingPlaceholder()
    fun showCharts(maxValue: Int)
    fun close()
    fun showInterstitialAd()
    fun showFilters(noteFilters: Array<NoteFilter>)
    fun showCycles(chartInfoList: @JvmSuppressWildcards List<TagPeriods>)
}
