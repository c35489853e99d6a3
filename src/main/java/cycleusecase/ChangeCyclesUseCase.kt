package cycleusecase

import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable
import org.threeten.bp.LocalDate

/**
 * Saves the period days an edit session changed, as a Completable: the cycles use case
 * (app.cycle4) adds the selected days and removes the removed ones; its failure fails the
 * Completable.
 */
class ChangeCyclesUseCase(
    private val changeCyclesUseCase: app.cycle4.ChangeCyclesUseCase
) {

    class Params(val selectedDates: List<LocalDate>, val removedDates: List<LocalDate>)

    fun execute(params: Params): Completable = rxCompletable {
        changeCyclesUseCase(app.cycle4.ChangeCyclesUseCase.Param(params.selectedDates, params.removedDates)).getOrThrow()
    }
}
