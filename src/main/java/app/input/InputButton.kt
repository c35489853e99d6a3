/*
 * Shows an InputItem's text as an ActionTextButton that fills the width inside 16dp padding on
 * every side and passes taps to onClick.
 */
package app.input

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.input.model.InputItem
import app.ui.button.ActionTextButton

import androidx.compose.foundation.layout.fillMaxWidth

private val previewInput = InputItem("", null, null, "Hello", null, null)

@Composable
fun InputButton(input: InputItem, onClick: () -> Unit) {
    ActionTextButton(
        text = input.text,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        onClick = onClick
    )
}
