package button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The main action of a screen or sheet: the accent button, showing a spinner while loading.
 */
@Composable
fun ActionButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit,
) {
    PrimaryButton(
        text = text,
        modifier = modifier,
        progress = loading,
        enabled = enabled,
        onClick = onClick,
    )
}
