/*
 * Gives composables the AssistantStrings currently provided through AssistantStringsHolder's
 * composition local, or the default set if none is provided.
 */
package assistant.strings

import androidx.compose.runtime.Composable

object AssistantResources {

    val strings: AssistantStrings
        @Composable
        get() {
            val stringsState = AssistantStringsHolder.getStringsState()
            return stringsState.current
        }
}
