/*
 * Compares the length of the cycle before today's cycle with the average cycle length, and reports
 * both only when they differ notably. It finds today's cycle, steps back through CycleStartUseCase
 * and then measures that earlier cycle. Any lookup that yields null ends the method with null. The
 * params argument is never read.
 */
package app.cycle4

import org.threeten.bp.LocalDate
import usecase.CoroutineUseCase
import kotlin.math.absoluteValue

class GetCycleLengthUpdateUseCase(
  private val findCycleUseCase: FindCycleUseCase,
  private val getPrevCycleUseCase: CycleStartUseCase,
  private val getCycleLengthUseCase: GetCycleLengthUseCase,
  private val getAvgCycleLengthUseCase: GetAvgCycleLengthUseCase,
) : CoroutineUseCase<Any, GetCycleLengthUpdateUseCase.Result?>() {
  data class Result(val avgLength: Int, val lastCycleLength: Int)

  override suspend fun execute(params: Any): Result? {
    val currentCycle = findCycleUseCase.executeOrDefault(
      FindCycleUseCase.FindCycleParams(LocalDate.now(), true)
    )
      ?: return null
    val cycle = getPrevCycleUseCase.executeOrDefault(currentCycle)
      ?: return null
    val avgCycleLength = getAvgCycleLengthUseCase.executeOrDefault(null, DEFAULT_CYCLE_LEN)
    val lastCycleLen = getCycleLengthUseCase.executeOrDefault(cycle, DEFAULT_CYCLE_LEN) ?: return null
    // Report only a plausible last cycle that differs from the average by more than 3 days
    return if ((lastCycleLen - avgCycleLength).absoluteValue > 3 && lastCycleLen in 21..56)
      Result(avgCycleLength, lastCycleLen)
    else null
  }

  companion object {
    /**
     * This 28 is passed as the fallback to both the average lookup and the length lookup.
     */
    private const val DEFAULT_CYCLE_LEN = 28
  }
}
