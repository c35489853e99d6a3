package com.gartavio.womancalendar.domain.note.interactor.analysis

import app.library.HasAnyTagsUseCase
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

/**
 * Whether note analysis can be run: as in the analysis screen's presenter, it is available once any
 * tag has been recorded. A failed lookup counts as not available. The parameter is unused.
 */
class CheckNoteAnalysisAvailableUseCase(private val hasAnyTagsUseCase: HasAnyTagsUseCase) {

    fun execute(param: Any?): Single<Boolean> = rxSingle { hasAnyTagsUseCase.executeOrDefault(null, false) }
}
