/*
 * Reports the current day of cycle and the count of marked cycles as one user properties event.
 */
package app.content2

import analytics.events.UserPropertiesEvent
import app.cycle3.CycleDay
import app.cycle3.CycleEntityRepository
import app.cycle4.FindDayOfCycleUseCase
import org.threeten.bp.LocalDate
import usecase.CoroutineUseCase

open class TrackCycleDayUseCase(
    private val cycleRepository: CycleEntityRepository,
    private val trackEventUseCase: TrackEventUseCase,
    private val findDayOfCycleUseCase: FindDayOfCycleUseCase,
) : CoroutineUseCase<CycleDay?, Unit>() {

    override suspend fun execute(param: CycleDay?) {
        val cyclesCount = cycleRepository.count
        // Without a given day, it looks up today's day of cycle, with null as the fallback when
        // the lookup gives no result.
        val day = param ?: findDayOfCycleUseCase.executeOrDefault(
            param = FindDayOfCycleUseCase.DayOfCycleParams.FindByDateParams(date = LocalDate.now()),
            default = null,
        )
        trackEventUseCase.execute(buildCycleEvent(day, cyclesCount))
    }

    private fun buildCycleEvent(day: CycleDay?, cyclesCount: Int): UserPropertiesEvent {
        return UserPropertiesEvent.builder()
            .apply {
                // With no day, the event carries only the cycle count.
                if (day != null) {
                    setCycleDay(day.dayOfCycle)
                }
            }
            .setMarkedCycles(cyclesCount)
            .build()
    }
}
