/*
 * Shows text as a rounded bubble on the theme background and narrows the bubble to its widest line
 * once the text wraps. PopupText turns the item's text into an AnnotatedString and hands it to
 * PopupTextBody. The first layout runs with no width cap. If that layout yields more than one
 * line, onTextLayout stores a cap in textWidth, which recomposes the Text with widthIn applied.
 */
package popup.text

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
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.ceil
import kotlin.math.max
import formatting.annotatedText
import popup.PopupTextItem as PopupData
import theme.AppTheme

@Composable
fun PopupText(data: PopupData) {
    // 将文本转换为 AnnotatedString
    val annotatedString = annotatedText(data.text)

    PopupTextBody(text = annotatedString)
}

@Composable
private fun PopupTextBody(text: AnnotatedString) {
    // These are plain floats in dp units that are turned back into Dp with .dp, and the width cap
    // below adds twice the horizontal value.
    val horizontalPadding: Float = (12.dp).value
    val density = LocalDensity.current
    val verticalPadding: Float = 8.dp.value
    // This stays Unspecified, meaning no max width, until the first multi-line layout. Once set it
    // is never reset, so the measurement runs once per composition.
    var textWidth by remember { mutableStateOf(Dp.Unspecified) }
    val textStyle = AppTheme.typography.body
    val textColor = AppTheme.colors.text.primary
    Text(
        text = text, modifier = Modifier
            .padding(start = (0.dp), top = (0.dp), end = (24.dp), bottom = 0.dp)
            .widthIn(max = textWidth)
            .background(
                AppTheme.colors.background.main,
                RoundedCornerShape(16.dp)
            )
            .padding(
                start = horizontalPadding.dp,
                end = horizontalPadding.dp,
                top = verticalPadding.dp,
                bottom = verticalPadding.dp,
            ), color = textColor, style = textStyle, onTextLayout = remember(density) {
            { textLayoutResult: TextLayoutResult ->

                if (textWidth == Dp.Unspecified && textLayoutResult.lineCount > 1) {

                    // 多行文本时按最宽的一行收窄气泡宽度
                    val maxLineWidth: Float = (0 until textLayoutResult.lineCount).fold(0f) { acc, line ->
                        max(acc, textLayoutResult.getLineRight(line) - textLayoutResult.getLineLeft(line))
                    }
                    // The widest line is measured in pixels from getLineRight minus getLineLeft
                    // and converted to dp with the current density.
                    textWidth = with(density) { maxLineWidth.toDp() }

                    // The cap covers the whole bubble including its 12dp side paddings, so it adds
                    // 24dp plus 1dp of slack to the rounded-up line width. For example, a widest
                    // line of 180.4dp gives 181 + 24 + 1 = 206dp, which leaves 182dp for text, so
                    // no line wraps again.
                    textWidth = (ceil(textWidth.value) + horizontalPadding * 2 + 1).dp
                }

            }
        }

    )
}
