/*
 * Full-width text button built from Compose primitives. A Box supplies the rounded background, the
 * minimum height and the click handling, and a single centered Text line shows the label in the
 * theme's button style. Colors default to the theme's primary pair. Disabling the button stops
 * clicks and dims only the text.
 */
package selfcare.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.assistant.theme.AssistantTheme

@Composable
public fun Button(
    text: String,
    enabled: Boolean = true,
    containerColor: Color = AssistantTheme.colors.primary,
    contentColor: Color = AssistantTheme.colors.onPrimary,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The caller's modifier is applied first, and the fixed width, 48 dp minimum height,
    // background and click handling are chained after it.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .background(
                color = containerColor,
                shape = RoundedCornerShape(
                    size = 4.dp,
                ),
            ).clickable(
                enabled = enabled,
                onClick = onClick,
            ),
    ) {
        // Long labels are cut to one line ending in an ellipsis instead of making the button
        // taller.
        Text(
            text = text,
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 12.dp,
                    end = 16.dp,
                    bottom = 12.dp,
                )
                .fillMaxWidth(),
            color = contentColor.copy(
                alpha = if (enabled) {
                    // Color.copy replaces the alpha rather than multiplying it, so a disabled
                    // label is drawn at exactly 0.5 alpha while the container color stays
                    // unchanged.
                    1.0f
                } else {
                    0.5f
                },
            ),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AssistantTheme.typography.button,
        )
    }
}
