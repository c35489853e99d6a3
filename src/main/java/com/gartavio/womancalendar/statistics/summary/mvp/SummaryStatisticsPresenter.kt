/*
 * Loads and shows the summary of one cycle. The dialog passes the TagPeriods in through
 * setDalnoVikInfo before the first view attach. onFirstViewAttach then logs a screen-opened event
 * and pushes the date range and cycle length to the view state right away. It fetches the summary
 * on the io scheduler and delivers it on the main thread together with the tag-day entries. The
 * subscription is kept so that onDestroy can dispose of it.
 */
package com.gartavio.womancalendar.statistics.summary.mvp

import analytics.ScreenOpenedEvent
import app.cycle3.TagPeriods
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import moxy.MvpPresenter
import summaryview.SummaryStatisticsView
import analytics.TrackEventUseCase
import usecase.GetSummaryCycleInfoUseCase

class SummaryStatisticsPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase,
    private val getSummaryCycleInfoUseCase: GetSummaryCycleInfoUseCase
) : MvpPresenter<SummaryStatisticsView>() {

    private var disposable: Disposable? = null
    private var dalnoVikInfo: TagPeriods? = null

    fun setDalnoVikInfo(dalnoVikInfo: TagPeriods) {
        this.dalnoVikInfo = dalnoVikInfo
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        trackEventUseCase.execute(ScreenOpenedEvent())

        // If no info was set, only the analytics event is sent and the view gets nothing.
        val local = dalnoVikInfo ?: return
        val cycleLength = local.cycleInfo.cycleLength
        val cycleEntity = local.cycleInfo.cycleEntity
        val cycleStartDate = cycleEntity.periodStart
        // The end date is inclusive: a cycle of length 28 ends 27 days after its start day.
        val cycleEndDate = cycleStartDate.plusDays(cycleLength.toLong() - 1)
        val tagDays = local.filteredTagDays.entries.toList()
        viewState.showCycleDates(cycleStartDate, cycleEndDate)
        viewState.showCycleLength(cycleLength)

        disposable = getSummaryCycleInfoUseCase.execute(cycleEntity)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { summaryCycleInfo -> viewState.showSummary(tagDays, summaryCycleInfo) },
                { obj -> obj.printStackTrace() }
            )
    }
}
