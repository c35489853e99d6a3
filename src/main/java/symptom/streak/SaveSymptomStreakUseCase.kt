/*
 * Stores the given date-time under the same key that CanShowSymptomStreakUseCase reads to decide
 * whether the streak was already shown.
 */
package symptom.streak

import app.common.KeyValueStore
import org.threeten.bp.LocalDateTime
import usecase.SafeUseCase

class SaveSymptomStreakUseCase constructor(
    private val keyValueStorage: KeyValueStore
) : SafeUseCase<LocalDateTime, Void?>() {

    override fun execute(param: LocalDateTime): Void? {
        keyValueStorage.setDateTime(CanShowSymptomStreakUseCase.getKey(), param)
        return null
    }
}
