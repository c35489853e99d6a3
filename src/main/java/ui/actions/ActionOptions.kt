package ui.actions

import androidx.compose.ui.graphics.painter.Painter

/**
 * Pairs an icon painter with a click handler and a boolean predicate.
 */
data class ActionOptions(
    val painter: Painter,
    val onClick: () -> Unit,
    val predicate: () -> Boolean
)
