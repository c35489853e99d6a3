/*
 * Keeps the input mode in Compose mutable state. Reads through getInputMode are observed by
 * composition, and setInputMode triggers recomposition of those readers.
 */
package app.inputmode

import androidx.compose.runtime.mutableStateOf

/**
 * Holds the current input mode.
 */
class InputModeState(
    inputMode: InputMode,
    private val onRequestInputModeChange: (InputMode) -> Boolean
) : InputModeProvider {

    private val inputMode = mutableStateOf(inputMode)

    override fun getInputMode(): InputMode {
        return inputMode.value
    }

    fun setInputMode(inputMode: InputMode) {
        this.inputMode.value = inputMode
    }

}
