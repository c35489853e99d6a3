package dailytasks.ui

import androidx.compose.animation.core.CubicBezierEasing

/**
 * Easing `cubic-bezier(.34, 1.56, .64, 1)`: a fast start that briefly
 * overshoots its end value before settling.
 */
val ProgressEasing: CubicBezierEasing = CubicBezierEasing(0.34f, 1.56f, 0.64f, 1f)
