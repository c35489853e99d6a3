/*
 * Builds the bottom section of a subscription paywall in Compose: a trial switch card, two product
 * rows, a cancel-anytime line, a purchase button and a caption under it. GenericProductsList is
 * the entry point. It reads the style from localGenericPayWallStyle and passes the caller's isOn,
 * trialEnabled and selection state down to SwitchTrial and ProductsList. ProductsList picks the
 * trial or regular InAppProduct of each ProductItem and renders it through MonthProduct or
 * YearProduct. The only state held here is the bounce animation; switch position, selection and
 * purchase progress all arrive as parameters, and user actions flow back out through
 * onTrialStateChanged, onItemSelected and onPurchaseRequested.
 */
package paywall.assistant.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.gartavio.womancalendar.R
import paywall.assistant.ProductItem
import paywall.assistant.GenericProductData
import app.paywall.assistant.DiscountBadge
import app.paywall.assistant.GenericProductItem
import app.billing3.InAppProduct
import app.ui.compose.LocalGenericPayWallStyle as localGenericPayWallStyle
import pricing.PriceFormatter as ParamsFormatter
import app.theme2.CloverThemeAccessor as CloverTheme
import app.ui.helpers.divideScaled
import kotlinx.coroutines.delay

/**
 * Centered row of an optional icon and a small extra-light caption, both tinted with tintColor;
 * heightIn(min = 18.dp) keeps the row at least that tall, and a null icon leaves the text centered
 * on its own.
 */
@Composable
private fun UnderButtonTextWithIcon(
    icon: Painter?,
    tintColor: Color,
    text: String,
    modifier: Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 18.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        if (icon != null) {
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 4.dp),
                tint = tintColor
            )
        }
        Text(
            text = text,
            color = tintColor,
            fontWeight = FontWeight.ExtraLight,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Builds the per-month figure shown in the year row: the product price and the divisor "12" go
 * through divideScaled, and the result is formatted in the product's own currency by
 * PriceFormatter, imported here as ParamsFormatter.
 */
private fun monthlyPriceText(product: InAppProduct) : String{
    val monthAmount = product.price.divideScaled("12")
    return ParamsFormatter.format(product.currency, monthAmount) { }
}

/**
 * Returns a vertical offset in dp for the trial switch card. The LaunchedEffect is keyed on isOn,
 * so each change cancels the running coroutine and starts a new one: when off it loops, and when
 * on it snaps to 0 so the card never stays frozen mid-bounce. With the defaults one cycle is 4 ×
 * 200 ms of motion plus 1000 ms of rest, 1800 ms in all, peaking 10 dp above rest.
 */
@Suppress("MagicNumber", "LongMethod", "CognitiveComplexMethod")
@Composable
fun rememberBounce(
    isOn: Boolean,
    maxOffsetDp: Float = 10f,
    durationMillis: Long = 1000L
): State<Float> {
    // remember keeps the same Animatable across recompositions, so a restarted effect animates
    // from the current value rather than from a fresh instance.
    val translateAnim = remember { Animatable(0f) }

    LaunchedEffect(isOn) {
        if (!isOn) {
            // While the switch is off: bounce twice, then pause, forever
            while (true) {
                // A negative target moves the card upward, because SwitchTrial applies this value
                // directly as a y offset.
                translateAnim.animateTo(
                    -maxOffsetDp,
                    animationSpec = tween(200, easing = LinearOutSlowInEasing)
                )
                translateAnim.animateTo(0f, animationSpec = tween(200, easing = LinearOutSlowInEasing))
                translateAnim.animateTo(
                    -maxOffsetDp,
                    animationSpec = tween(200, easing = LinearOutSlowInEasing)
                )
                translateAnim.animateTo(0f, animationSpec = tween(200, easing = LinearOutSlowInEasing))
                delay(durationMillis)
            }
        } else {
            translateAnim.snapTo(0f)
        }
    }

    // Callers that read .value inside a layout-phase lambda, as SwitchTrial does, pick up each
    // frame without recomposing.
    return translateAnim.asState()
}

/**
 * Holds no state of its own. isOn is the switch position, selectedProductItem is compared with
 * productData's upper item to choose the texts, and every tap is forwarded to the matching
 * callback. Arrangement.Bottom pushes the content to the bottom of whatever height the modifier
 * gives.
 */
@Suppress("LongMethod", "LongParameterList")
@Composable
fun GenericProductsList(
    modifier: Modifier = Modifier,
    isOn: Boolean,
    trialEnabled: Boolean,
    withRestore: Boolean,
    isPurchaseInProgress: Boolean,
    doubtSubscriptionVisible: Boolean = false,
    discountPercent: Int,
    selectedProductItem: ProductItem?,
    productData: GenericProductData?,
    onPurchaseRequested: () -> Unit,
    onItemSelected: (ProductItem) -> Unit,
    onTrialStateChanged : (Boolean) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom
    ) {
        val style = localGenericPayWallStyle.current
        // True when the selection is the upper item; if productData is null and nothing is
        // selected, both sides are null and the comparison is also true.
        val isProductSelected = selectedProductItem == productData?.upperProductItem

        if (withRestore) {
            // fillMaxHeight(0.2f) gives the restore description a fifth of the height available to
            // the column, centered within that box.
            Box(
                modifier = Modifier.fillMaxHeight(0.2f),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.paywall_restore_desc),
                    color = style.primaryTextColor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        } else {

            // The switch card and the product rows read the same isOn, so flipping the switch
            // changes the card text and the shown prices in one recomposition.
            SwitchTrial(isOn, trialEnabled, doubtSubscriptionVisible, onTrialStateChanged)

            ProductsList(
                isOn,
                trialEnabled,
                discountPercent,
                productData,
                selectedProductItem,
                onItemSelected
            )


            // Example: switch on with the upper item selected gives the trial wording; switch off
            // with the upper item selected gives the plain auto-renew wording; any other
            // selection, including the lower item, falls to the monthly wording.
            val textId = when {
                isOn && isProductSelected -> R.string.paywall_sub_cancel_auto_renews_trial
                isProductSelected -> R.string.paywall_sub_cancel_auto_renews
                else -> R.string.paywall_sub_cancel_auto_renews_monthly
            }
            Text(

                text = stringResource(id = textId),
                color = style.cancelAnytimeTextColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
            )
        }

        // Shown in both modes; only the label switches between restore and continue, and
        // onPurchaseRequested is called either way.
        PurchaseButton(
            isLoading = isPurchaseInProgress,
            text = stringResource(if (withRestore) R.string.paywall_restore else R.string.paywall_continue),
            onClick = { onPurchaseRequested() }
        )
        // The checkmark appears only while the switch is on; otherwise the caption is drawn
        // without an icon.
        val icon = if (isOn) painterResource(R.drawable.ic_checkmark_circle) else null

        // Hidden with alpha 0 rather than removed, so the caption keeps its height and the button
        // above does not shift. It is visible only outside restore mode, with trialEnabled false,
        // the upper item selected and the switch on.
        UnderButtonTextWithIcon(
            icon = icon,
            tintColor = style.trialTextColor,
            text = stringResource(id = R.string.paywall_review_no_payment_now),
            modifier = Modifier.alpha(if (!withRestore && !trialEnabled && isProductSelected && isOn) 1f else 0f)
        )
    }
}

/**
 * Full-width purchase button that shows a small spinner instead of its label while isLoading is
 * true, and ignores taps in that state through enabled = false.
 */
@Composable
private fun PurchaseButton(
    isLoading: Boolean,
    text: String,
    onClick: () -> Unit
) {
    val style = localGenericPayWallStyle.current
    // disabledContainerColor is set to the normal buttonColor so the button keeps its color while
    // a purchase runs; heightIn(min = 56.dp) keeps the height steady when the 16 dp spinner
    // replaces the text.
    Button(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp, bottom = 12.dp)
            .heightIn(min = 56.dp),
        enabled = !isLoading,
        shape = CloverTheme.shapes.large,
        colors = ButtonDefaults.buttonColors(
            containerColor = style.buttonColor,
            contentColor = Color.LightGray,
            disabledContainerColor = style.buttonColor
        ),
        onClick = onClick
    ) {
        Box(
            contentAlignment = Alignment.Center
        ) {
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = Color.LightGray,
                    strokeWidth = 2.dp
                )
            } else {
                Text(text = text)
            }
        }
    }
}

/**
 * Card with a label and a switch that bounces while off, with a Lottie sparkle overlay at its top
 * end. The Switch displays the caller's isOn and only reports taps through onTrialStateChanged, so
 * its position changes only when the caller passes a new value.
 */
@Suppress("MagicNumber", "LongMethod")
@Composable
private fun SwitchTrial(
    isOn: Boolean,
    trialEnabled: Boolean,
    doubtSubscriptionVisible: Boolean,
    onTrialStateChanged: (Boolean) -> Unit
) {
    val style = localGenericPayWallStyle.current.switch
    // Driven by the same isOn, so the card bounces only while the switch is off.
    val bounce = rememberBounce(isOn)

    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // The offset lambda reads bounce.value during placement, so each animation frame moves the
        // card without recomposing its contents. The 32 dp top padding leaves room above the card
        // for the sparkles.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp)
                .offset { IntOffset(0, bounce.value.dp.roundToPx()) },
            shape = MaterialTheme.shapes.medium,
            color = style.background
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp,
                        vertical = 8.dp
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // isOn is checked first, so with both flags true the activated text wins over the
                // in-doubt text, and trialEnabled only chooses which variant of each is shown.
                // weight(1f) lets the text take the remaining width and keeps the switch at the
                // end.
                Text(
                    text = stringResource(
                        id = when {
                            isOn && trialEnabled -> R.string.paywall_one_ruble_trial_activated
                            isOn -> R.string.paywall_review_trial_activated
                            trialEnabled -> R.string.paywall_in_doubt_one_ruble_trial
                            else -> R.string.paywall_review_in_doubt
                        }
                    ),
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .weight(1f),
                    color = style.textColor,
                    style = MaterialTheme.typography.bodyMedium
                )
                // onCheckedChange forwards the requested value and changes nothing locally.
                Switch(
                    checked = isOn,
                    onCheckedChange = {
                        onTrialStateChanged(it)
                    },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = style.thumbActive,
                        checkedTrackColor = style.trackActive,
                        uncheckedThumbColor = style.thumbInactive,
                        uncheckedTrackColor = style.trackInactive.copy(alpha = 0.2f),
                        uncheckedBorderColor = style.trackInactive.copy(alpha = 0.1f),
                    )
                )
            }
        }

        // Sparkles drawn over the switch card
        Column(
            modifier = Modifier
                .alpha(if (doubtSubscriptionVisible) 1f else 0f)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.End
        ) {
            // The sparkle column shares the Box with the card and is end-aligned. The 64 dp
            // animation sits at the top and overlaps the card's upper edge, which starts 32 dp
            // down. The animation is not offset by the bounce, so the sparkles stay in place while
            // the card moves.
            val composition by rememberLottieComposition(
                LottieCompositionSpec.Asset("lottie/switch_sparkles_anim.json")
            )
            // Plays the composition once while doubtSubscriptionVisible is true. Otherwise the
            // column's alpha hides it, though it is still loaded and laid out.
            val progress by animateLottieCompositionAsState(
                composition,
                isPlaying = doubtSubscriptionVisible,
                iterations = 1
            )
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier.size(width = 90.dp, height = 64.dp)
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(32.dp)
            )
        }
    }
}

/**
 * Renders the upper item as the year row and the lower item as the month row. For each row, a
 * WithTrialItem gives productTrial while the switch is on and product while off, a NoTrialItem
 * always gives product, and a missing item gives null, which the row shows as the empty-price
 * text.
 */
@Suppress("MagicNumber", "LongMethod", "CognitiveComplexMethod", "LongParameterList")
@Composable
private fun ProductsList(
    isOn: Boolean,
    trialEnabled: Boolean,
    discountPercent: Int,
    productData: GenericProductData?,
    selectedProductItem: ProductItem?,
    onItemSelected: (item: ProductItem) -> Unit
) {
    Column(
        modifier = Modifier.padding(top = 20.dp)
    ) {

        val yearProductItem = productData?.upperProductItem
        val yearProduct = when (yearProductItem) {
            is ProductItem.WithTrialItem -> {
                if(isOn){
                    yearProductItem.productTrial
                }
                else {
                    yearProductItem.product
                }
            }

            is ProductItem.NoTrialItem -> yearProductItem.product
            else -> null
        }

        // withTrial carries whether this row's item is the selected one; the null check stops a
        // missing item from matching when nothing is selected. isON is true only with the switch
        // on and a trial-capable upper item.
        YearProduct(
            isON = isOn && yearProductItem is ProductItem.WithTrialItem,
            trialEnable = trialEnabled,
            withTrial = selectedProductItem != null && selectedProductItem == yearProductItem,
            discountPercent = discountPercent,
            product = yearProduct,
            onItemSelected = {
                yearProductItem?.let {
                    // Tapping a row whose item is missing does nothing, because let skips the
                    // callback on null.
                    onItemSelected(it)
                }
            }
        )


        val monthProductItem = productData?.lowerProductItem
        val monthProduct = when (monthProductItem) {
            is ProductItem.WithTrialItem -> {
                if(isOn){
                    monthProductItem.productTrial
                }
                else {
                    monthProductItem.product
                }
            }

            is ProductItem.NoTrialItem -> monthProductItem.product
            else -> null
        }

        // Uses the same selection rule as the year row, but shows no discount badge.
        MonthProduct(
            isOn = monthProductItem is ProductItem.WithTrialItem,
            trialEnable = trialEnabled,
            withTrial = selectedProductItem != null && selectedProductItem == monthProductItem,
            product = monthProduct,
            onItemSelected = {
                monthProductItem?.let {
                     onItemSelected(it)
                }
            }
        )
    }
}

/**
 * Builds a title from a bold one-month plural prefix followed by ": " and the formatted price. The
 * price falls back to paywall_empty_price when product is null. The title is handed to
 * GenericProductItem along with the flags, unchanged.
 */
@Suppress("MagicNumber")
@Composable
private fun MonthProduct(
    isOn: Boolean,
    trialEnable: Boolean,
    withTrial: Boolean,
    product: InAppProduct?,
    onItemSelected: () -> Unit
) {
    val monthCount = 1
    // monthCount is both the count that selects the plural form and the argument filled into it,
    // so the label uses the form for 1.
    val monthQuantity = pluralStringResource(id = R.plurals.months, count = monthCount, monthCount)
    val priceTitle = String.format("%s: ", monthQuantity)
    val price = product?.formattedPrice ?: stringResource(R.string.paywall_empty_price)
    val title = buildAnnotatedString {
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append(priceTitle)
        }
        append(price)
    }

    GenericProductItem(
        title,
        isOn,
        withTrial,
        trialEnable,
        onItemSelected
    )
}

/**
 * Uses the same title layout as the month row. Here the price part is
 * paywall_review_per_year_per_month, filled with the full price and the monthlyPriceText figure. A
 * DiscountBadge for discountPercent is passed as GenericProductItem's trailing content.
 */
@Suppress("MagicNumber", "LongParameterList", "LongMethod")
@Composable
private fun YearProduct(
    isON: Boolean,
    trialEnable: Boolean,
    withTrial: Boolean,
    discountPercent: Int,
    product: InAppProduct?,
    onItemSelected: () -> Unit
) {
    val yearCount = 1

    val priceTitle = String
        .format(
            "%s: ",
            pluralStringResource(id = R.plurals.on_boarding_years, count = yearCount, yearCount)
        )

    // When product is null, the whole price pair is replaced by the empty-price text, so
    // monthlyPriceText is only called with a real product.
    val price = product?.let {
        stringResource(
            R.string.paywall_review_per_year_per_month,
            it.formattedPrice,
            monthlyPriceText(it)
        )
    } ?: stringResource(id = R.string.paywall_empty_price)

    val title = buildAnnotatedString {
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append(priceTitle)
        }
        append(price)
    }

    GenericProductItem(
        title,
        isON,
        withTrial,
        trialEnable,
        onItemSelected,
    ) {
        DiscountBadge(discountPercent)
    }
}
