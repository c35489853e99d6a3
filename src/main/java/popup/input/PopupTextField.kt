package popup.input

import androidx.compose.runtime.Composable
import popup.PopupOptionInput
import popup.model.PopupTextInput
import popupinput.PopupInputOption

/**
 * The popup's answers, one button each; onClick gets the answer that was tapped.
 */
@Composable
fun PopupTextField(
    text: PopupTextInput,
    onClick: (PopupOptionInput.Item) -> Unit,
) {
    PopupInputOption(text, onClick)
}
