/*
 * Returns how many days a cycle length exceeds the average cycle length plus two, or 0 when it
 * doesn't.
 */
package app.cycle4

import kotlin.math.abs
import usecase.CoroutineUseCase

class GetDelayLengthUseCase(
    private val getAvgCycleLengthUseCase: GetAvgCycleLengthUseCase
) : CoroutineUseCase<Int, Int>() {

    override suspend fun buildUseCase(param: Int): Int {
        // An average of 28 gives 30, so input 33 yields 3 and input 30 yields 0.
        val cycleNormality = getAvgCycleLengthUseCase.executeOrDefault(null, 28) + 2
        return if(param > cycleNormality)
            abs(cycleNormality - param)
        else
            0
    }

    companion object
}
