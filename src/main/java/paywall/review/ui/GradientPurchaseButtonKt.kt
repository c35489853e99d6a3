/*
 * Purchase button whose visible fill is a gradient brush. The Material button is made transparent
 * with zero content padding, and an inner box paints the brush and shows either a small spinner or
 * the label.
 */
package paywall.review.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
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
import androidx.compose.ui.unit.dp
import app.theme2.CloverTheme

@Composable
fun GradientPurchaseButton(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    text: String,
    background: Brush,
    onClick: () -> Unit
) {

    // Disabled while loading, so onClick cannot fire again during a pending purchase. The
    // transparent container lets the inner box's gradient show through.
    Button(
        onClick = onClick,
        enabled = !isLoading,
        shape = CloverTheme.shapes.button,
        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
        contentPadding = PaddingValues(0.dp)
    ) {
        gradientButtonContent(modifier, background, isLoading, text)
    }
}

@Composable
private fun RowScope.gradientButtonContent(
    modifier: Modifier,
    background: Brush,
    isLoading: Boolean,
    text: String
) {
    // The caller's modifier goes on this inner box, not on the Button, so size modifiers shape the
    // gradient area. The 16 dp spinner plus 8 dp padding above and below comes to 32 dp, so the 56
    // dp minimum keeps the button at least that tall while loading.
    Box(
        modifier = modifier
            .heightIn(min = 56.dp)
            .background(background)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = Color.White,
                strokeWidth = 2.dp
            )
        } else {
            Text(
                text = text,
                style = CloverTheme.typography.button
            )
        }
    }
}
