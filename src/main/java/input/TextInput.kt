/*
 * A controlled Compose text field that fills the available width. It always shows the value passed
 * in, so onChange has to feed the new text back through value. Both the field's error styling and
 * the caption below it depend only on whether errorText is non-null.
 */
package input

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A one-field text input with its [hint] as label; [errorText], when given, is shown under it. */
@Composable
fun TextInput(
    value: String,
    modifier: Modifier = Modifier,
    hint: String,
    onChange: (String) -> Unit,
    errorText: String?,
    isEnabled: Boolean,
    singleLine: Boolean,
) {
    Column(modifier = modifier) {
        OutlinedTextField(
            value = value,
            onValueChange = onChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = isEnabled,
            label = { Text(hint) },
            isError = errorText != null,
            singleLine = singleLine,
        )
        // An empty errorText still counts as an error and shows an empty caption; only null hides
        // both.
        if (errorText != null) {
            Text(text = errorText, color = MaterialTheme.colors.error, style = MaterialTheme.typography.caption)
        }
    }
}
