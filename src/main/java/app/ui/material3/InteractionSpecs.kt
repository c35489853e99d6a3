package app.ui.material3

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.unit.Dp

/**
 * Entering any of the four matched interactions uses linearSpec. Exiting uses slowSpec, except
 * HoverInteraction.Enter, which exits with defaultSpec. Null or unmatched types get null.
 */
internal object InteractionSpecs {
    /**
     * Returns the [AnimationSpec] to use when leaving [interaction], or `null` for any other interaction.
     */
    fun exitSpec(interaction: Interaction?): AnimationSpec<Dp>? = when (interaction) {
        is PressInteraction.Press -> slowSpec
        is DragInteraction.Start -> slowSpec
        is HoverInteraction.Enter -> defaultSpec
        is FocusInteraction.Focus -> slowSpec
        else -> null
    }

    /**
     * Returns the [AnimationSpec] to use when entering [interaction], or `null` for any other interaction.
     */
    fun enterSpec(interaction: Interaction?): AnimationSpec<Dp>? = when (interaction) {
        is PressInteraction.Press -> linearSpec
        is DragInteraction.Start -> linearSpec
        is HoverInteraction.Enter -> linearSpec
        is FocusInteraction.Focus -> linearSpec
        else -> null
    }
}
