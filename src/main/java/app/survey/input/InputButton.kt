package app.survey.input

import androidx.compose.foundation.layout.b0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.input2.ButtonInput
import d0.k1_2
import selfcare.ui.Button

private val defaultInput = ButtonInput("", null, null, "Hello", null, null)

@Composable
fun InputButton(
    input: ButtonInput,
    onClick: () -> Unit
) {
    Button(
        text = input.text,
        modifier = b0_2.n(k1_2.a(Modifier), 16.dp),
        onClick = onClick
    )
}
