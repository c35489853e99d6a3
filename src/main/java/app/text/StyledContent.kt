package app.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.Placeholder

/**
 * Pairs a [Placeholder] value with [Composable] content that takes a [String].
 */
class StyledContent(
	val textStyle: Placeholder,
	val content: @Composable (String) -> Unit,
)
