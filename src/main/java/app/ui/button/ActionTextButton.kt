package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import selfcare.ui.Button

/**
 * A chat button showing text (app.input.InputButton), laid out by modifier.
 */
@Composable
fun ActionTextButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Button(text = text, modifier = modifier, onClick = onClick)
}
