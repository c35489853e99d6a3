package assistant.strings

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object AssistantStringsHolder {

    private fun createDefaultStrings(): AssistantStrings =
        AssistantStringsFactory.create()

    // Falls back to the built-in strings when no value is provided.
    private val stringsState = staticCompositionLocalOf { createDefaultStrings() }

    /**
     * The local is static, so providing a new value recomposes everything under the provider.
     */
    fun getStringsState(): ProvidableCompositionLocal<AssistantStrings> = stringsState
}
