/*
 * A Material AlertDialog with only a confirm button. Tapping that button does not close the dialog
 * by itself; it stays on screen while the caller keeps composing it.
 */
package dialog

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import theme.AppTheme

/**
 * A one-button dialog: the button runs [onPositiveClick]; a tap outside runs [onDismissRequest].
 */
@Composable
fun InfoDialog(
    title: String,
    content: String,
    positiveButtonText: String,
    onPositiveClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    androidx.compose.material.AlertDialog(
        onDismissRequest = onDismissRequest,
        title = { Text(text = title, style = AppTheme.typography.title) },
        text = { Text(text = content, style = AppTheme.typography.body) },
        confirmButton = {
            TextButton(onClick = onPositiveClick) {
                // This button always uses the accent colour, unlike AlertDialog's buttons, which
                // can switch to the error colour.
                Text(text = positiveButtonText, color = AppTheme.colors.accent.main)
            }
        },
    )
}
