package conversation.mvi

import app.input2.NodeInput

/**
 * What the input area of the conversation shows: the typing dots while an answer is sent, the
 * finish button once the script has no node left, or the current node's input.
 */
sealed interface InputState {
    data object Typing : InputState

    data object Placeholder : InputState

    data class Input(val input: NodeInput) : InputState

    // A submission failed or a purchase did not go through: the input area offers a retry.
    data object Error : InputState
}

/**
 * Only a node's input counts as shown input; a null state is not.
 */
fun InputState?.isInputShown(): Boolean = this is InputState.Input
