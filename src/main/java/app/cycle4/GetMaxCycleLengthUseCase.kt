/*
 * Returns the longest length over all stored cycles, computing each one through
 * GetCycleLengthUseCase.
 */
package app.cycle4

import app.cycle3.CycleEntityRepository
import usecase.CoroutineUseCase
import javax.inject.Inject

class GetMaxCycleLengthUseCase @Inject constructor(
    private val cycleRepository: CycleEntityRepository,
    private val getCycleLengthUseCase: GetCycleLengthUseCase,
) : CoroutineUseCase<Nothing?, Int>() {

    override suspend fun buildUseCase(param: Nothing?): Int {
        val cycles = cycleRepository.getAll()

       // Cycles whose length lookup fails or yields null are skipped; lengths 28, null and 31 give
       // 31, and no usable lengths give 0.
       return cycles.mapNotNull { cycle ->
            getCycleLengthUseCase.executeOrDefault(cycle, null)
        }.maxOrNull() ?: 0
    }
}
