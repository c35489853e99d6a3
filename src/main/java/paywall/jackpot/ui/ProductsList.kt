/*
 * Renders the paywall's product picker and purchase area. JackpotProducts animates in a
 * gradient-backed panel that hosts ProductsList, which stacks the year and month offer cards, a
 * purchase button and a cancellation footnote. Selection is held by the caller: `selected` flows
 * down, and a tap calls onItemSelected with the tapped Product, which the caller must pass back as
 * `selected` for the highlight to move. offerFor maps each Product to the StoreProduct whose
 * prices the cards display. In restore mode the cards are left out and the button shows the
 * restore label.
 */
package paywall.jackpot.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.tween
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import app.billing.product.BillingPeriod
import app.billing.product.StoreProduct
import app.paywall3.PriceNormalizer
import app.paywall3.findPriceDetails
import app.theme2.BackgroundColor
import app.theme2.CloverThemeAccessor
import spanutils.spanArg as annotatedStringResource
import spanutils.spanFromTo as annotatedStringWithMarkers
import app.ui.utils.dpToPxInt
import paywall.assistant.GenericProductList
import paywall.assistant.Product
import com.gartavio.womancalendar.R

/**
 * Full-width button that swaps its label for a small spinner while loading. It is disabled during
 * loading so repeated taps cannot fire onClick again, and its disabled colors equal the enabled
 * ones so the button does not dim meanwhile.
 */
@Composable
private fun PurchaseButton(
    isLoading: Boolean,
    text: String,
    onClick: () -> Unit
) {
    val shape = CloverThemeAccessor.shapes.button
    val colors = ButtonDefaults.buttonColors(
        containerColor = CloverThemeAccessor.colors.primary,
        contentColor = CloverThemeAccessor.colors.onPrimary,
        disabledContainerColor = CloverThemeAccessor.colors.primary,
        disabledContentColor = CloverThemeAccessor.colors.onPrimary
    )

    Button(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 8.dp)
            .heightIn(min = 56.dp),
        onClick = onClick,
        enabled = !isLoading,
        shape = shape,
        colors = colors,
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center
        ) {
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    strokeWidth = 2.dp,
                    color = CloverThemeAccessor.colors.onPrimary,
                    trackColor = CloverThemeAccessor.colors.text.secondary
                )
            } else {
                Text(
                    text = text,
                )
            }
        }
    }
}

@Composable
private fun UnderButtonText(
    color: Color,
    text: String,
    modifier: Modifier = Modifier
) {
    // The minimum height reserves at least 18dp for the footnote row even when its text is short.
    Row(
        modifier = modifier.fillMaxWidth().padding(bottom = 12.dp)
            .heightIn(min = 18.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            color = color,
            textAlign = TextAlign.Center,
            style = CloverThemeAccessor.typography.footnote,
            text = text,
        )
    }
}

/**
 * Year offer card: a per-month price highlighted in the primary color, plus a total line carrying
 * a line-through span, both derived from the same price details.
 */
@Composable
private fun YearProduct(
    isSelected: Boolean,
    product: StoreProduct?,
    onClick: () -> Unit
) {
    // A null product, or a null result from findPriceDetails, makes every derived price below fall
    // back to the empty-price string.
    val priceDetails = product?.let { findPriceDetails(product = it) }

    // Converts the offer's price from its own billing period to a monthly amount before formatting
    // it with format2.
    val pricePerMonth = priceDetails?.let {
        val normalizer = PriceNormalizer.create(it.priceDetails)
        normalizer.normalize(it.billingPeriod, BillingPeriod.PeriodUnit.MONTH).format2()
    }
        ?: stringResource(id = R.string.paywall_empty_price)

    // Fills the resource with the monthly amount and applies the primary-color span style to it.
    val pricePerMonthAnnotated = annotatedStringResource(
        R.string.paywall_only_per_month,
        pricePerMonth,
        listOf(
            SpanStyle(
                color = CloverThemeAccessor.colors.primary,
            )
        )
    )

    // A second amount is computed from the same price details by multiplying by 4.0. It is passed
    // to the total string together with the store's formatted price.
    val originalPriceHardcoded = priceDetails?.let {
        val normalizer = PriceNormalizer.create(it.priceDetails)
        normalizer.multiplyBy(4.0).format2()
    }
        ?: stringResource(id = R.string.paywall_empty_price)


    val originalPriceFormatted = product?.priceDetails?.formattedPrice
        ?: stringResource(id = R.string.paywall_empty_price)


    val pricePerYearAnnotated = annotatedStringWithMarkers(
        stringResource(R.string.jackpot_paywall_total, originalPriceFormatted, originalPriceHardcoded),
        "",
        "",
        listOf(
            SpanStyle(
                textDecoration = TextDecoration.LineThrough,
            )
        )
    )

    // Discounted pairs the highlighted monthly price with the total line, whereas the month card
    // uses Regular with a single line.
    GradientProductItem(
        isSelected = isSelected,
        onItemSelected = onClick,
        productPrice = SubscriptionPrice.Discounted(
            pricePerMonth = pricePerMonthAnnotated,
            discountedPrice = pricePerYearAnnotated
        ),
    )
}

/**
 * Month offer card showing one regular price, built from the one-month plural label and the
 * store's formatted price. A null product falls back to the empty-price resource.
 */
@Composable
private fun MonthProduct(
    isSelected: Boolean,
    product: StoreProduct?,
    onClick: () -> Unit
) {
    val pricePerMonth = pluralStringResource(R.plurals.months, count = 1, 1)

    val platformPrice = product?.priceDetails?.formattedPrice ?: stringResource(id = R.string.paywall_empty_price)

    val price = String.format(
        "",
        pricePerMonth,
        platformPrice
    )

    GradientProductItem(
        isSelected = isSelected,
        onItemSelected = onClick,
        productPrice = SubscriptionPrice.Regular(regularPrice = AnnotatedString(price)),
    )
}

/**
 * Picks the StoreProduct to display. A Trial yields its trial offer only when isTrialOn is true
 * and its plain offer otherwise. A Regular always yields its storeProduct, and a null receiver, or
 * any other subtype, yields null.
 */
private fun Product?.offerFor(isTrialOn: Boolean = false): StoreProduct? {
    val item = this

    return if (item is Product.Trial) {
        if (isTrialOn) {
            item.trialStoreProduct
        } else {
            item.storeProduct
        }
    } else if (item is Product.Regular) {
        item.storeProduct
    } else {
        null
    }
}

/**
 * Public entry point that wraps ProductsList in an enter/exit animation over a background that
 * fades in from transparent.
 */
@Composable
fun JackpotProducts(
    modifier: Modifier = Modifier,
    isVisible: Boolean,
    isRestore: Boolean,
    isLoading: Boolean,
    selected: Product?,
    products: GenericProductList?,
    onPurchaseRequested: () -> Unit,
    onItemSelected: (Product) -> Unit
) {
    // The value is converted to pixels because slideInVertically's offset lambda works in pixels.
    // Returning it starts the panel 20dp below its resting place, then slides it up over 500 ms
    // while it fades in. Exit only fades.
    val visibilityOffsetPx = 20.dpToPxInt()

    AnimatedVisibility(
        modifier = modifier,
        visible = isVisible,
        enter = slideInVertically(
            tween(500)
        ) {
            visibilityOffsetPx
        } + fadeIn(
            animationSpec = tween(500),
            initialAlpha = 0f,
        ),
        exit = fadeOut()
    ) {
        // Remembered so the gradient brush is not rebuilt on each recomposition. The top 10%
        // blends from transparent into BackgroundColor, which lets content above show through at
        // the panel's edge.
        val backgroundBrush = remember {
            Brush.verticalGradient(
                colorStops = arrayOf(
                    0f to Color.Transparent,
                    0.1f to BackgroundColor,
                    1f to BackgroundColor,
                )
            )
        }

        Box(
            modifier = Modifier.background(backgroundBrush)
        ) {
            ProductsList(
                isRestore = isRestore,
                isLoading = isLoading,
                selected = selected,
                products = products,
                onPurchaseRequested = onPurchaseRequested,
                onItemSelected = onItemSelected
            )
        }
    }
}

/**
 * Public layout of the cards, button and footnote. Restore mode hides the cards and relabels the
 * button.
 */
@Composable
fun ProductsList(
    isRestore: Boolean,
    isLoading: Boolean,
    selected: Product?,
    products: GenericProductList?,
    modifier: Modifier = Modifier,
    onPurchaseRequested: () -> Unit,
    onItemSelected: (Product) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (!isRestore) {
            // This call resolves to the private three-argument overload, because the public one
            // has no defaults for isRestore, isLoading or onPurchaseRequested.
            ProductsList(
                products = products,
                selected = selected,
                onItemSelected = onItemSelected
            )
        }

        PurchaseButton(isLoading = isLoading,
            text = stringResource(if (isRestore) R.string.paywall_restore else R.string.jackpot_paywall_seize_now),
            onClick = { onPurchaseRequested() }
        )
        // In restore mode the footnote is only made invisible with alpha 0. It still takes its
        // space, so the panel's height stays the same in both modes.
        UnderButtonText(
            color = CloverThemeAccessor.colors.text.secondary,
            text = stringResource(R.string.paywall_sub_cancel),
            modifier = Modifier.alpha(if (isRestore) 0f else 1f)
        )

    }
}

/**
 * Private overload that lays out the two offer cards from primaryProduct and secondaryProduct.
 */
@Composable
private fun ProductsList(
    products: GenericProductList?,
    selected: Product?,
    onItemSelected: (Product) -> Unit
) {
    Column(
        modifier = Modifier.padding(top = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        val yearProduct = products?.primaryProduct
        // The selected != null check stops a null selection from matching a null primaryProduct
        // before products load. In that state a tap does nothing.
        YearProduct(
            isSelected = selected != null && selected == yearProduct,
            product = yearProduct.offerFor(),
            onClick = { yearProduct?.let { onItemSelected(it) } }
        )

        val monthProduct = products?.secondaryProduct
        // Uses the same matching as the year card, but against secondaryProduct. Both cards
        // request the non-trial offer.
        MonthProduct(
            isSelected = selected != null && selected == monthProduct,
            product = monthProduct.offerFor(false),
            onClick = { monthProduct?.let { onItemSelected(it) } }
        )
    }
}
