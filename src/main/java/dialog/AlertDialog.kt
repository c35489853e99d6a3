package dialog

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import theme.AppTheme

/**
 * A two-button alert. The positive button runs [onPositiveClick]; the negative button and a tap
 * outside run [onDismissRequest]. A button marked as error is drawn in the error colour.
 */
@Composable
fun AlertDialog(
    title: String? = null,
    description: String,
    positiveText: String,
    negativeText: String,
    isPositiveError: Boolean = false,
    isNegativeError: Boolean = false,
    onPositiveClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    androidx.compose.material.AlertDialog(
        onDismissRequest = onDismissRequest,
        title = title?.let { { Text(text = it, style = AppTheme.typography.title) } },
        text = { Text(text = description, style = AppTheme.typography.body) },
        confirmButton = {
            TextButton(onClick = onPositiveClick) {
                Text(
                    text = positiveText,
                    color = if (isPositiveError) AppTheme.colors.text.error else AppTheme.colors.accent.main,
                )
            }
        },
        dismissButton = {
            TextButton(onClick = onDismissRequest) {
                Text(
                    text = negativeText,
                    color = if (isNegativeError) AppTheme.colors.text.error else AppTheme.colors.accent.main,
                )
            }
        },
    )
}
