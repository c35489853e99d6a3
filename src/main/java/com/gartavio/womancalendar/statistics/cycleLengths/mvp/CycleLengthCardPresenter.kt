/*
 * Shows one of three states on the cycle-length card and passes edit and paywall requests on to
 * that view. attachView, refresh and onReturn all run the same check. If the profile is
 * incomplete, the view gets its locked sample state. Otherwise chart data is loaded on the IO
 * dispatcher, and the view is updated back on Main. The only state kept between calls is the
 * source given to setSource, and it only decides which analytics source onEditClick sends.
 */
package com.gartavio.womancalendar.statistics.cycleLengths.mvp

import app.cycle4.GetCycleLengthsChartUseCase
import app.onboarding4.GetProfileUseCase
import app.ui.profile.CycleStatsView
import app.ui.profile.SectionType
import app.analytics.events.AnalyticsSource as CycleScreen
import app.cycle3.CycleLengthsChartItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.MvpPresenter
import moxy.presenterScope

class CycleLengthCardPresenter(
    private val getProfileUseCase: GetProfileUseCase,
    private val getCycleLengthsChartUseCase: GetCycleLengthsChartUseCase,
) : MvpPresenter<CycleStatsView>() {

    /**
     * Stays DAY_INFO until setSource is called, and only onEditClick reads it.
     */
    private var source: SectionType = SectionType.DAY_INFO
    override fun attachView(view: CycleStatsView) {
        super.attachView(view)
        updateState()
    }

    fun refresh() {
        updateState()
    }

    fun onEditClick() {
        val cycleLengthSource = when (source) {
            SectionType.DAY_INFO -> CycleScreen.CYCLE_LENGTH
            SectionType.PROFILE -> CycleScreen.CYCLE_LENGTH_PROFILE
        }
        viewState.showSource(cycleLengthSource)
    }

    fun onReturn() {
        updateState()
    }

    fun setSource(source: SectionType) {
        this.source = source
    }

    fun openGraphPayWall() {
        viewState.showPayWall("Cycle Length Graph")
    }

    private fun isProfileComplete(): Boolean {
        // A missing profile throws here, on the calling thread, before any coroutine starts, so
        // the try/catch in updateChart does not catch it.
        val profile = getProfileUseCase.execute(null, null) ?: throw RuntimeException("Cannot find profile")
        return profile.isComplete()
    }

    private fun updateState() {
        // When the profile is incomplete, no chart load is attempted at all.
        if (isProfileComplete()) {
            updateChart()
        } else {
            viewState.hideLoading()
        }
    }

    private fun updateChart() {
        presenterScope.launch(Dispatchers.IO) {
            try {
                val item = getCycleLengthsChartUseCase.execute(null)
                val cycleCount = item.lengthMap.size
                // The chart needs at least three cycles
                val isPremiumLockedState = cycleCount < 3
                withContext(Dispatchers.Main) {
                    // With two recorded cycles the view gets the premium-locked state with count
                    // 2, while three or more cycles show the chart.
                    if (isPremiumLockedState) {
                        viewState.setPremiumLockedState(cycleCount)
                    } else {
                        viewState.showLoading()
                        viewState.showCycleLengthsChart(item)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    viewState.showLoading()
                    val item = CycleLengthsChartItem(28, linkedMapOf())
                    viewState.showCycleLengthsChart(item)
                }
            }
        }
    }

}
