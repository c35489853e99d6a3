/*
 * Returns the profile's cycle length, or 28 when the holder has no profile; the parameter is
 * ignored.
 */
package app.cycle4

import app.dradario.DradarioHolder
import usecase.CoroutineUseCase

class GetAvgCycleLengthUseCase(
    private val profileRepository: DradarioHolder,
) : CoroutineUseCase<Any?, Int>() {

    override suspend fun buildUseCase(parameters: Any?): Int = profileRepository.get()?.cycleLength ?: 28
}
