/*
 * Asks CanShowSymptomStreakUseCase whether the streak may be shown, passing false as the default,
 * and resets the result source only on true. Always returns null.
 */
package symptom.streak

import app.result.ResultSource
import usecase.CoroutineUseCase

class UpdateStreakUseCase constructor(
    private val streakService: ResultSource,
    private val canShowStreakUseCase: CanShowSymptomStreakUseCase
) : CoroutineUseCase<Void?, Void?>() {

    override suspend fun buildUseCase(param: Void?): Void? {
        val shouldUpdate = canShowStreakUseCase.executeOrDefault(null, false)
        if (shouldUpdate) {
            streakService.reset()
        }
        return null
    }
}
