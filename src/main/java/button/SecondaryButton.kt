package button

import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme

/**
 * The screen's second action, outlined beside the main one. While progress is true it shows a
 * spinner in place of the text and takes no clicks.
 */
@Composable
fun SecondaryButton(
    text: String,
    modifier: Modifier = Modifier,
    progress: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    val contentColor = AppTheme.colors.accent.main
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled && !progress,
        colors = ButtonDefaults.outlinedButtonColors(contentColor = contentColor),
    ) {
        if (progress) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = contentColor,
                strokeWidth = 2.dp,
            )
        } else {
            Text(text = text, style = AppTheme.typography.button)
        }
    }
}
