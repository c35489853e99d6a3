/*
 * Renders the lower part of a review paywall. When isRestore is set it shows a centred restore
 * message. Otherwise it shows a gradient-framed card with a weekly price, a subtitle with a
 * struck-through span and a caption, followed by an auto-renewal note. Both modes then share a
 * gradient purchase button and a see-all-plans text button, so only the upper block and the button
 * label depend on isRestore. A null product falls back to the empty-price string wherever a price
 * would appear. annotateTag turns `<s>`-tagged markup in the subtitle into a line-through span,
 * and createTestProduct assembles a single-phase USD subscription.
 */
package paywall.review.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.gartavio.womancalendar.R
import app.billing.product.BillingPeriod
import app.billing.product.PriceDetails
import app.billing.product.PricingPhase
import app.billing.product.StoreProduct
import app.billing.product.Subscription
import app.paywall3.PaywallProduct
import app.paywall3.formatPrice
import app.paywall3.formatPriceBeforeDiscount
import app.paywall3.formatPriceFor
import app.theme2.CloverThemeAccessor
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency

@Composable
fun GenericPaywallPartV2(
    modifier: Modifier = Modifier,
    product: PaywallProduct?,
    isRestore: Boolean,
    enabled: Boolean,
    onContinueClick: () -> Unit,
    onSeeAllPlansClick: () -> Unit,
    gradient: Brush
) {
    Column(modifier = modifier) {
        // isRestore swaps only this upper block; the spacer, purchase button and text button after
        // it are laid out in both modes.
        if (isRestore) {
            // Takes 20% of the height this Column is offered, with the message centred inside it.
            Box(
                modifier = Modifier.fillMaxHeight(0.2f),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(R.string.paywall_restore_desc),
                    color = CloverThemeAccessor.colors.onSurface,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        } else {
            // This column paints the gradient. Its 2dp inset, and the inner card's 20dp corners
            // against its own 22dp, leave a thin gradient rim around the card. The 8dp bottom
            // inset, the spacer and the caption below the card form a gradient strip beneath it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(22.dp))
                    .background(gradient)
                    .padding(start = 2.dp, top = 2.dp, end = 2.dp, bottom = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(20.dp))
                        .background(CloverThemeAccessor.colors.surface)
                        .padding(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The gradient brush is applied to the glyphs through the text style rather
                    // than as a background.
                    Text(
                        text = stringResource(id = R.string.paywall_review_main_card_discount),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = CloverThemeAccessor.typography.subtitle1.copy(brush = gradient),
                    )
                    Spacer(modifier = Modifier.height(16.dp))

                    // The price formatted by formatPriceFor for a weekly period is inserted into
                    // the price template. Without a product, the empty-price text is shown
                    // instead.
                    val topText = product?.let {
                        stringResource(
                            id = R.string.paywall_review_main_card_price,
                            it.formatPriceFor(BillingPeriod.PeriodUnit.WEEK)
                        )
                    } ?: stringResource(id = R.string.paywall_empty_price)

                    Text(
                        text = topText,
                        modifier = Modifier.fillMaxWidth(),
                        color = CloverThemeAccessor.colors.content.primary,
                        textAlign = TextAlign.Center,
                        style = CloverThemeAccessor.typography.titleMedium,
                    )

                    Spacer(modifier = Modifier.height(4.dp))

                    // The template receives two arguments: the value from
                    // formatPriceBeforeDiscount(0.4) and the product's formatted price. Only
                    // markup in the resulting string decides which part annotateTag strikes
                    // through.
                    val subtitleText = product?.let {
                        stringResource(
                            id = R.string.paywall_review_main_card_subtitle_price,
                            it.formatPriceBeforeDiscount(0.4),
                            it.formatPrice()
                        )
                    } ?: stringResource(id = R.string.paywall_empty_price)

                    // Keyed on the string, so the AnnotatedString is rebuilt only when the
                    // subtitle text changes, not on every recomposition.
                    val annotatedSubtitle = remember(subtitleText) {
                        annotateTag(
                            text = subtitleText,
                            style = SpanStyle(
                                textDecoration = TextDecoration.LineThrough,
                            )
                        )
                    }

                    Text(
                        text = annotatedSubtitle,
                        modifier = Modifier.fillMaxWidth(),
                        color = CloverThemeAccessor.colors.content.secondary,
                        textAlign = TextAlign.Center,
                        style = CloverThemeAccessor.typography.body2,
                    )
                }

                Spacer(modifier = Modifier.height(8.dp))

                // Uses the surface colour so the caption reads against the gradient strip rather
                // than the card.
                Text(
                    text = stringResource(id = R.string.paywall_review_best_value_for_confidence),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    color = CloverThemeAccessor.colors.surface,
                    textAlign = TextAlign.Center,
                    style = CloverThemeAccessor.typography.caption,
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = stringResource(id = R.string.paywall_sub_cancel_auto_renews),
                modifier = Modifier.fillMaxWidth(),
                color = CloverThemeAccessor.colors.onSurface,
                textAlign = TextAlign.Center,
                style = CloverThemeAccessor.typography.bodyTiny,
            )
        }

        Spacer(modifier = Modifier.height(20.dp))

        // enabled is inverted into isLoading, so while the caller disables purchasing the button
        // shows its loading state. The same onContinueClick serves both continue and restore.
        GradientPurchaseButton(
            modifier = Modifier
                .fillMaxWidth(),
            isLoading = !enabled,
            text = if (isRestore) {
                stringResource(id = R.string.paywall_restore)
            } else {
                stringResource(id = R.string.paywall_continue)
            },
            background = gradient,
            onClick = onContinueClick
        )

        Spacer(modifier = Modifier.height(12.dp))

        // Kept in the layout while restoring so the height does not jump; only hidden and disabled
        TextButton(
            onClick = onSeeAllPlansClick,
            modifier = Modifier
                .fillMaxWidth()
                .alpha(if (isRestore) 0f else 1f)
                .heightIn(min = 56.dp),
            enabled = !isRestore,
            shape = CloverThemeAccessor.shapes.medium,
            colors = ButtonDefaults.textButtonColors(
                containerColor = Color.Transparent,
                contentColor = CloverThemeAccessor.colors.surface,
            ),
        ) {
            Box {
                Text(
                    text = stringResource(id = R.string.paywall_review_see_all_plans)
                )
            }
        }
    }
}

/**
 * Builds a Subscription with one recurring pricing phase from a decimal price string and an
 * ISO-8601 period; the defaults give 23.99 USD billed every P1Y, i.e. one year. The currency is
 * forced to USD, but the formatter comes from the device's default locale, so the symbol position
 * and separators in formattedPrice vary with locale.
 */
private fun createTestProduct(priceStr: String = "23.99", periodIso8601: String = "P1Y"): StoreProduct {
    val price = BigDecimal(priceStr)
    val formatter = NumberFormat.getCurrencyInstance()
    formatter.currency = Currency.getInstance("USD")
    val formattedPrice = formatter.format(price)

    val period = BillingPeriod(periodIso8601)

    val priceDetails = PriceDetails(
        formattedPrice = formattedPrice,
        price = price,
        currencyCode = "USD",
        amountMicros = 23990000
    )

    val pricingPhases = listOf(
        PricingPhase.Recurring(
            billingPeriod = period,
            priceDetails = priceDetails,
        )
    )

    return Subscription(
        productId = "",
        name = "Test",
        title = "Test",
        description = "Subtitle",
        pricingPhases = pricingPhases,
        null,
    )
}

/**
 * Applies [style] to the part of [text] between the first `<tag>` and the first `</tag>`,
 * dropping the tags themselves. Without a valid tag pair the text is returned unstyled.
 */
fun annotateTag(
    tag: String = "s",
    text: String,
    style: SpanStyle,
): AnnotatedString {
    // The markers are built from the tag name, so the default tag gives `<s>` and `</s>`.
    val startTag = "<$tag>"
    val finalTag = "</$tag>"
    val startIndex = text.indexOf(startTag)
    val finalIndex = text.indexOf(finalTag)

    return buildAnnotatedString {
        // Trace for "Was <s>$9.99</s> now": startIndex is 4 and the content starts at 4 + 3 = 7.
        // finalIndex is 12, so "$9.99" is styled. Appending resumes at 12 + 4 = 16, giving "Was "
        // + styled "$9.99" + " now".
        if (startIndex != -1 && finalIndex != -1 && finalIndex > startIndex) {
            append(text.substring(0, startIndex))
            withStyle(style) {
                append(text.substring(startIndex + startTag.length, finalIndex))
            }
            append(text.substring(finalIndex + finalTag.length))
        } else {
            // The text is returned as-is, tags included, when either marker is missing or the
            // closing one comes first, as in "</s>x<s>". Only the first occurrences are matched,
            // so a second tag pair stays in the output as literal text.
            append(text)
        }
    }
}
