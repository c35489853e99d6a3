/*
 * Renders a ButtonInput as a full-width button that shows the input's text, with 16 dp of padding,
 * and forwards clicks to the caller's onClick.
 */
package app.survey.input

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.input2.ButtonInput
import selfcare.ui.Button

private val defaultInput = ButtonInput("", null, null, "Hello", null)

@Composable
fun InputButton(
    input: ButtonInput,
    onClick: () -> Unit
) {
    Button(
        text = input.text,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        onClick = onClick
    )
}
