package app.ui.material3

import androidx.compose.runtime.Composable
import c1.a0_2
import x1.g0_2
import z0.a1_2
import z0.u_2
import z2.j3_2

/**
 * Provides an appropriate text style and color to subcomponents, according to the passed in
 * [contentColor] and [textStyle].
 *
 * [textStyle] will be merged with any surrounding [j3_2].
 */
@Composable
public fun ProvideContentColorTextStyle(
    contentColor: g0_2,
    textStyle: j3_2,
    content: @Composable () -> Unit
) {
    // Merging onto the surrounding style keeps whatever [textStyle] does not set.
    val mergedStyle = a1_2.d().current.merge(textStyle)
    // Both values are provided in one call, so [content] sees the new color and merged style
    // together.
    a0_2.d(
        u_2.a() provides contentColor,
        a1_2.d() provides mergedStyle,
        content = content
    )
}
