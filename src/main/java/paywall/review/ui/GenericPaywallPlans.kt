/*
 * Draws a plan-picker paywall screen. A Scaffold holds a top bar with a back arrow, a bottom bar
 * with a gradient Continue button and an auto-renew note, and a scrolling list of plan cards built
 * from GenericProductData. The screen keeps no selection state of its own. The caller passes
 * selectedProduct, and each card is highlighted when that value equals the card's product. Tapping
 * a card sends its product back through onPlanClick, so the highlight moves only after the caller
 * updates selectedProduct. Annual cards also show a per-month figure, found by dividing the
 * product price by twelve.
 */
package paywall.review.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.billing3.InAppProduct
import com.gartavio.womancalendar.R
import app.ui.compose.LocalGenericPayWallStyle
import pricing.PriceFormatter
import paywall.assistant.GenericProductData
import paywall.assistant.ProductItem.WithTrialItem
import app.theme2.BackgroundColor
import app.theme2.CloverTheme
import app.ui.helpers.divideScaled

/**
 * Entry point for the screen. The modifier is not applied to the Scaffold; it is passed down to
 * the content Box in PlansContent.
 */
@Composable
fun GenericPaywallPlans(
    modifier: Modifier = Modifier,
    productData: GenericProductData?,
    selectedProduct: InAppProduct?,
    gradient: Brush,
    onBackClick: () -> Unit,
    onPlanClick: (InAppProduct) -> Unit,
    onContinueClick: () -> Unit,
) {
    // The Scaffold hands paddingValues to the content so the plan list is laid out between the top
    // and bottom bars.
    Scaffold(
        topBar = {
            TopBar(onBackClick)
        },
        bottomBar = {
            BottomBar(gradient, onContinueClick)
        },
        content = { paddingValues ->
            PlansContent(modifier, productData, selectedProduct, gradient, onPlanClick, paddingValues)
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TopBar(onBackClick: () -> Unit) {
    // The container is transparent, and the title and navigation icon use the neutral primary
    // colour; the title slot itself is left empty.
    val toolbarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = Color.Transparent,
        titleContentColor = CloverTheme.colors.neutral.primary,
        navigationIconContentColor = CloverTheme.colors.neutral.primary,
    )

    TopAppBar(
        title = {},
        navigationIcon = { BackButton(onBackClick) },
        colors = toolbarColors
    )
}

@Composable
private fun BackButton(onBackClick: () -> Unit) {
    // The button is fixed at 48dp with 8dp of padding inside that box, which insets the arrow
    // icon.
    IconButton(
        onClick = onBackClick,
        modifier = Modifier
            .size(48.dp)
            .padding(8.dp),
    ) {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}

@Composable
private fun BottomBar(gradient: Brush, onContinueClick: () -> Unit) {
    // The bar uses the same BackgroundColor as the content area, with 12dp of padding below it and
    // 16dp of horizontal content padding.
    BottomAppBar(
        modifier = Modifier.padding(bottom = 12.dp),
        containerColor = BackgroundColor,
        contentPadding = PaddingValues(horizontal = 16.dp),
        content = { BottomBarContent(gradient, onContinueClick) },
    )
}

@Composable
private fun BottomBarContent(gradient: Brush, onContinueClick: () -> Unit) {
    Column {
        // isLoading is fixed at false, so this button never shows a loading state on this screen;
        // a tap simply calls onContinueClick.
        GradientPurchaseButton(
            modifier = Modifier.fillMaxWidth(),
            isLoading = false,
            text = stringResource(R.string.paywall_continue),
            background = gradient,
            onClick = onContinueClick
        )
        Spacer(
            modifier = Modifier.height(8.dp)
        )
        Text(
            text = stringResource(R.string.paywall_sub_cancel_auto_renews),
            modifier = Modifier.fillMaxWidth(),
            color = CloverTheme.colors.neutral.secondary,
            textAlign = TextAlign.Center,
            style = CloverTheme.typography.caption
        )
    }
}

@Composable
private fun PlansContent(
    modifier: Modifier,
    productData: GenericProductData?,
    selectedProduct: InAppProduct?,
    gradient: Brush,
    onPlanClick: (InAppProduct) -> Unit,
    paddingValues: PaddingValues,
) {
    // Order matters in this chain: background comes before padding(paddingValues), so the colour
    // fills the whole Box, including the strips under the bars, while the children are inset.
    Box(
        modifier
            .fillMaxSize()
            .background(BackgroundColor)
            .padding(paddingValues)
    ) {
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState())
        ) {
            Spacer(
                modifier = Modifier.height(24.dp)
            )

            // The selectedProduct != null guard prevents a false highlight when both values are
            // null, for example when productData is null and nothing is selected; without it, null
            // == null would be true.
            PlanCard(
                modifier = Modifier.padding(horizontal = 16.dp),
                isSelected = selectedProduct != null && selectedProduct == productData?.upperProductItem?.product,
                product = productData?.upperProductItem?.product,
                isTrial = false,
                period = PlanPeriod.Year,
                gradient = gradient,
                onPlanClick = onPlanClick
            )

            Spacer(
                modifier = Modifier.height(12.dp)
            )

            val upperProductItem = productData?.upperProductItem
            // The trial card appears only when the upper item is a WithTrialItem. The smart cast
            // gives access to productTrial, which is shown as a second annual card with isTrial
            // set.
            if (upperProductItem is WithTrialItem) {
                PlanCard(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    isSelected = selectedProduct == upperProductItem.productTrial,
                    product = upperProductItem.productTrial,
                    isTrial = true,
                    period = PlanPeriod.Year,
                    gradient = gradient,
                    onPlanClick = onPlanClick
                )
                Spacer(
                    modifier = Modifier.height(12.dp)
                )
            }

            // The monthly card uses the same null guard as the annual card. Its product comes from
            // lowerProductItem, and a null item gives a card with placeholder prices that ignores
            // taps.
            PlanCard(
                modifier = Modifier.padding(horizontal = 16.dp),
                isSelected = selectedProduct != null && selectedProduct == productData?.lowerProductItem?.product,
                product = productData?.lowerProductItem?.product,
                isTrial = false,
                period = PlanPeriod.Month,
                gradient = gradient,
                onPlanClick = onPlanClick
            )

            Spacer(
                modifier = Modifier.weight(1.0f)
            )

            Spacer(
                modifier = Modifier.height(12.dp)
            )
        }
    }
}

@Composable
private fun PlanCard(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    product: InAppProduct?,
    isTrial: Boolean,
    period: PlanPeriod,
    gradient: Brush,
    onPlanClick: (InAppProduct) -> Unit,
) {
    // The composition-local style supplies the inner background colours, the icons and the icon
    // tints for the selected and unselected states.
    val genericPayWallStyle = LocalGenericPayWallStyle.current
    val shapeModifier = modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(22.dp))
    // This brush fills the outer rounded shape. Because of the 2dp padding below, it shows as a
    // 2dp border around the inner 20dp-rounded column, and also behind the trial badge. The border
    // uses the gradient when the card is selected and the outline colour otherwise.
    val borderBrush = if (isSelected) gradient else SolidColor(CloverTheme.colors.outline)

    val cardModifier = shapeModifier
        .background(borderBrush)
        .padding(2.dp)

    // clickable is applied after padding(2dp), so its bounds are the inset area; the 2dp border
    // ring itself does not receive taps.
    val clickModifier = cardModifier.clickable {
        selectPlan(product, onPlanClick)
    }

    Column(
        modifier = clickModifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The trial badge sits outside the inner column, directly on the border brush, so it reads
        // as a header strip above the card.
        if (isTrial) {
            Text(
                text = stringResource(R.string.paywall_review_7_days_free_trial),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = CloverTheme.colors.neutral.primary,
                textAlign = TextAlign.Center,
                style = CloverTheme.typography.badge
            )
            Spacer(Modifier.height(4.dp))
        }

        val productStyle = genericPayWallStyle.productStyle
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(20.dp))
                .background(
                    if (isSelected) productStyle.bg.selectedColor else productStyle.bg.notSelectedColor
                )
                .padding(horizontal = 12.dp, vertical = 16.dp)
        ) {
            Row {
                Column(
                    modifier = Modifier.weight(1.0f),
                    verticalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    // The title depends only on period: the trial and non-trial annual cards share
                    // the annual label.
                    val labelText = when (period) {
                        PlanPeriod.Month -> stringResource(R.string.paywall_review_see_all_plans_card_monthly)
                        PlanPeriod.Year -> stringResource(R.string.paywall_review_see_all_plans_card_annually)
                    }
                    Text(
                        text = labelText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = 28.dp),
                        color = if (isSelected) CloverTheme.colors.accent else CloverTheme.colors.neutral.secondary,
                        style = CloverTheme.typography.title
                    )

                    val periodText = stringResource(R.string.paywall_sub_period_per_year)
                    // A null product falls back to the empty-price string, so the card still lays
                    // out before product data arrives.
                    val finalPrice = product?.formattedPrice ?: stringResource(R.string.paywall_empty_price)
                    // Only the annual card gets the per-year suffix. For example, a formattedPrice
                    // of "$59.99" becomes "$59.99 " followed by the period string, while a monthly
                    // card shows its price bare.
                    val priceText = when (period) {
                        PlanPeriod.Month -> finalPrice
                        PlanPeriod.Year -> "$finalPrice $periodText"
                    }
                    Text(
                        text = priceText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = 28.dp),
                        color = if (isSelected) CloverTheme.colors.accent else CloverTheme.colors.neutral.tertiary,
                        style = CloverTheme.typography.subtitle
                    )
                }
                // The icon is 24dp and shifted 4dp right and 8dp up toward the card corner. The
                // texts beside it reserve 28dp of end padding.
                Icon(
                    painter = painterResource(
                        if (isSelected) productStyle.icon.selected else productStyle.icon.notSelected
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .offset(x = 4.dp, y = (-8).dp),
                    tint = if (isSelected) productStyle.icon.selectedTint else productStyle.icon.notSelectedTint
                )
            }

            Spacer(Modifier.height(8.dp))

            // The monthly card shows a fixed per-month caption. An annual card puts its per-month
            // price into the trial or the regular template, depending on isTrial.
            val descriptionText = when (period) {
                PlanPeriod.Month -> stringResource(R.string.paywall_review_see_all_plans_card_per_month)
                PlanPeriod.Year -> {
                    if (isTrial) {
                        product?.formatProductPrice()?.let {
                            stringResource(R.string.paywall_review_see_all_plans_card_trial_description, it)
                        }
                    } else {
                        product?.formatProductPrice()?.let {
                            stringResource(R.string.paywall_review_see_all_plans_card_description, it)
                        }
                    } ?: stringResource(R.string.paywall_empty_price)
                }
            }

            Text(
                text = descriptionText,
                modifier = Modifier.fillMaxWidth(),
                color = if (isSelected) CloverTheme.colors.accent else CloverTheme.colors.neutral.tertiary,
                style = CloverTheme.typography.body
            )
        }
    }
}

/**
 * Taps on a card whose product is null are dropped silently, so onPlanClick only ever receives a
 * non-null product.
 */
private fun selectPlan(product: InAppProduct?, onPlanClick: (InAppProduct) -> Unit) {
    product?.let { onPlanClick.invoke(it) }
}

// Price of the product spread over twelve months.
private fun InAppProduct.formatProductPrice(): String {
    // divideScaled is given the divisor as the string "12". For example, a price of 59.99 yields
    // roughly 4.9992, with the exact scale and rounding left to that helper.
    val bigDecimalDivideScaled = price.divideScaled("12")

    // The configuration lambda is empty, so the formatter's own defaults decide the symbol and
    // digits for this currency.
    return PriceFormatter.format(currency, bigDecimalDivideScaled) {
    }
}
