/*
 * Computes a cycle's length in days. When a next cycle exists, the length is the gap between the
 * two period starts. Otherwise it is estimated from today's date or from the average length.
 */
package app.cycle4

import app.cycle3.Cycle
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import usecase.CoroutineUseCase

class GetCycleLengthUseCase(
  private val getNextCycleUseCase: GetNextCycleUseCase,
  private val getAvgCycleLengthUseCase: GetAvgCycleLengthUseCase,
) : CoroutineUseCase<Cycle, Int?>() {
  override suspend fun execute(cycleEntity: Cycle): Int? {
    val nextCycle = getNextCycleUseCase.executeOrDefault(cycleEntity)
    return if (nextCycle != null)
      // This count is not inclusive: starts on the 1st and the 29th give 28.
      ChronoUnit.DAYS.between(cycleEntity.periodStart, nextCycle.periodStart).toInt()
    else
      estimateCycleLength(cycleEntity)
  }

  // Without a following cycle: days elapsed so far, or the average length for a cycle not yet started
  private suspend fun estimateCycleLength(cycleEntity: Cycle): Int? {
    return if (cycleEntity.periodStart.isBefore(LocalDate.now())) {
      // This count is inclusive: a period that started 3 days ago gives 3 + 1 = 4.
      ChronoUnit.DAYS.between(cycleEntity.periodStart, LocalDate.now()).toInt() + 1
    } else {
      // A periodStart equal to today also lands here, not only a future one.
      getAvgCycleLengthUseCase.executeOrDefault(null, 28)
    }
  }
}
