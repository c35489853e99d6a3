/*
 * Renders a checkbox and its text in one toggleable row, so tapping anywhere on it calls onClick.
 */
package checkbox

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle

/** A checkbox with its text; a tap on either calls [onClick]. */
@Composable
fun CheckboxWithText(
    text: String,
    modifier: Modifier = Modifier,
    checked: Boolean,
    enabled: Boolean = true,
    textStyle: TextStyle = TextStyle.Default,
    onClick: () -> Unit,
) {
    // The row, not the checkbox, handles taps, with checkbox semantics; the new value is dropped,
    // so the caller updates checked.
    Row(
        modifier = modifier.toggleable(value = checked, enabled = enabled, role = Role.Checkbox, onValueChange = { onClick() }),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null onCheckedChange leaves the row as the only click handler.
        Checkbox(checked = checked, onCheckedChange = null, enabled = enabled)
        Text(text = text, style = textStyle)
    }
}
