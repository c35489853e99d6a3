/*
 * Records when an assistant script was shown by writing the timestamp into a key-value store under
 * a key built from the script's name.
 */
package assistant2

import app.common.KeyValueStore
import app.content.scripts.SymptomScript
import org.threeten.bp.LocalDateTime
import usecase.SafeUseCase

class ShownAtRecorder(
    private val keyValueStorage: KeyValueStore
) : SafeUseCase<ShownAtRecorder.Param, Unit>() {

    protected open fun save(param: Param) {
        keyValueStorage.setDateTime(shownAtKey(param.assistant), param.shownAt)
    }

    override fun execute(param: Param) = save(param)

    data class Param(
        val shownAt: LocalDateTime,
        val assistant: SymptomScript
    )

    companion object {
        // The script name is lower-cased, so names that differ only in case share one key.
        fun shownAtKey(assistant: SymptomScript): String =
            "assistant.%s.shownAt".format(assistant.name.lowercase())
    }
}
