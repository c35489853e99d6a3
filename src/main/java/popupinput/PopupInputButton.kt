/*
 * Renders a single Button showing the input's text, padded 16dp, and passes clicks straight to the
 * caller's callback.
 */
package popupinput

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import popup.PopupButtonInput
import selfcare.ui.Button

private val previewInput = PopupButtonInput("Hello", "", "")

@Composable
fun PopupInputButton(
    input: PopupButtonInput,
    onClick: () -> Unit,
) {
    Button(
        text = input.text,
        modifier = Modifier.padding(16.dp),
        onClick = onClick
    )
}
