/*
 * Draws paywall product cards and a gradient discount badge with Jetpack Compose.
 * GenericProductItem and SaleProductItem are public entry points that both delegate to the private
 * ProductItem, which holds the card layout. The two differ only in how the title text is chosen
 * and when it is shown. ProductItem reads its colours and icons from LocalGenericPayWallStyle, so
 * that composition local must supply a style wherever either item is composed. DiscountBadge
 * stands alone and takes its gradient and text colours from the PaywallOfferType passed in.
 */
package app.paywall.assistant

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme2.CloverThemeAccessor
import app.theme2.ColorPalette
import com.gartavio.womancalendar.R
import app.ui.compose.LocalGenericPayWallStyle
import unnamed.primaryColor
import unnamed.secondaryColor
import java.util.Locale

/**
 * Shows the discount number inside a small rounded label whose gradient and text look depend on
 * offerType, which defaults to GENERIC. The function only formats the number; the
 * paywall_review_discount_template resource supplies the surrounding wording.
 */
@Composable
fun DiscountBadge(
    discount: Int,
    offerType: PaywallOfferType = PaywallOfferType.GENERIC,
) {
    // Because this when is used as a value with no else branch, it must cover every
    // PaywallOfferType. Adding a type therefore needs a branch here and in the text colour and
    // alpha choices below.
    val gradientColors = when (offerType) {
        PaywallOfferType.GENERIC -> listOf(
            primaryColor,
            secondaryColor,
        )

        // Accent appears at both ends, so the SALE gradient starts and ends on the same colour
        // with lowAccent in the middle.
        PaywallOfferType.SALE    -> listOf(
            CloverThemeAccessor.colors.accent,
            CloverThemeAccessor.colors.lowAccent,
            CloverThemeAccessor.colors.accent,
        )
    }

    // The gradient is kept across recompositions until its colours change
    val brush = remember(gradientColors) {
        Brush.linearGradient(colors = gradientColors)
    }

    Surface(
        modifier = Modifier
            .height(22.dp)
            .padding(horizontal = 16.dp, vertical = 0.dp),
        shape = CloverThemeAccessor.shapes.small,
    ) {
        Box(
            modifier = Modifier
                .background(
                    brush = brush,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Formatting with the device locale makes the digits follow that locale's numbering
            // symbols instead of always being plain ASCII.
            val discountText = String.format(Locale.getDefault(), "%d", discount)

            val textColor = when (offerType) {
                PaywallOfferType.GENERIC -> CloverThemeAccessor.colors.black.black100
                PaywallOfferType.SALE    -> CloverThemeAccessor.colors.white.white100
            }
            // GENERIC text is dark and drawn at 64% opacity, while SALE text is white and fully
            // opaque.
            val textAlpha = when (offerType) {
                PaywallOfferType.GENERIC -> 0.64f
                PaywallOfferType.SALE    -> 1.0f
            }

            Text(
                modifier = Modifier
                    .alpha(alpha = textAlpha)
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                text = stringResource(
                    R.string.paywall_review_discount_template,
                    discountText,
                ),
                fontWeight = FontWeight.Bold,
                style = CloverThemeAccessor.typography.labelMedium,
                color = textColor,
            )
        }
    }
}

/**
 * Card for the generic offer. isOneRubleTrial picks which of two string resources becomes the
 * title, and showDescription decides whether that title appears at all.
 */
@Composable
fun GenericProductItem(
    price: AnnotatedString,
    showDescription: Boolean,
    isSelected: Boolean,
    isOneRubleTrial: Boolean,
    onItemSelected: () -> Unit,
    content: (@Composable () -> Unit)? = null,
) {
    ProductItem(
        text = stringResource(
            if (isOneRubleTrial) {
                R.string.paywall_try_for_one_ruble
            } else {
                R.string.paywall_review_try_for_free
            },
        ),
        price = price,
        showDescription = showDescription,
        isSelected = isSelected,
        onItemSelected = onItemSelected,
        content = content,
    )
}

/**
 * Shared card layout: a clickable surface that always shows the price and animates the title in
 * and out according to showDescription. Every colour and the trailing icon switch between the
 * selected and not-selected variants of the current productStyle.
 */
@Composable
private fun ProductItem(
    text: String,
    price: AnnotatedString,
    showDescription: Boolean,
    isSelected: Boolean,
    onItemSelected: () -> Unit,
    content: (@Composable () -> Unit)? = null,
) {
    val colors = LocalGenericPayWallStyle.current.productStyle
    // TopEnd alignment together with the card's 11 dp top padding lets optional content overhang
    // the card's top-right corner. For example, content placed at the Box's top edge sits 11 dp
    // above the card itself.
    Box(modifier = Modifier, contentAlignment = Alignment.TopEnd) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 11.dp)
                .clickable { onItemSelected() },
            shape = CloverThemeAccessor.shapes.productCard,
            color = if (isSelected) colors.bg.selectedColor else colors.bg.notSelectedColor,
            border = if (isSelected) {
                BorderStroke(
                    width = 2.dp,
                    color = CloverThemeAccessor.colors.accent,
                )
            } else {
                null
            },
        ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .animateContentSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // On entry the title fades in while expanding from its bottom edge. On exit it
                    // fades out while shrinking towards its top.
                    AnimatedVisibility(
                        visible = showDescription,
                        enter = fadeIn() + expandVertically(expandFrom = Alignment.Bottom),
                        exit = fadeOut() + shrinkVertically(shrinkTowards = Alignment.Top),
                    ) {
                        Text(
                            modifier = Modifier.padding(bottom = 8.dp),
                            text = text,
                            color = if (isSelected) {
                                colors.title.selectedColor
                            } else {
                                colors.title.notSelectedColor
                            },
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    }
                    Text(
                        text = price,
                        color = if (isSelected) {
                            colors.price.selectedColor
                        } else {
                            colors.price.notSelectedColor
                        },
                        fontWeight = FontWeight.Light,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
                // contentDescription is null, so accessibility services treat the icon as
                // decorative. Selection is shown visually through the icon, the colours and the
                // border.
                Icon(
                    modifier = Modifier.width(24.dp),
                    painter = painterResource(
                        id = if (isSelected) {
                            colors.icon.selected
                        } else {
                            colors.icon.notSelected
                        },
                    ),
                    contentDescription = null,
                    tint = if (isSelected) {
                        colors.icon.selectedTint
                    } else {
                        colors.icon.notSelectedTint
                    },
                )
            }
        }
        // content is drawn last in the Box, so it appears on top of the card.
        content?.invoke()
    }
}

/**
 * Card for sale offers. When text is null, the title row is hidden entirely.
 */
@Composable
fun SaleProductItem(
    text: String? = null,
    price: AnnotatedString,
    isSelected: Boolean,
    onItemSelected: () -> Unit,
    content: (@Composable () -> Unit)? = null,
) {
    ProductItem(
        text = text.orEmpty(),
        price = price,
        showDescription = text != null,
        isSelected = isSelected,
        onItemSelected = onItemSelected,
        content = content,
    )
}
