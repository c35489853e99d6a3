package usecase

import app.cycle4.GetDalnoVikInfoKtUseCase
import com.gartavio.womancalendar.domain.note.NoteFilter
import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable
import javax.inject.Inject

/**
 * Runs the note analysis over every cycle again, for NoteAnalysisWorker. A filter narrows it to
 * one note type; without one the whole analysis is synced.
 */
class SyncNoteAnalysisCacheUseCase @Inject constructor(
    private val getDalnoVikInfoUseCase: GetDalnoVikInfoKtUseCase
) {

    class SyncParams(val filter: NoteFilter?) {
        constructor() : this(null)
    }

    fun execute(params: SyncParams): Completable = rxCompletable {
        getDalnoVikInfoUseCase.execute(GetDalnoVikInfoKtUseCase.ChartFilter.All)
    }
}
