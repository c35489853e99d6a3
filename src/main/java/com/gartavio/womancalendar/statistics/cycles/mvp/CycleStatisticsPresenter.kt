/*
 * Drives the cycle statistics screen. On first attach it sets card access and shows the
 * placeholder. It then loads the maximum cycle length on IO and, on Main, shows the charts and
 * requests the first page if that length is positive. Each later page is fetched with an offset
 * equal to the cycles already received, and is triggered when the last row becomes visible. Load
 * results are applied on Main after each IO block.
 */
package com.gartavio.womancalendar.statistics.cycles.mvp

import app.cycle3.TagPeriods
import app.cycle4.GetDalnoVikInfoKtUseCase
import app.cycle4.GetMaxCycleLengthUseCase
import app.profile.interactor.GetUserUseCase
import com.gartavio.womancalendar.domain.note.NoteFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.MvpPresenter
import moxy.presenterScope
import javax.inject.Inject

/**
 * Loads the cycle charts page by page, keeps the chosen note filters and decides between the
 * interstitial and closing. Cards are enabled only for a usable subscription.
 */
class CycleStatisticsPresenter @Inject constructor(
    private val getProfileUseCase: GetUserUseCase,
    private val getDalnoVikInfoUseCase: GetDalnoVikInfoKtUseCase,
    private val getMaxCycleLengthUseCase: GetMaxCycleLengthUseCase
) : MvpPresenter<CycleStatisticsView>() {

    companion object {
        /**
         * Page size passed to every Limited chart filter.
         */
        private const val CYCLES_PER_PAGE = 8
    }

    private val filters = ArrayList<NoteFilter>()
    /**
     * Running total of received cycles; it serves as both the next page's offset and the chart
     * range length.
     */
    private var loadedCycles = 0
    /**
     * Offset of the last requested page. It starts at -1 so the first request, from 0, is not
     * skipped. Two scroll callbacks at position 8 both ask from 8, and only the first goes
     * through. An empty page leaves loadedCycles unchanged, so further requests from that offset
     * stop here.
     */
    private var requestedFrom = -1

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        updateAccess()
        viewState.showLoadingPlaceholder()
        presenterScope.launch(Dispatchers.IO) {
            // 0 is the fallback passed to executeOrDefault, and the check below leaves the charts
            // hidden for it.
            val maxCycleLength = getMaxCycleLengthUseCase.executeOrDefault(null, 0)
            withContext(Dispatchers.Main) {
                // Without any cycle length the placeholder stays.
                if (maxCycleLength > 0) {
                    viewState.showCharts(maxCycleLength)
                    loadCycles(0)
                }
            }
        }
    }

    /**
     * A null user gives false.
     */
    private fun hasSubscription(): Boolean =
        getProfileUseCase.execute(null, null)?.hasUsableSubscription ?: false

    private fun updateAccess() {
        viewState.setAdapterEnabled(hasSubscription())
    }

    private fun loadCycles(skipped: Int) {
        if (skipped == requestedFrom) {
            return
        }
        requestedFrom = skipped
        // At most eight cycles after the ones already loaded; the second page is Limited(8, 8).
        val filter = GetDalnoVikInfoKtUseCase.ChartFilter.Limited(CYCLES_PER_PAGE, skipped)
        presenterScope.launch(Dispatchers.IO) {
            val cycles: List<TagPeriods> = getDalnoVikInfoUseCase.executeOrDefault(filter, emptyList())
            withContext(Dispatchers.Main) {
                // An empty page changes nothing. Otherwise the page is appended and the range
                // grows, for example from 8 to 13 after a page of 5.
                if (cycles.isNotEmpty()) {
                    loadedCycles += cycles.size
                    viewState.showCycles(cycles)
                    viewState.updateChartRange(0, loadedCycles)
                }
            }
        }
    }

    /**
     * The position counts the legend row, so it equals the number of cycles shown.
     */
    fun onLastCycleVisible(position: Int) {
        // With 8 cycles loaded, position 8 requests the page starting at 8.
        if (position >= loadedCycles) {
            loadCycles(loadedCycles)
        }
    }

    fun onFiltersChanged(oldFilter: NoteFilter?, newFilter: NoteFilter?) {
        // A null newFilter removes oldFilter if present. Otherwise oldFilter is replaced at its
        // position, or, if not found, newFilter is appended. A null oldFilter always appends, even
        // a filter already in the list.
        val index = filters.indexOf(oldFilter)
        when {
            newFilter == null -> if (index >= 0) filters.removeAt(index)
            index >= 0 -> filters[index] = newFilter
            else -> filters.add(newFilter)
        }
        // The view receives a new array copied from the list on every change.
        viewState.showFilters(filters.toTypedArray())
    }

    fun onPayWallClosed() {
        updateAccess()
    }

    /**
     * After the interstitial, or with a usable subscription, the screen closes at once.
     */
    fun onCloseRequested(afterAd: Boolean) {
        if (afterAd || hasSubscription()) {
            viewState.close()
        } else {
            viewState.showInterstitialAd()
        }
    }
}
