/*
 * Draws a rounded outlined button whose padded box is the tap target and whose content swaps
 * between label and spinner on one flag.
 */
package paywall.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * A button outlined with the given gradient. While loading it shows a progress indicator in place
 * of the text and takes no clicks.
 */
@Composable
fun GradientButton(
    modifier: Modifier,
    isLoading: Boolean,
    text: String,
    textStyle: TextStyle,
    borderBrush: Brush,
    onClick: () -> Unit,
) {
    // One shape serves both border and clip; at the 56dp minimum height the 28dp radius gives full
    // half-circle ends.
    val shape = RoundedCornerShape(28.dp)
    // Order matters: clip before clickable keeps the ripple inside the outline, and padding after
    // clickable leaves the padded area tappable.
    Box(
        modifier = modifier
            .heightIn(min = 56.dp)
            .border(BorderStroke(2.dp, borderBrush), shape)
            .clip(shape)
            .clickable(enabled = !isLoading, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        if (isLoading) {
            // 24dp plus 12dp of padding top and bottom is 48dp, under the 56dp minimum, so while
            // loading the button stays at least 56dp tall.
            CircularProgressIndicator(modifier = Modifier.size(24.dp))
        } else {
            Text(text = text, style = textStyle)
        }
    }
}
