package app.ui.material3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.ui.unit.Dp

// Default animation specs, used for indications.
private val easing: Easing = CubicBezierEasing(0.4f, 0.0f, 0.6f, 1.0f)
/**
 * linearSpec and defaultSpec both use 120, slowSpec 150. Only linearSpec uses LinearEasing instead of
 * the shared easing.
 */
val linearSpec: TweenSpec<Dp> = TweenSpec(120, 0, LinearEasing)
val slowSpec: TweenSpec<Dp> = TweenSpec(150, 0, easing)
val defaultSpec: TweenSpec<Dp> = TweenSpec(120, 0, easing)

/**
 * Animates to [target], using the enter spec of [to] if given, else the exit spec of [from];
 * snaps to [target] when no spec applies.
 */
suspend fun Animatable<Dp, *>.animateToInteraction(
    target: Float,
    from: Interaction?,
    to: Interaction?
) {
    // A non-null [to] wins even when [from] is also set.
    val spec = when {
        to != null -> InteractionSpecs.enterSpec(to)
        from != null -> InteractionSpecs.exitSpec(from)
        else -> null
    }
    // Null means no interaction was given or its type is unmatched.
    if (spec != null) {
        animateTo(Dp(target), spec)
    } else {
        snapTo(Dp(target))
    }
}
