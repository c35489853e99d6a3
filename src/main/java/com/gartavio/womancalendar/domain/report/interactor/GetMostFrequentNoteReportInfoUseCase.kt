package com.gartavio.womancalendar.domain.report.interactor

import app.report.GetMostFrequentTagsReportInfoUseCase
import com.gartavio.womancalendar.domain.cycle.DalnoVikInfo
import com.gartavio.womancalendar.domain.report.NoteReportInfo
import io.reactivex.Maybe
import kotlinx.coroutines.rx2.rxMaybe

/**
 * The most frequent tags over the given cycles (the tree's GetMostFrequentTagsReportInfoUseCase);
 * a failure gives an empty list, as in the built report presenter.
 */
class GetMostFrequentNoteReportInfoUseCase(
    private val getMostFrequentTagsReportInfoUseCase: GetMostFrequentTagsReportInfoUseCase
) {

    fun execute(dalnoVikInfoList: List<DalnoVikInfo>): Maybe<List<NoteReportInfo>> = rxMaybe {
        getMostFrequentTagsReportInfoUseCase.executeOrDefault(dalnoVikInfoList.map { it.tagPeriods }, emptyList())
            .map { NoteReportInfo(it) }
    }
}
