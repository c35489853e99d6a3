/*
 * Loads the cycle history, derives the filter choices and legend flags, and pushes a year-grouped
 * list of cycles to the view. Every change goes through updateCharts, which cancels the previous
 * run and fetches all cycles only when the cached list is empty. It then filters the cache on a
 * background dispatcher and hands the items to the view on the main thread. reloadCharts clears
 * the cache to force a fresh load, while setFilter reuses it.
 */
package com.gartavio.womancalendar.cycle.history.mvp

import analytics.ScreenViewEvent
import app.cycle3.TagPeriods
import app.cycle4.GetDalnoVikInfoKtUseCase as GetDalnoVikInfoUseCase
import lansanex.LansaNexItem as CycleHistoryItem
import app.history.view.LansaNexView
import moxy.MvpPresenter
import moxy.presenterScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate
import app.content2.TrackEventUseCase

class LansaNexPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val getDalnoVikInfoUseCase: GetDalnoVikInfoUseCase
) : MvpPresenter<LansaNexView>() {

    private var cyclesChartInfo: List<TagPeriods> = emptyList()
    private var filter: LansaNexFilter = LansaNexFilter.Last6
    private var chartsJob: Job? = null

    /**
     * Date-range filters keep cycles whose period start lies within the inclusive pair, and All
     * keeps everything. The remaining case, Last6, keeps the first six entries in the order they
     * were loaded.
     */
    private fun applyFilter(filter: LansaNexFilter, cyclesChartInfo: List<TagPeriods>): List<TagPeriods> {
        return when (filter) {
            is LansaNexFilter.DateRangeSource -> {
                val dateRange = filter.dateRange
                cyclesChartInfo.filter {
                    it.cycleInfo.cycleEntity.periodStart in dateRange.first..dateRange.second
                }
            }
            is LansaNexFilter.All -> cyclesChartInfo
            else -> cyclesChartInfo.take(6)
        }
    }

    private fun buildFilterOptions(cyclesChartInfo: List<TagPeriods>): List<LansaNexFilter> {
        // With six or fewer cycles no choices are offered, so updateCharts falls back to Last6,
        // which then keeps all of them.
        val hasOptions = cyclesChartInfo.size > 6
        return if (hasOptions) mutableListOf<LansaNexFilter>().apply {
            addAll(listOf(LansaNexFilter.All, LansaNexFilter.Last6))

            // add LastYear filter if some cycle started more than a year ago
            val lastYear = LocalDate.now().minusYears(1)
            // A single cycle starting before a year ago is enough to offer LastYear.
            cyclesChartInfo.firstOrNull { it.cycleInfo.cycleEntity.periodStart < lastYear }?.let {
                add(LansaNexFilter.LastYear)
            }

            // add ByYear filters for all separate years except the current one
            cyclesChartInfo.map { it.cycleInfo.cycleEntity.periodStart.year }
                .distinct()
                .forEach { year ->
                    if (year != LocalDate.now().year) {
                        add(LansaNexFilter.ByYear(year))
                    }
                }
        }
        else emptyList()
    }

    private fun buildChartItems(chartsInfoList: List<TagPeriods>) = mutableListOf<CycleHistoryItem>().apply {
        chartsInfoList.forEach { chartInfo ->
            val year = chartInfo.cycleInfo.cycleEntity.periodStart.year

            val yearHeader = CycleHistoryItem.YearHeaderItem(year)
            // contains checks the whole list built so far, so a header equal to an earlier one is
            // not added again, even if other years came in between.
            if (!this.contains(yearHeader)) add(yearHeader)

            add(CycleHistoryItem.CycleItem(chartInfo))
        }
    }

    private fun updateCharts() {
        // Cancelling first stops a slower earlier run from posting stale items after a newer
        // request.
        chartsJob?.cancel()
        chartsJob = presenterScope.launch(Dispatchers.Default) {
            // Only an empty cache triggers loading, so setFilter reuses the cached list. If the
            // load returns nothing, each later call loads again.
            if (cyclesChartInfo.isEmpty()) {
                val loadedInfo = getDalnoVikInfoUseCase.executeOrDefault(
                    GetDalnoVikInfoUseCase.ChartFilter.All,
                    emptyList()
                )

                // For the legend, a current cycle has a positive nextPeriodDay, and a fertile
                // window counts only when fertileStart is positive and below periodLength.
                val hasCurrentCycle = loadedInfo.any { it.cycleInfo.nextPeriodDay > 0 }
                val hasFertileCycle = loadedInfo.any { it.cycleInfo.fertileStart < it.cycleInfo.periodLength && it.cycleInfo.fertileStart > 0 }
                val filterOptions = buildFilterOptions(loadedInfo)
                // A remembered filter that is not among the offered options, such as a year no
                // longer present, is reset to Last6.
                val selectedFilter = if (!filterOptions.contains(filter)) LansaNexFilter.Last6 else filter
                withContext(Dispatchers.Main) {
                    cyclesChartInfo = loadedInfo
                    filter = selectedFilter
                    viewState.manageLoadingState(false)
                    viewState.updateFilters(filterOptions, selectedFilter)
                    viewState.updateLegend(hasFertileCycle, hasCurrentCycle)
                }
            }
            val filteredCharts = applyFilter(filter, cyclesChartInfo)
            withContext(Dispatchers.Main) {
                viewState.updateCharts(buildChartItems(filteredCharts))
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        trackEventUseCase.executeOrDefault(ScreenViewEvent(), null)

        viewState.manageLoadingState(true)
        updateCharts()
    }

    fun reloadCharts() {
        cyclesChartInfo = emptyList()
        updateCharts()
    }

    fun setFilter(filter: LansaNexFilter) {
        this.filter = filter
        updateCharts()
    }
}
