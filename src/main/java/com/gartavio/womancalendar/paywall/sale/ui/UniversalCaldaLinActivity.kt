/*
 * Sale paywall built in Compose. onCreate reads the source (default "Unknown") and an optional
 * promo code from the intent, gives them to the view model, and draws SaleScreen from its state. A
 * Result effect closes the screen with RESULT_OK or RESULT_CANCELED and starts the next intent if
 * one was given. ShowError shows a toast, and other effects are ignored. Back and the close button
 * both only ask the view model to close, so finish is reached only through a Result effect.
 */
package com.gartavio.womancalendar.paywall.sale.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import app.paywall.PayWallEffect
import app.paywall.UniversalCaldaLinState
import app.paywall.UniversalCaldaLinViewModel
import app.paywall3.periodName
import app.util.getParcelableExtraCompat
import com.gartavio.womancalendar.R
import injection.Injector
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import javax.inject.Inject

/**
 * The sale paywall that banners, notifications and promo codes open with the sale's source as its
 * paywall type. Closing, bought or not, goes on to the screen it was given to return to, if any.
 */
class UniversalCaldaLinActivity : ComponentActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: UniversalCaldaLinViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate and before viewModel is first read, because the view
        // model's factory is the injected field.
        Injector.inject(this)
        super.onCreate(savedInstanceState)
        // Kept in a local so the screen can print the code itself.
        val promoCode = intent.getStringExtra(PARAM_PROMO_CODE)
        // Runs on each onCreate, including after recreation, with the same extras.
        viewModel.initialize(intent.getStringExtra(PARAM_PAY_WALL_TYPE) ?: "Unknown", promoCode)
        setContent {
            // The else branch lets any other PayWallEffect pass without action.
            viewModel.collectSideEffect { effect ->
                when (effect) {
                    is PayWallEffect.Result -> close(effect.purchased)
                    is PayWallEffect.ShowError ->
                        Toast.makeText(applicationContext, R.string.paywall_error_default, Toast.LENGTH_SHORT).show()
                    else -> Unit
                }
            }
            val state by viewModel.collectAsState()
            SaleScreen(state, promoCode, viewModel)
        }
        // Replaces the default back action, which would finish without a result from the view
        // model and without starting the next intent.
        onBackPressedDispatcher.addCallback(this) { viewModel.onCloseRequested() }
    }

    private fun close(purchased: Boolean) {
        // The result carries no extras. The next intent is started before finish whether or not a
        // purchase was made.
        setResult(if (purchased) RESULT_OK else RESULT_CANCELED)
        intent.getParcelableExtraCompat(PARAM_NEXT_INTENT, Intent::class.java)?.let { startActivity(it) }
        finish()
    }

    companion object {
        private const val PARAM_NEXT_INTENT = "param_next_intent"
        private const val PARAM_PAY_WALL_TYPE = "param_pay_wall_type"
        private const val PARAM_PROMO_CODE = "param_promo_code"

        /**
         * source is stored as the paywall type. A null nextIntent or promoCode leaves that extra
         * out, so it reads back as null.
         */
        fun createIntent(context: Context, nextIntent: Intent?, source: String, promoCode: String? = null): Intent {
            return Intent(context, UniversalCaldaLinActivity::class.java).apply {
                nextIntent?.let { putExtra(PARAM_NEXT_INTENT, it) }
                putExtra(PARAM_PAY_WALL_TYPE, source)
                promoCode?.let { putExtra(PARAM_PROMO_CODE, it) }
            }
        }

        /**
         * Same as createIntent with no promo code.
         */
        fun buildIntent(context: Context, nextIntent: Intent?, source: String): Intent =
            createIntent(context, nextIntent, source)
    }
}

@Composable
private fun SaleScreen(state: UniversalCaldaLinState, promoCode: String?, viewModel: UniversalCaldaLinViewModel) {
    Column(
        modifier = Modifier.fillMaxSize().background(Color.White).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        IconButton(onClick = { viewModel.onCloseRequested() }) {
            Icon(painterResource(R.drawable.ic_close_24), stringResource(R.string.trial_alert_close))
        }
        // No title is drawn while titleRes is null.
        state.titleRes?.let { Text(stringResource(it), fontSize = 28.sp) }
        // The banner prints the code that came with the intent, not a value from the state.
        if (state.showPromoCodeBanner) {
            Text("${stringResource(R.string.promo_codes_code)}: $promoCode")
        }
        // Nothing is listed while products is null. A card counts as selected when it equals
        // selectedProduct.
        state.products?.forEach { product ->
            val selected = product == state.selectedProduct
            // Joins the title, description and period name with dots, dropping any that are null.
            // The selected card gets a 3 dp border in a fixed accent colour; the others get a 1 dp
            // gray border.
            Text(
                text = listOfNotNull(product.product.title, product.product.description, product.periodName()).joinToString(" · "),
                modifier = Modifier.fillMaxWidth()
                    .border(if (selected) 3.dp else 1.dp, if (selected) Color(0xFFD81B60) else Color.Gray)
                    .clickable { viewModel.onProductSelected(product) }
                    .padding(16.dp)
            )
        }
        // Enabled only while no purchase is running and either a product is selected or a store
        // purchase exists. With no selection and no store purchase, it stays disabled even when
        // idle.
        Button(
            onClick = { viewModel.onBuyOrRestoreRequested() },
            enabled = !state.isPurchaseLoading && (state.selectedProduct != null || state.hasStorePurchase),
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(stringResource(R.string.paywall_continue))
        }
    }
}
