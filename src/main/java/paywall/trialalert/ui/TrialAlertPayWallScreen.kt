/*
 * Shows a free-trial paywall and reports the outcome to the caller through onResult. The entry
 * composable builds a Dagger component from the application's dependencies, obtains
 * TrialAlertViewModel through it, renders the view model's TrialAlertPayWallState and turns its
 * side effects into either a callback or an error toast. Everything below the entry point is
 * stateless and takes the state plus callbacks. The close button and the system back press both
 * call onCloseRequested, and the purchase button calls onPurchaseClicked. Layout stacks a
 * scrolling title and three-step timeline behind a bottom section pinned to the screen edge that
 * holds the price card and purchase button.
 */
package paywall.trialalert.ui

import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.di2.AppComponent
import app.billing.product.BillingPeriod
import app.billing.product.PriceDetails
import app.billing.product.PricingPhase
import app.billing.product.StoreProduct
import app.billing.product.Subscription
import com.gartavio.womancalendar.R
import app.prediction.source.FeatureDependenciesProvider
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import paywall.common.GradientButton
import app.paywall3.formatPriceFor
import app.paywall3.periodName
import paywall.trialalert.di.DaggerPurchaseComponent
import paywall.state.PurchaseResult
import paywall.state.TrialAlertPayWallState
import paywall.state.TrialAlertViewModel
import app.theme2.ColorPalette
import app.theme2.CloverThemeAccessor
import app.theme2.CloverTheme.CloverThemeContent
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency

/**
 * Entry point for the screen. It must be hosted in a ComponentActivity because the component
 * factory receives the context cast to one, and a host that is not one throws ClassCastException
 * on first composition. onResult receives the boolean carried by each PurchaseResult.Purchased
 * side effect.
 */
@Composable
fun TrialAlertPayWallScreen(onResult: (Boolean) -> Unit) {
    val context = LocalContext.current
    val applicationContext = LocalContext.current.applicationContext
    // Builds the screen's component from the dependencies the application provides
    val purchaseComponent = remember {
        val componentFactory = DaggerPurchaseComponent.factory()
        val dependenciesProvider = applicationContext.applicationContext
        // check throws IllegalStateException when the Application does not implement
        // FeatureDependenciesProvider, so a misconfigured app fails as soon as the screen is first
        // composed.
        check(dependenciesProvider is FeatureDependenciesProvider) {
            "Application must implement FeatureDependenciesProvider"
        }
        val dependencies = dependenciesProvider.dependencies
        // require throws IllegalArgumentException if the provider's dependencies are not an
        // AppComponent, which the generated factory needs as input.
        require(dependencies is AppComponent) {
            "Dependencies ${dependencies.javaClass.name} do not implement ${AppComponent::class.java.name}"
        }
        componentFactory.create(dependencies, context as ComponentActivity)
    }
    // The factory is remembered with the component so both are reused across recompositions for as
    // long as this composable stays in the composition.
    val factory = remember { purchaseComponent.viewModelFactory() }
    // creator is rebuilt on each recomposition, but viewModel() returns the instance already held
    // in the owner's ViewModelStore. The initializer therefore runs only when no
    // TrialAlertViewModel exists yet, including after a configuration change has rebuilt the
    // component.
    val creator = viewModelFactory {
        initializer { factory.create(TrialAlertViewModel::class.java, this) }
    }
    // With CreationExtras.Empty, the extras passed as this into factory.create carry nothing from
    // the navigation or activity host.
    val viewModel = viewModel<TrialAlertViewModel>(factory = creator, extras = CreationExtras.Empty)

    // Intercepts the system back press so it does not pop the screen directly. The view model
    // decides what closing means, and the caller hears about it only through a side effect.
    BackHandler {
        viewModel.onCloseRequested()
    }

    // Side effects are one-shot events, unlike screen state. Purchased forwards its flag to the
    // caller, and ErrorMessage shows the fixed default error string as a short toast on the
    // application context.
    viewModel.collectSideEffect { effect ->
        when (effect) {
            is PurchaseResult.Purchased -> onResult(effect.purchased)
            is PurchaseResult.ErrorMessage -> {
                Toast.makeText(
                    context.applicationContext,
                    R.string.paywall_error_default,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    // The returned State is read inside the theme block, so every new TrialAlertPayWallState
    // recomposes the content with fresh values.
    val screenState = viewModel.collectAsState()
    CloverThemeContent(false) {
        TrialAlertContent(
            state = screenState.value,
            onClose = viewModel::onCloseRequested,
            onPurchase = viewModel::onPurchaseClicked
        )
    }
}

/**
 * Stateless layout that layers two children in one Box. The scrolling column is drawn first and
 * BottomSection last, so the bottom section is painted over the scrolled content.
 */
@Composable
private fun TrialAlertContent(
    state: TrialAlertPayWallState,
    onClose: () -> Unit = {},
    onPurchase: () -> Unit = {},
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = CloverThemeAccessor.colors.background),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .verticalScroll(rememberScrollState()),
        ) {
            Header(onClose = onClose)

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 32.dp, top = 8.dp, end = 32.dp),
                text = stringResource(id = R.string.trial_alert_title, state.trialDays),
                color = CloverThemeAccessor.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = CloverThemeAccessor.typography.headline
            )

            // The 280dp bottom padding extends the scrollable height so the last timeline step can
            // be scrolled clear of the overlaid BottomSection instead of staying hidden beneath
            // it.
            Timeline(
                modifier = Modifier.padding(start = 32.dp, top = 32.dp, end = 32.dp, bottom = 280.dp),
                trialDays = state.trialDays
            )
        }

        BottomSection(
            modifier = Modifier.align(Alignment.BottomCenter),
            state = state,
            onPurchase = onPurchase
        )
    }
}

/**
 * Top bar 64dp tall, with the close button at the start edge and the decorative logo centered
 * independently of it.
 */
@Composable
private fun Header(modifier: Modifier = Modifier, onClose: () -> Unit) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp)
            .padding(horizontal = 4.dp),
        contentAlignment = Alignment.TopStart
    ) {
        IconButton(
            modifier = Modifier.align(Alignment.CenterStart),
            onClick = onClose,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_close_24),
                contentDescription = stringResource(id = R.string.trial_alert_close),
                tint = CloverThemeAccessor.colors.textPrimary
            )
        }

        Image(
            modifier = Modifier
                .align(Alignment.Center),
            painter = painterResource(id = R.drawable.img_trial_alert_logo),
            contentDescription = null,
        )
    }
}

/**
 * The three glow images are drawn before the step column, so they sit behind the step icons. Their
 * vertical offsets of 12, 102 and 192dp are 90dp apart.
 */
@Composable
private fun Timeline(modifier: Modifier = Modifier, trialDays: Int) {
    Box(modifier = modifier.fillMaxWidth()) {
        Image(
            modifier = Modifier.offset(x = 1.dp, y = 12.dp),
            painter = painterResource(id = R.drawable.img_trial_alert_glow_today),
            contentDescription = null,
        )
        // The reminder glow is mirrored horizontally
        Image(
            modifier = Modifier
                .offset(x = 1.dp, y = 102.dp)
                .scale(scaleX = -1f, scaleY = 1f),
            painter = painterResource(id = R.drawable.img_trial_alert_glow_reminder),
            contentDescription = null,
        )
        Image(
            modifier = Modifier.offset(x = 1.dp, y = 192.dp),
            painter = painterResource(id = R.drawable.img_trial_alert_glow_subscription),
            contentDescription = null,
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            TimelineStep(
                title = stringResource(id = R.string.trial_alert_today),
                description = stringResource(id = R.string.trial_alert_today_description),
                iconRes = R.drawable.ic_trial_alert_step_today
            )
            // The reminder step is labelled one day before the trial ends and the final step with
            // the trial length itself. For example, trialDays = 7 passes 6 and 7 to the day
            // string, and trialDays = 0 would pass -1 and 0.
            TimelineStep(
                title = stringResource(id = R.string.trial_alert_day, trialDays - 1),
                description = stringResource(id = R.string.trial_alert_reminder_description),
                iconRes = R.drawable.ic_trial_alert_step_reminder
            )
            TimelineStep(
                title = stringResource(id = R.string.trial_alert_day, trialDays),
                description = stringResource(id = R.string.trial_alert_subscription_description),
                iconRes = R.drawable.ic_trial_alert_step_subscription
            )
        }
    }
}

/**
 * One timeline row: the icon on the left, then a column with the semibold title above the
 * secondary-colored description.
 */
@Composable
private fun TimelineStep(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    iconRes: Int
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            Text(
                text = title,
                color = CloverThemeAccessor.colors.textPrimary,
                style = CloverThemeAccessor.typography.subtitle.copy(
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 0.5.sp
                )
            )
            Text(
                text = description,
                color = CloverThemeAccessor.colors.textSecondary,
                style = CloverThemeAccessor.typography.caption
            )
        }
    }
}

/**
 * Card with the trial headline, the price line and the purchase button. The same gradient brush is
 * used for the card border and passed to GradientButton.
 */
@Composable
private fun PriceCard(
    modifier: Modifier = Modifier,
    state: TrialAlertPayWallState,
    onPurchase: () -> Unit
) {
    val borderBrush = Brush.horizontalGradient(
        listOf(Color(0xFF6654FF), ColorPalette.pink, Color(0xFFD883F6))
    )
    // The border is applied before clip and background so the 2dp stroke follows the 20dp rounded
    // outline. Clipping before the background keeps the card fill inside the rounded corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(BorderStroke(2.dp, borderBrush), RoundedCornerShape(20.dp))
            .clip(RoundedCornerShape(20.dp))
            .background(color = CloverThemeAccessor.colors.cardBackground)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(
                id = R.string.trial_alert_try_for_free,
                state.trialDays
            ),
            color = CloverThemeAccessor.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = CloverThemeAccessor.typography.title
        )

        Spacer(modifier = Modifier.height(8.dp))
        // minLines = 2 reserves the price line's height even when buildPriceText returns an empty
        // string, so the card does not change height once a trial product arrives.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = buildPriceText(state = state),
            color = CloverThemeAccessor.colors.textSecondary,
            textAlign = TextAlign.Center,
            minLines = 2,
            style = CloverThemeAccessor.typography.body
        )

        Spacer(modifier = Modifier.height(24.dp))
        val isEnabled = state.isPurchaseLoading || state.hasTrialProduct.not()
        GradientButton(
            Modifier.fillMaxWidth(),
            isEnabled,
            stringResource(id = R.string.trial_alert_button, state.trialDays),
            CloverThemeAccessor.typography.button.copy(letterSpacing = 0.15.sp, lineHeight = 24.sp),
            borderBrush,
            onPurchase
        )
    }
}

/**
 * Bottom overlay holding the price card and the no-payment note.
 */
@Composable
private fun BottomSection(
    modifier: Modifier = Modifier,
    state: TrialAlertPayWallState,
    onPurchase: () -> Unit,
) {
    // The vertical gradient goes from a fully transparent background at 0 to an opaque one at 10%
    // of this column's height. Scrolled content therefore fades out under the top edge, and the
    // 60dp top padding gives that fade room. Background is applied before navigationBarsPadding,
    // so the fill also extends behind the navigation bar while the content stays above it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                brush = Brush.verticalGradient(
                    0f to CloverThemeAccessor.colors.background.copy(alpha = 0f),
                    0.1f to CloverThemeAccessor.colors.background
                )
            )
            .navigationBarsPadding()
            .padding(start = 16.dp, top = 60.dp, end = 16.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PriceCard(
            state = state,
            onPurchase = onPurchase
        )

        Spacer(modifier = Modifier.height(11.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                modifier = Modifier.size(20.dp),
                painter = painterResource(id = R.drawable.ic_check_rounded_24),
                contentDescription = null,
                tint = CloverThemeAccessor.colors.textPrimary
            )
            Text(
                text = stringResource(id = R.string.trial_alert_no_payment),
                color = CloverThemeAccessor.colors.textPrimary,
                style = CloverThemeAccessor.typography.caption
            )
        }

    }
}

/**
 * This is a composable despite returning a value, because stringResource and the theme accessor
 * need a composition. The lowercase name is therefore suppressed from the naming lint.
 */
@Suppress("ComposableNaming")
@Composable
private fun buildPriceText(state: TrialAlertPayWallState): AnnotatedString {
    // Returns an empty AnnotatedString when the state has no trial product, leaving the two
    // reserved lines in PriceCard blank.
    val product = state.trialProduct ?: return AnnotatedString(String())
    // The price resource is filled with the product's price formatted per week and with the
    // product's period name.
    val priceString = stringResource(
        id = R.string.trial_alert_price,
        product.formatPriceFor(BillingPeriod.PeriodUnit.WEEK),
        product.periodName()
    )
    val boldColor = CloverThemeAccessor.colors.textPrimary
    // fromHtml turns the resource's markup into span styles, and tags such as bold become
    // SpanStyles with FontWeight.Bold.
    val priceAnnotatedString = AnnotatedString.fromHtml(priceString)
    // Bold parts of the HTML string additionally get the primary text color
    return buildAnnotatedString {
        // The parsed text is appended with its spans intact. A color span is then added over each
        // bold range, so those ranges override the textSecondary color that PriceCard sets for the
        // whole Text.
        append(priceAnnotatedString)
        priceAnnotatedString.spanStyles.filter { it.item.fontWeight == FontWeight.Bold }
            .forEach { addStyle(SpanStyle(color = boldColor), it.start, it.end) }
    }
}

private fun getPreviewState(): StoreProduct {
    val price = BigDecimal("19.99")
    return Subscription(
        name = String(),
        productId = "Test",
        title = "Test",
        description = "Subtitle",
        pricingPhases = listOf(
            PricingPhase.Recurring(
                billingPeriod = BillingPeriod(iso8601 = "P1Y"),
                priceDetails = PriceDetails(
                    formattedPrice = NumberFormat.getCurrencyInstance().apply {
                        currency = Currency.getInstance("USD")
                    }.format(price),
                    price = price,
                    currencyCode = "USD",
                    amountMicros = 19990000L,
                ),
            )
        ),
        purchaseDetails = null
    )
}
