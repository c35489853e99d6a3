/*
 * Stores when an assistant was shown, writing the date-time under a storage key derived from the
 * assistant's name.
 */
package assistant

import org.threeten.bp.LocalDateTime
import storage.Storage
import analytics2.SymptomScript
import usecase.ParamUseCase

class ShownAtSaver(private val keyValueStorage: Storage) : ParamUseCase<ShownAtSaver.Param, Unit>() {

    override fun execute(param: Param) = saveShownAt(param)

    protected fun saveShownAt(param: Param) {
        keyValueStorage.putDateTime(keyFor(param.assistant), param.shownAt)
    }

    data class Param(val shownAt: LocalDateTime, val assistant: SymptomScript)

    companion object KeyFactory {
        /**
         * For an assistant named FOO the key is assistant.foo.shownAt, so names differing only in
         * case share one key.
         */
        fun keyFor(assistant: SymptomScript) = "assistant.%s.shownAt".format(assistant.name.lowercase())
    }
}
