package popup.input

import androidx.compose.runtime.Composable
import popup.model.PopupChoiceInput
import popupinput.PopupInputButton

/**
 * The popup's single answer as a button; onClick runs when it is tapped.
 */
@Composable
fun PopupChoice(
    choice: PopupChoiceInput,
    onClick: () -> Unit,
) {
    PopupInputButton(choice, onClick)
}
