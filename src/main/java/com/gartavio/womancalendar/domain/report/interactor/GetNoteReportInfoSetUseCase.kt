package com.gartavio.womancalendar.domain.report.interactor

import app.report.TagReportInfoListUseCase
import com.gartavio.womancalendar.domain.cycle.DalnoVikInfo
import com.gartavio.womancalendar.domain.report.NoteReportInfo
import io.reactivex.Observable
import kotlinx.coroutines.rx2.rxSingle

/**
 * The tag detail lists over the given cycles (the tree's TagReportInfoListUseCase), one emission a
 * list; a failure gives none, as in the built report presenter.
 */
class GetNoteReportInfoSetUseCase(private val tagReportInfoListUseCase: TagReportInfoListUseCase) {

    fun execute(dalnoVikInfoList: List<DalnoVikInfo>): Observable<List<NoteReportInfo>> = rxSingle {
        tagReportInfoListUseCase.executeOrDefault(dalnoVikInfoList.map { it.tagPeriods }, emptyList())
    }.flattenAsObservable { it }
        .map { tagsReportInfoList -> tagsReportInfoList.map { NoteReportInfo(it) } }
}
