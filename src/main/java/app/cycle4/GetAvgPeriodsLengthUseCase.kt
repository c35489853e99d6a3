/*
 * Returns the profile's period length, or 5 when the holder has no profile; the parameter is
 * ignored.
 */
package app.cycle4

import app.dradario.DradarioHolder
import usecase.CoroutineUseCase

class GetAvgPeriodsLengthUseCase(
    private val profileRepository: DradarioHolder,
) : CoroutineUseCase<Any?, Int>() {

    override suspend fun buildUseCase(parameters: Any?): Int = profileRepository.get()?.periodLength ?: 5
}
