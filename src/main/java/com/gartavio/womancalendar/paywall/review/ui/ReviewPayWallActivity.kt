/*
 * Review paywall built in Compose over an Orbit view model. onCreate passes the paywall type
 * (default "Onboarding") and the early onboarding flag to initialize; the screen renders the
 * state, and side effects come back as PayWallEvent values to handleEvent. Every way out ends in
 * setResultAndFinish: directly after a purchase or a LorviNia launch, or through onClose, which
 * first starts the target intent. The trial alert and jackpot screens are started for a result,
 * and their answers go back to the view model or close this screen.
 */
package com.gartavio.womancalendar.paywall.review.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.background
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModelProvider
import app.billing3.InAppProduct
import app.paywall.review.AllPlansProductData
import app.paywall.review.PayWallEvent
import app.paywall.review.ReviewPayWallViewModel
import app.paywall.review.ScreenStage
import app.paywall3.PaywallProduct
import app.theme2.BackgroundColor
import app.theme2.CloverTheme
import app.theme2.CloverThemeAccessor
import app.ui.compose.LocalGenericPayWallStyle
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.premium.entry.ui.LorviNiaEntryActivity
import com.gartavio.womancalendar.paywall.jackpot.ui.JackpotPayWallActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import injection.Injector
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import paywall.assistant.GenericProductData
import paywall.assistant.ProductItem
import paywall.overlay2.PaywallStateFactory
import paywall.review.ui.GenericPaywallPartV2
import paywall.review.ui.GenericPaywallPlans
import paywall.review.ui.ReviewPayWallHeader
import javax.inject.Inject

/**
 * Hosts the review paywall: the main card with the chosen plan, then the list of all plans. The view
 * model decides how closing goes (refusal dialog, trial alert, jackpot paywall or a plain result);
 * the result carries the paywall type the caller passed under RESULT_PAYWALL_TYPE. A target intent
 * passed by the caller is started on close, as the other paywall screens do.
 */
class ReviewPayWallActivity : ComponentActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Obtained through the ViewModelProvider, so the same instance and its state survive
     * recreation of the activity.
     */
    internal val viewModel: ReviewPayWallViewModel by viewModels { viewModelFactory }

    /**
     * Registered in a field initializer, before the activity starts, as registerForActivityResult
     * requires. RESULT_OK from the trial alert counts as a purchase; any other code, including a
     * back press there, tells the view model the alert was closed.
     */
    private val trialAlertLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) viewModel.onTrialAlertPurchased() else viewModel.onTrialAlertClosed()
    }

    /**
     * A purchase on the jackpot paywall goes back to the view model. Any other result closes this
     * screen at once through onClose, which starts the target intent.
     */
    private val jackpotLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) viewModel.onSecondPayWallPurchased() else onClose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model factory is read by the first use of viewModel, so injection comes first.
        Injector.inject(this)
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including after recreation, with the same extras. A missing type
        // becomes "Onboarding".
        viewModel.initialize(
            intent.getStringExtra(PARAM_PAYWALL_TYPE) ?: "Onboarding",
            intent.getBooleanExtra(PARAM_EARLY_ONBOARDING, false)
        )
        setContent {
            CloverTheme {
                // Gives the shared paywall composables their style, built from the Clover theme
                // colours.
                CompositionLocalProvider(
                    LocalGenericPayWallStyle provides PaywallStateFactory.createPaywallState(CloverThemeAccessor.colors)
                ) {
                    ReviewPayWallScreen(viewModel)
                }
            }
            // Runs as part of the composition, so events are handled while this content is shown,
            // and each one goes to handleEvent.
            viewModel.collectSideEffect { handleEvent(it) }
        }
        // Called after setContent. Content is drawn behind the system bars, which the Main stage
        // offsets with systemBarsPadding.
        enableEdgeToEdge()
        // Back is routed to the view model, which finishes the screen through a Result event.
        onBackPressedDispatcher.addCallback(this) {
            viewModel.onCloseRequested()
        }
    }

    /**
     * Turns each one-off event from the view model into UI work. A Result with purchased false
     * closes like a cancel and starts the target intent. A purchased Result finishes with
     * RESULT_OK and does not start the target intent.
     */
    private fun handleEvent(event: PayWallEvent) {
        when (event) {
            is PayWallEvent.DefaultErrorMessage ->
                Toast.makeText(applicationContext, R.string.paywall_error_default, Toast.LENGTH_SHORT).show()
            is PayWallEvent.Result -> if (event.purchased) setResultAndFinish(RESULT_OK) else onClose()
            is PayWallEvent.LaunchLorviNia -> {
                // The target intent is handed on to the LorviNia entry screen instead of being
                // started here. This screen then finishes with RESULT_OK.
                startActivity(LorviNiaEntryActivity.createIntent(this, event.payWallType, targetIntent()))
                setResultAndFinish(RESULT_OK)
            }
            is PayWallEvent.LaunchJackpotPayWall ->
                jackpotLauncher.launch(JackpotPayWallActivity.createIntent(this, null, event.payWallType))
            // TrialAlertPayWallActivity compiles after the Dagger step, which needs this class first, so it
            // is named here by its class name; its newIntent puts the next paywall under the same key.
            is PayWallEvent.LaunchTrialAlert -> trialAlertLauncher.launch(
                Intent().setClassName(this, "com.gartavio.womancalendar.paywall.trialalert.ui.TrialAlertPayWallActivity")
                    .apply {
                        // The next paywall is attached only when the event names a jackpot type.
                        // The jackpot intent built here carries this screen's target intent along.
                        event.jackpotPayWallType?.let {
                            putExtra("param_next_paywall_intent", JackpotPayWallActivity.createIntent(this@ReviewPayWallActivity, targetIntent(), it))
                        }
                    }
            )
            is PayWallEvent.ShowSystemRefusalDialog ->
                MaterialAlertDialogBuilder(this, R.style.WomanCalendar_AlertDialog_PayWall)
                    .setTitle(R.string.paywall_refusal_dialog_title)
                    .setMessage(R.string.paywall_refusal_dialog_message)
                    .setPositiveButton(R.string.paywall_refusal_dialog_try_for_free) { _, _ ->
                        viewModel.onRefusalDialogContinue()
                    }
                    .setNegativeButton(R.string.paywall_refusal_dialog_refuse) { _, _ ->
                        viewModel.onRefusalDialogDecline()
                    }
                    .setCancelable(false)
                    .show()
        }
    }

    /**
     * Read from the launch intent on each call. It is null when the caller passed none, because
     * createIntent puts the extra only when it is non-null.
     */
    private fun targetIntent(): Intent? =
        IntentCompat.getParcelableExtra(intent, PARAM_TARGET_INTENT, Intent::class.java)

    /**
     * Closing without a purchase starts the target intent first, then reports RESULT_CANCELED.
     */
    private fun onClose() {
        targetIntent()?.let { startActivity(it) }
        setResultAndFinish(RESULT_CANCELED)
    }

    private fun setResultAndFinish(resultCode: Int) {
        // Both outcomes echo the type the caller passed, which is null if none was given, not the
        // "Onboarding" default handed to the view model.
        setResult(
            resultCode,
            Intent().putExtra(RESULT_PAYWALL_TYPE, intent.getStringExtra(PARAM_PAYWALL_TYPE))
        )
        finish()
    }

    companion object {
        private const val PARAM_PAYWALL_TYPE = "param_paywall_type"
        private const val PARAM_TARGET_INTENT = "param_target_intent"
        private const val PARAM_EARLY_ONBOARDING = "param_early_onboarding"
        const val RESULT_PAYWALL_TYPE = "result_paywall_type"

        /**
         * With all defaults, the screen opens with no target, a null type that onCreate turns into
         * "Onboarding", and early onboarding set to false.
         */
        fun createIntent(
            context: Context,
            targetIntent: Intent? = null,
            payWallType: String? = null,
            isEarlyOnboarding: Boolean = false
        ): Intent {
            return Intent(context, ReviewPayWallActivity::class.java).apply {
                if (targetIntent != null) {
                    putExtra(PARAM_TARGET_INTENT, targetIntent)
                }
                // Put even when null, so the extra exists but reads back as null.
                putExtra(PARAM_PAYWALL_TYPE, payWallType)
                putExtra(PARAM_EARLY_ONBOARDING, isEarlyOnboarding)
            }
        }
    }
}

@Composable
private fun ReviewPayWallScreen(viewModel: ReviewPayWallViewModel) {
    // Recomposes on every state change. The stage decides which of the two layouts is shown.
    val state by viewModel.collectAsState()
    // Both stages use the same left-to-right gradient: the theme pink between two fixed colours.
    val gradient = Brush.horizontalGradient(listOf(Color(0xFF6654FF), CloverTheme.colors.pink, Color(0xFFD883F6)))
    when (val stage = state.screenStage) {
        is ScreenStage.Main -> Column(
            modifier = Modifier
                .fillMaxSize()
                .background(BackgroundColor)
                .systemBarsPadding()
                .padding(horizontal = 16.dp)
        ) {
            IconButton(onClick = { viewModel.onCloseRequested() }) {
                Icon(painter = painterResource(id = R.drawable.ic_close_stories), contentDescription = null)
            }
            ReviewPayWallHeader(textColor = CloverTheme.colors.textPrimary)
            Spacer(modifier = Modifier.weight(1f))
            // The button acts as restore when a purchase exists, and it is disabled while a
            // purchase is running.
            GenericPaywallPartV2(
                product = stage.selectedProduct,
                isRestore = state.purchase != null,
                enabled = !state.isPurchaseLoading,
                onContinueClick = { viewModel.onBuyOrRestoreRequested() },
                onSeeAllPlansClick = { viewModel.onSeeAllPlansClicked() },
                gradient = gradient
            )
        }
        is ScreenStage.Plans -> {
            val products = state.genericProducts
            // Back from the plans list sends the same close request as the system back. Plan
            // clicks arrive as InAppProduct, so onPlanClick maps the picked id back to a
            // PaywallProduct among the three. The click is ignored when products is null or no id
            // matches; if two products share an id, the first in top, middle, bottom order wins.
            GenericPaywallPlans(
                productData = products?.toProductData(),
                selectedProduct = stage.selectedProduct?.toInAppProduct(),
                gradient = gradient,
                onBackClick = { viewModel.onCloseRequested() },
                onPlanClick = { picked ->
                    products?.all()?.firstOrNull { it.product.productId == picked.id }
                        ?.let { viewModel.onProductClicked(it) }
                },
                onContinueClick = { viewModel.onBuyOrRestoreRequested() }
            )
        }
    }
}

// The plans list shows the year product with its trial twin above the month product.
private fun AllPlansProductData.toProductData() = GenericProductData(
    upperProductItem = ProductItem.WithTrialItem(topProduct.toInAppProduct(), middleProduct.toInAppProduct()),
    lowerProductItem = ProductItem.NoTrialItem(bottomProduct.toInAppProduct())
)

/**
 * This order decides which product wins the id lookup in onPlanClick.
 */
private fun AllPlansProductData.all() = listOf(topProduct, middleProduct, bottomProduct)

/**
 * Maps only the fields the shared composables read. A null title or description becomes an empty
 * string.
 */
private fun PaywallProduct.toInAppProduct() = InAppProduct(
    id = product.productId,
    formattedPrice = product.priceDetails.formattedPrice,
    price = product.priceDetails.price,
    currency = product.priceDetails.currencyCode,
    title = product.title.orEmpty(),
    subtitle = product.description.orEmpty()
)
