/*
 * Injects the activity, then shows MatchingGamePaywallScreen with the paywall type from the
 * intent, or "Unknown" when none was passed. The type the caller passed is echoed back when the
 * screen finishes.
 */
package com.gartavio.womancalendar.paywall.matchinggame.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.matching.MatchingGamePaywallViewModel
import injection.Injector
import javax.inject.Inject
import paywall.matchinggame.ui.MatchingGamePaywallScreen

/**
 * Hosts the matching game paywall. The screen finishes it through finishWithResult; back goes to
 * the view model through the screen's own handler.
 */
class MatchingGamePaywallActivity : ComponentActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created through the ViewModelProvider from viewModelFactory, so the same instance survives
     * recreation of the activity.
     */
    private val viewModel: MatchingGamePaywallViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate and before the first read of viewModel, whose factory is
        // this injected field.
        Injector.inject(this)
        super.onCreate(savedInstanceState)
        val paywallType = intent.getStringExtra(PARAM_PAYWALL_TYPE) ?: "Unknown"
        setContent {
            MatchingGamePaywallScreen(viewModel, paywallType)
        }
        enableEdgeToEdge()
    }

    fun finishWithResult(resultCode: Int) {
        // Sends back the raw extra, so a caller that passed a null type gets null back, not the
        // "Unknown" shown to the screen.
        setResult(resultCode, Intent().putExtra(RESULT_PAYWALL_TYPE, intent.getStringExtra(PARAM_PAYWALL_TYPE)))
        finish()
    }

    companion object {
        private const val PARAM_PAYWALL_TYPE = "param_paywall_type"
        const val RESULT_PAYWALL_TYPE = "result_paywall_type"

        /**
         * The type is stored under the private PARAM_PAYWALL_TYPE key, which only this activity
         * reads.
         */
        fun createIntent(context: Context, type: String?): Intent =
            Intent(context, MatchingGamePaywallActivity::class.java).putExtra(PARAM_PAYWALL_TYPE, type)
    }
}
