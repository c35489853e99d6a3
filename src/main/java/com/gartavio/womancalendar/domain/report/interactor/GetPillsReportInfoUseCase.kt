package com.gartavio.womancalendar.domain.report.interactor

import app.report.TagFrequencyUseCase
import com.gartavio.womancalendar.domain.cycle.DalnoVikInfo
import com.gartavio.womancalendar.domain.report.NoteReportInfo
import com.gartavio.womancalendar.domain.report.PillsReportInfo
import io.reactivex.Observable
import kotlinx.coroutines.rx2.rxSingle

/**
 * The pill reports over the given cycles: the tree's pill (oral contraceptive) report
 * (TagFrequencyUseCase, one report a cycle) regrouped by pill tag, one emission a pill, in the
 * order the pills first appear. A failure gives none, as in the built report presenter.
 */
class GetPillsReportInfoUseCase(private val tagFrequencyUseCase: TagFrequencyUseCase) {

    fun execute(dalnoVikInfoList: List<DalnoVikInfo>): Observable<PillsReportInfo> = rxSingle {
        tagFrequencyUseCase.executeOrDefault(dalnoVikInfoList.map { it.tagPeriods }, emptyList())
            .flatMap { it.tagsReportInfoList }
            .filter { it.tag != null }
            .groupBy { it.tag!! }
            .map { (pill, tagsReportInfoList) -> PillsReportInfo(pill, tagsReportInfoList.map { NoteReportInfo(it) }) }
    }.flattenAsObservable { it }
}
