/*
 * Draws one selectable paywall price option as a full-width bordered card that reports taps
 * through onItemSelected. The function keeps no state of its own: the caller owns selection and
 * passes the new `selected` value back in. That flag drives every selection-based visual: border
 * width, fill and border brushes, and text opacity. The price subtype decides whether a per-month
 * caption appears above the main price and which colour the main price uses.
 */
package paywall.jackpot.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.material3.Text
import app.ui.compose.GradientSurface
import app.theme2.CloverTheme
import z2.p

@Composable
internal fun GradientProductItem(
    productPrice: PaywallPrice,
    selected: Boolean,
    onItemSelected: () -> Unit,
) {
    Box(
        contentAlignment = Alignment.TopEnd
    ) {
        val shape = CloverTheme.shapes.medium
        val borderWidth = if (selected) 3.dp else 1.dp
        // When selected, the fill is the theme gradient at 15% alpha. Otherwise both colours are
        // the same muted background, which gives a flat fill while still passing the Brush type
        // that GradientSurface takes.
        val startBrush = if (selected) {
            Brush.horizontalGradient(
                colorStops = arrayOf(
                    0f to CloverTheme.colors.gradientStart.copy(alpha = 0.15f),
                    1f to CloverTheme.colors.gradientEnd.copy(alpha = 0.15f),
                )
            )
        } else {
            Brush.horizontalGradient(
                colors = listOf(
                    CloverTheme.colors.background.muted,
                    CloverTheme.colors.background.muted
                )
            )
        }
        // The border uses the full-strength gradient when selected and flat primary content colour
        // otherwise. Together with borderWidth, this makes the selected card's outline 3.dp and
        // coloured, against 1.dp and plain.
        val endBrush = if (selected) {
            Brush.horizontalGradient(
                colorStops = arrayOf(
                    0f to CloverTheme.colors.gradientStart,
                    1f to CloverTheme.colors.gradientEnd,
                )
            )
        } else {
            Brush.horizontalGradient(
                colors = listOf(
                    CloverTheme.colors.content.primary,
                    CloverTheme.colors.content.primary
                )
            )
        }

        // The 11.dp top padding sits inside the TopEnd-aligned Box, leaving a strip above the
        // card's top edge.
        GradientSurface(
            modifier = Modifier.fillMaxWidth().padding(top = 11.dp).clickable(
                onClick = { onItemSelected() }
            ),
            shape = shape,
            borderWidth = borderWidth,
            startBrush = startBrush,
            endBrush = endBrush,
        ) {
            // The 64.dp minimum height keeps the card from collapsing when the caption is hidden.
            // animateContentSize smooths the height change as the caption enters or leaves.
            Row(
                modifier = Modifier.heightIn(min = 64.dp).padding(horizontal = 16.dp).animateContentSize(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier.weight(1f).padding(vertical = 12.dp),
                ) {
                    // Visibility follows the price subtype, so switching this slot between
                    // Discounted and Regular fades the caption in or out while expanding or
                    // shrinking it.
                    AnimatedVisibility(
                        visible = productPrice is PaywallPrice.Discounted,
                        enter = fadeIn() + expandVertically(expandFrom = Alignment.Bottom),
                        exit = fadeOut() + shrinkVertically(shrinkTowards = Alignment.Top)
                    ) {
                        // The `is` check is repeated because the smart cast from `visible` does
                        // not reach this lambda. During the exit animation, the content can still
                        // recompose after the price has become Regular; in that case it shows an
                        // empty string.
                        Text(
                            text = if (productPrice is PaywallPrice.Discounted) productPrice.pricePerMonth.p() else AnnotatedString(""),
                            color = CloverTheme.colors.content.secondary,
                            style = CloverTheme.typography.caption,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.alpha(
                                if (selected) 1f else 0.5f
                            ).fillMaxWidth().align(Alignment.CenterHorizontally),
                        )
                    }

                    // The `when` has no else branch, so it must cover every PaywallPrice subtype.
                    // Adding a subtype stops this from compiling until a colour is chosen for it.
                    Text(
                        text = productPrice.price,
                        color = when (productPrice) {
                            is PaywallPrice.Discounted -> CloverTheme.colors.content.primary
                            is PaywallPrice.Regular -> CloverTheme.colors.content.secondary
                        },
                        style = CloverTheme.typography.title,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth().alpha(if (selected) 1f else 0.5f)
                            .align(Alignment.CenterHorizontally),
                    )
                }
            }
        }
    }
}
