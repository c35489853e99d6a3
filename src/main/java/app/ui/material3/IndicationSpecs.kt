package app.ui.material3

import b0.h_2
import v.b_2
import v.e0_2
import v.g0_2
import v.t2_2
import v.y_2

// Default animation specs, used for indications.
private val easing: e0_2 = y_2(0.4f, 0.0f, 0.6f, 1.0f)
/**
 * linearSpec and defaultSpec both use 120, slowSpec 150. Only linearSpec uses g0_2.d() instead of
 * the shared easing.
 */
val linearSpec: t2_2<n3.h_2> = t2_2(120, 0, g0_2.d())
val slowSpec: t2_2<n3.h_2> = t2_2(150, 0, easing)
val defaultSpec: t2_2<n3.h_2> = t2_2(120, 0, easing)

/**
 * Animates to [target], using the enter spec of [to] if given, else the exit spec of [from];
 * snaps to [target] when no spec applies.
 */
suspend fun b_2<n3.h_2, *>.animateToInteraction(
    target: Float,
    from: h_2?,
    to: h_2?
) {
    // A non-null [to] wins even when [from] is also set.
    val spec = when {
        to != null -> InteractionSpecs.enterSpec(to)
        from != null -> InteractionSpecs.exitSpec(from)
        else -> null
    }
    // Null means no interaction was given or its type is unmatched.
    if (spec != null) {
        animateTo(n3.h_2.d(target), spec)
    } else {
        t(n3.h_2.d(target))
    }
}
