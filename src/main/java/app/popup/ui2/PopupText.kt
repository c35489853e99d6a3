/*
 * Draws a popup text item as a rounded bubble of styled text, and narrows the bubble to its widest
 * line once the text wraps. The first layout runs with no width cap. If that layout has more than
 * one line, the measured width goes into remembered state, which recomposes the Text with that
 * maximum width. The Dp.Unspecified check means the narrowing happens only once.
 */
package app.popup.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import formatting.annotatedText
import popup.PopupTextItem
import theme.AppTheme

@Composable
fun PopupText(data: PopupTextItem) {
    PopupTextContent(text = annotatedText(data.text))
}

@Composable
private fun PopupTextContent(text: AnnotatedString) {
    val horizontalPadding = 12.dp
    val density = LocalDensity.current
    // While the width is Dp.Unspecified, widthIn sets no maximum, and the text wraps at the full
    // available width.
    var textWidth by remember { mutableStateOf(Dp.Unspecified) }
    val style = AppTheme.typography.body
    val color = AppTheme.colors.text.primary
    Text(
        text = text,
        modifier = Modifier
            .padding(end = 24.dp)
            .widthIn(max = textWidth)
            .background(AppTheme.colors.background.main, RoundedCornerShape(16.dp))
            .padding(
                start = horizontalPadding,
                top = 8.dp,
                end = horizontalPadding,
                bottom = 8.dp
            ),
        color = color,
        onTextLayout = {
            if (textWidth == Dp.Unspecified && it.lineCount > 1) {
                // Shrink the bubble to the widest wrapped line
                var maxLineWidth = 0f
                // Measures each line as its right edge minus its left edge, in pixels, and keeps
                // the largest.
                for (line in 0 until it.lineCount) {
                    val lineWidth = it.getLineRight(line) - it.getLineLeft(line)
                    maxLineWidth = maxOf(maxLineWidth, lineWidth)
                }
                // The pixel width becomes dp here. For example, a widest line of 150.4dp is
                // rounded up to 151 and becomes 151 + 12 * 2 + 1 = 176dp. The inner padding is
                // added because widthIn comes before that padding in the modifier chain, so the
                // cap covers it.
                textWidth = with(density) {
                    maxLineWidth.toDp()
                }
                // Round up, then add the horizontal padding on both sides and 1dp
                textWidth =
                    Math.ceil(textWidth.value.toDouble()).toFloat().dp + horizontalPadding * 2 + 1.dp
            }
        },
        style = style
    )
}
