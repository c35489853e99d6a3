package com.gartavio.womancalendar.domain.report.interactor

import app.report.PeriodSummaryUseCase
import com.gartavio.womancalendar.domain.cycle.DalnoVikInfo
import com.gartavio.womancalendar.domain.report.CycleReportInfo
import io.reactivex.Maybe
import kotlinx.coroutines.rx2.rxMaybe

/**
 * The report's cycle summary over the given cycles (the tree's PeriodSummaryUseCase). A failure
 * fails the report, as in the built report presenter.
 */
class GetCycleReportInfoUseCase(private val periodSummaryUseCase: PeriodSummaryUseCase) {

    fun execute(dalnoVikInfoList: List<DalnoVikInfo>): Maybe<CycleReportInfo> = rxMaybe {
        CycleReportInfo(periodSummaryUseCase.execute(dalnoVikInfoList.map { it.tagPeriods }))
    }
}
