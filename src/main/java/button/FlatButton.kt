/*
 * Compose TextButton wrapper whose label takes AppTheme's accent colour and button style.
 */
package button

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppTheme

/**
 * A secondary action drawn as accent text without a background.
 */
@Composable
fun FlatButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
    ) {
        // The explicit colour overrides TextButton's content colour, so the label stays accent
        // even when enabled is false.
        Text(text = text, color = AppTheme.colors.accent.main, style = AppTheme.typography.button)
    }
}
