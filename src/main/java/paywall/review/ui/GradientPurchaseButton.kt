/*
 * Draws a purchase button whose fill is an arbitrary Brush, with a spinner that replaces the label
 * while a purchase is loading. The Material3 Button gets a transparent container and zero content
 * padding, so the inner Box supplies the visible gradient, the minimum height and the padding. The
 * Button's surface clips that Box to the theme button shape.
 */
package paywall.review.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme2.CloverThemeAccessor

/**
 * The caller's modifier goes to the inner Box, not the Button, so size and width modifiers shape
 * the gradient area. While loading is true, enabled is false, so onClick cannot fire again until
 * the caller clears loading.
 */
@Composable
fun GradientPurchaseButton(
    modifier: Modifier = Modifier,
    loading: Boolean,
    text: String,
    textStyle: TextStyle = CloverThemeAccessor.typography.button,
    background: Brush,
    onClick: () -> Unit
) = Button(
    onClick = onClick,
    enabled = !loading,
    shape = CloverThemeAccessor.shapes.button,
    colors = ButtonDefaults.buttonColors(
        containerColor = Color.Transparent
    ),
    contentPadding = PaddingValues(),
    content = {
        Box(
            modifier = modifier
                .heightIn(min = 56.dp)
                .background(
                    brush = background,
                )
                .padding(horizontal = 16.dp, vertical = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            // The Box keeps a minimum height of 56dp in both branches, but its width follows the
            // content unless the modifier fixes it. A loading button with no width modifier is 16
            // + 16 + 16 = 48dp wide: 16dp of padding on each side plus the 16dp spinner.
            when {
                // The spinner is drawn in white whatever textStyle says, so it stays visible only
                // on gradients dark enough for white.
                loading -> CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = Color.White,
                    strokeWidth = 2.dp
                )
                else -> Text(
                    text = text,
                    style = textStyle
                )
            }
        }
    }
)
