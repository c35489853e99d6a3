package button

import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme

/**
 * The screen's main action in the accent colour. While progress is true it shows a spinner in place
 * of the text and takes no clicks.
 */
@Composable
fun PrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    progress: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    val contentColor = AppTheme.colors.content.onPrimary
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled && !progress,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppTheme.colors.accent.main,
            contentColor = contentColor,
        ),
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
