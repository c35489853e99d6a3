package app.ui.material3

import androidx.compose.runtime.Composable
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Provides an appropriate text style and color to subcomponents, according to the passed in
 * [contentColor] and [textStyle].
 *
 * [textStyle] will be merged with any surrounding [TextStyle].
 */
@Composable
public fun ProvideContentColorTextStyle(
    contentColor: Color,
    textStyle: TextStyle,
    content: @Composable () -> Unit
) {
    // Merging onto the surrounding style keeps whatever [textStyle] does not set.
    val mergedStyle = LocalTextStyle.current.merge(textStyle)
    // Both values are provided in one call, so [content] sees the new color and merged style
    // together.
    CompositionLocalProvider(
        LocalContentColor provides contentColor,
        LocalTextStyle provides mergedStyle,
        content = content
    )
}
