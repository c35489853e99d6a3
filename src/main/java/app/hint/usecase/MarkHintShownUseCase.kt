/*
 * Saves in key-value storage that the hint for a symptom log mode has been shown. It writes to the
 * same key that ShouldShowHintUseCase reads.
 */
package app.hint.usecase

import app.common.KeyValueStore
import app.common.SafeUseCase
import app.symptoms.SymptomLogMode
import com.gartavio.womancalendar.domain.common.exception.ValidationException

class MarkHintShownUseCase(
    private val keyValueStorage: KeyValueStore
) : SafeUseCase<SymptomLogMode, Any?>() {

    override fun execute(param: SymptomLogMode?): Any? {
        // A null mode is rejected with a ValidationException instead of writing a key.
        param ?: throw ValidationException("HintType can't be null")
        // The key includes the enum constant name, for example "hint.is_LOG_SYMPTOMS_hint_shown"
        // for LOG_SYMPTOMS.
        keyValueStorage.setBoolean(String.format("hint.is_%s_hint_shown", param.name), true)
        return null
    }
}
