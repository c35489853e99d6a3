/*
 * Drives the details screen for one cycle handed in through setCycleData, which must run before
 * the first view attach because the lateinit fields are read there. On first attach it tracks an
 * event carrying the source and shows either the elapsed day count or the inclusive date range. It
 * then loads the summary and, for the current cycle only, the predicted next cycle on the IO
 * dispatcher, builds the list rows and passes them to the view on Main. The expanded flag is
 * reported back through finishWithResult.
 */
package com.gartavio.womancalendar.cycle.details.mvp

import app.content2.TrackEventUseCase
import app.cycle.adapter.CycleItem
import app.cycle4.GetCycleSummaryUseCase
import app.cycle4.GetNextCycleUseCase
import app.cycle3.TagPeriods
import app.cycle3.CycleDayStatus
import app.cycle3.CycleSummary
import app.cycle3.Cycle as DateRange
import com.gartavio.womancalendar.cycle.details.CycleDetailsSource
import com.gartavio.womancalendar.cycle.details.CycleDetailsSourceEvent
import events.CycleSummarySource
import app.analytics.events.AnalyticsSource as CycleScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.MvpPresenter
import moxy.presenterScope
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

class CycleDetailsPresenter constructor(
    private val trackEventUseCase: TrackEventUseCase,
    private val getNextCycleUseCase: GetNextCycleUseCase,
    private val getCycleSummaryUseCase: GetCycleSummaryUseCase
) :
    MvpPresenter<CycleDetailsView>() {

    /**
     * Captured once at construction, so every status check and day count below uses the same date
     * even if the screen stays open past midnight.
     */
    private val today = LocalDate.now()
    private lateinit var dalnoVikInfo: TagPeriods
    private lateinit var source: CycleDetailsSource
    private var isExpanded = false

    /**
     * Builds rows in a fixed order: optional late notice, optional summary, details, tags title,
     * then one count row per tag entry.
     */
    private fun createItems(
        summary: CycleSummary?,
        isCurrentCycle: Boolean,
        predictedNextCycle: DateRange?
    ): List<CycleItem> {
        val items = mutableListOf<CycleItem>()
        if (isCurrentCycle && dalnoVikInfo.cycleInfo.delayLength > 0) {
            items.add(
                CycleItem.PeriodLateItem(
                    dalnoVikInfo.cycleInfo.delayLength,
                    dalnoVikInfo.cycleInfo.cycleEntity.periodEnd
                )
            )
        }
        // the current cycle gets its summary only once its period has ended
        if (summary != null && (isCurrentCycle.not() || today.isAfter(dalnoVikInfo.cycleInfo.cycleEntity.periodEnd))) {
            items.add(CycleItem.SummaryItem(summary, isCurrentCycle))
        }
        items.add(CycleItem.DetailsItem(dalnoVikInfo.cycleInfo, predictedNextCycle))

        items += CycleItem.TagsTitleItem(dalnoVikInfo.filteredTagDays.isEmpty())
        // Largest tag-day list size, used as the common scale for every count row; sizes 2 and 5
        // give 5, and an empty map gives 0.
        val mostPopularCount = dalnoVikInfo.filteredTagDays.values.maxOfOrNull { it.size } ?: 0
        items += dalnoVikInfo.filteredTagDays.map { CycleItem.TagCountItem(it, mostPopularCount) }
        return items
    }

    private fun updateCycleDetails(isCurrentCycle: Boolean) {
        presenterScope.launch(Dispatchers.IO) {
            val summary = getCycleSummaryUseCase.executeOrDefault(GetCycleSummaryUseCase.Param.WithCycleInfo(dalnoVikInfo.cycleInfo), null)
            // Past and future cycles skip the prediction request, and null is also the default
            // handed to executeOrDefault.
            val predictedNextCycle = if (isCurrentCycle.not()) null else getNextCycleUseCase.executeOrDefault(dalnoVikInfo.cycleInfo.cycleEntity, null)
            val items = createItems(summary, isCurrentCycle, predictedNextCycle)
            withContext(Dispatchers.Main) {
                viewState.showDetails(items)
            }
        }
    }

    /**
     * Reports the stored flag without changing it, so it is false unless expandDetails ran earlier
     * on this presenter instance.
     */
    fun restoreExpandedState() {
        viewState.finishWithResult(isExpanded)
    }

    fun expandDetails() {
        isExpanded = true
        viewState.finishWithResult(isExpanded)
    }

    fun setCycleData(dalnoVikInfo: TagPeriods, source: CycleDetailsSource) {
        this.dalnoVikInfo = dalnoVikInfo
        this.source = source
    }


    fun openCycleDetails() {
        viewState.openCalendarEdit(CycleScreen.CYCLE_DETAILS)
    }

    fun openCycleDetailsTab() {
        viewState.openCycleSummary(CycleSummarySource.CYCLE_DETAILS)
    }


    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        trackEventUseCase(CycleDetailsSourceEvent(source))

        // the current cycle shows its day number, any other cycle its date range
        val currentCycleStartDate = dalnoVikInfo.cycleInfo.cycleEntity.periodStart
        // The end date is inclusive: a 28-day cycle ends 27 days after its start.
        val currentCycleEndDate = currentCycleStartDate.plusDays(dalnoVikInfo.cycleInfo.cycleLength - 1L)
        val isCurrentCycle = dalnoVikInfo.cycleInfo.getStatus(today) == CycleDayStatus.CURRENT

        when {
            isCurrentCycle -> {
                // The day number counts from 1, so a cycle that starts today is on day 1.
                viewState.showCycleStarted(currentCycleStartDate, ChronoUnit.DAYS.between(currentCycleStartDate, today) + 1)
            }
            else -> viewState.showPeriod(currentCycleStartDate, currentCycleEndDate)
        }

        updateCycleDetails(isCurrentCycle)
    }
}
