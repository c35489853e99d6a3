/*
 * Decides whether to show the hint for a symptom log mode, based on the device language and on
 * whether the hint was already marked as shown.
 */
package app.hint.usecase

import app.common.KeyValueStore
import app.symptoms.SymptomLogMode
import usecase.SafeUseCase
import java.util.Locale

class ShouldShowHintUseCase(
    private val keyValueStorage: KeyValueStore
) : SafeUseCase<SymptomLogMode, Boolean>() {

    override fun execute(param: SymptomLogMode): Boolean {
        val lang = Locale.getDefault().language
        // When isBanned is true, langsList acts as an exclusion list, so with the language "en"
        // and a list containing "en" the result is false. Otherwise the list says which languages
        // are allowed.
        val isAppropriateLang = if (param.isBanned) !param.langsList.contains(lang) else param.langsList.contains(lang)
        return when (param) {
            // The hint is shown only when the language fits and the stored flag is still false. A
            // missing key counts as not yet shown.
            SymptomLogMode.LOG_SYMPTOMS, SymptomLogMode.CYCLE_DECODE ->
                isAppropriateLang && !keyValueStorage.getBoolean(String.format("hint.is_%s_hint_shown", param.name), false)
        }
    }
}
