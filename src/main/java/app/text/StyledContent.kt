package app.text

import androidx.compose.runtime.Composable
import z2.m0_2

/**
 * Pairs a [m0_2] value with [Composable] content that takes a [String].
 */
class StyledContent(
	val textStyle: m0_2,
	val content: @Composable (String) -> Unit,
)
