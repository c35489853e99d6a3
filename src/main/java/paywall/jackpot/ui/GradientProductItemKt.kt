/*
 * Draws one selectable subscription price card with a gradient frame. GradientProductItem owns
 * selection and click handling, and changes the border width, border brush and background brush
 * when isSelected flips. GradientProductContent stacks an optional per-month label above the main
 * price. PriceLabel is the label, and it shows only while the price is
 * SubscriptionPrice.Discounted. The caller owns the selection state and must pass the new
 * isSelected back in after onItemSelected fires, because none of these functions store it.
 */
package paywall.jackpot.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.AppTheme
import androidx.compose.material3.Text
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.ui.draw.alpha
import ui.toolbar.GradientSurface

@Composable
fun GradientProductItem(
    productPrice: SubscriptionPrice,
    isSelected: Boolean,
    onItemSelected: () -> Unit
) {
    val shapes = AppTheme.shapes
    val colors = AppTheme.colors
    // The surface is padded down by this amount inside the TopEnd-aligned Box, so the Box's top
    // 11dp stays free of the card.
    val topPadding = 11.dp
    // A thicker border is the main visual cue for selection, for example 3dp when selected against
    // 1dp otherwise.
    val borderWidth = if (isSelected) 3.dp else 1.dp

    Box(
        contentAlignment = Alignment.TopEnd
    ) {
        // GradientSurface takes brushes, not colors, so each unselected state is a vertical
        // gradient whose two stops are the same color, which gives a flat fill. The selected
        // background blends primary into secondary at 15% alpha.
        GradientSurface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = topPadding)
                .clickable { onItemSelected() },
            shape = shapes.medium,
            borderWidth = borderWidth,
            bgBrush = if (isSelected) Brush.verticalGradient(
                0f to colors.primary.copy(alpha = 0.15f),
                1f to colors.secondary.copy(alpha = 0.15f)
            ) else Brush.verticalGradient(listOf(colors.background.surface, colors.background.surface)),
            borderBrush = if (isSelected) Brush.verticalGradient(
                0f to colors.primary,
                1f to colors.secondary
            ) else Brush.verticalGradient(listOf(colors.text.secondary, colors.text.secondary)),
        ) {
            GradientProductContent(
                productPrice = productPrice,
                isSelected = isSelected
            )
        }
    }
}

@Composable
private fun GradientProductContent(
    productPrice: SubscriptionPrice,
    isSelected: Boolean
) {
    // animateContentSize smooths the row's height change when the discount label expands or
    // collapses above the price.
    Row(
        modifier = Modifier
            .heightIn(min = 64.dp)
            .padding(horizontal = 16.dp)
            .animateContentSize(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 12.dp)
        ) {
            // The label expands from the bottom when the price becomes Discounted and shrinks
            // toward the top when it stops being Discounted.
            AnimatedVisibility(
                visible = productPrice is SubscriptionPrice.Discounted,
                enter = fadeIn() + expandVertically(expandFrom = Alignment.Bottom),
                exit = fadeOut() + shrinkVertically(shrinkTowards = Alignment.Top)
            ) {
                PriceLabel(
                    productPrice = productPrice,
                    isSelected = isSelected
                )
            }

            // The when has no else branch, so Discounted and Regular are the only cases it needs.
            // Discounted prices are drawn in the secondary text color so the per-month label
            // stands out.
            Text(
                text = productPrice.price,
                color = when (productPrice) {
                    is SubscriptionPrice.Discounted -> AppTheme.colors.text.secondary
                    is SubscriptionPrice.Regular -> AppTheme.colors.text.primary
                },
                style = AppTheme.typography.body,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(alpha = if (isSelected) 1f else 0.5f)
                    .align(Alignment.CenterHorizontally)
            )
        }
    }
}

/**
 * PriceLabel is a ColumnScope extension so it can call align to center itself horizontally in the
 * parent Column.
 */
@Composable
private fun ColumnScope.PriceLabel(
    productPrice: SubscriptionPrice,
    isSelected: Boolean
) {
    // Kept empty while the label animates out after the price stops being discounted
    val text = if (productPrice is SubscriptionPrice.Discounted) productPrice.pricePerMonth else AnnotatedString("")

    // The label fades to half opacity when the card is not selected, the same way the main price
    // does.
    Text(
        text = text,
        color = AppTheme.colors.text.primary,
        style = AppTheme.typography.caption,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .alpha(alpha = if (isSelected) 1f else 0.5f)
            .fillMaxWidth()
            .align(Alignment.CenterHorizontally)
    )
}
