package com.gartavio.womancalendar.domain.cycle.interactor

import com.gartavio.womancalendar.domain.cycle.DayOfCycle
import io.reactivex.Maybe
import kotlinx.coroutines.rx2.rxMaybe
import org.threeten.bp.LocalDate

/**
 * The day of cycle of a date, as a Maybe: empty when no cycle holds the date. The lookup is the
 * cycles' own (app.cycle4.FindDayOfCycleUseCase); its failure fails the Maybe.
 */
class FindDayOfCycleUseCase(
    private val findDayOfCycleUseCase: app.cycle4.FindDayOfCycleUseCase
) {

    class Params(val date: LocalDate)

    fun execute(params: Params): Maybe<DayOfCycle> = rxMaybe {
        val cycleDay = findDayOfCycleUseCase(
            app.cycle4.FindDayOfCycleUseCase.DayOfCycleParams.FindByDateParams(params.date)
        ).getOrThrow()
        cycleDay?.let { DayOfCycle(it.dayOfCycle) }
    }
}
