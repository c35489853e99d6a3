/*
 * Shows the jackpot paywall in Compose and reports to the launching activity whether a purchase
 * happened. Dependencies are injected before super.onCreate, and the viewModels delegate builds
 * the view model from the injected factory on first access inside setContent. The view model's
 * side effects either show an error toast or finish with RESULT_OK or RESULT_CANCELED, and the
 * result intent carries the paywall type. Back presses go to the view model instead of closing the
 * screen directly.
 */
package com.gartavio.womancalendar.paywall.jackpot.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.gartavio.womancalendar.R
import paywall.jackpot.JackpotPayWallViewModel
import paywall.jackpot.PurchaseResult
import paywall.jackpot.ui.JackpotPayWallScreen
import org.orbitmvi.orbit.compose.collectSideEffect
import app.ui.setStatusBarLight
import onboarding7.AppTheme
import injection.Injector
import javax.inject.Inject

class JackpotPayWallActivity : ComponentActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var theme: AppTheme

    private val viewModel: JackpotPayWallViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before viewModel or theme is read, or the lateinit fields throw.
        Injector.inject(this)
        super.onCreate(savedInstanceState)

        // A missing type becomes "Unknown" for the screen, but setResultAndFinish re-reads the raw
        // extra, so the result can carry null.
        val paywallType = intent.getStringExtra(PARAM_PAYWALL_TYPE) ?: "Unknown"
        setContent {
            JackpotPayWallScreen(theme, paywallType, viewModel)

            // Collection is tied to the composition, so side effects are handled only while the
            // content is composed.
            viewModel.collectSideEffect { sideEffect ->
                when (sideEffect) {
                    is PurchaseResult.DefaultErrorMessage -> Toast.makeText(
                        applicationContext,
                        R.string.paywall_error_default,
                        Toast.LENGTH_SHORT
                    ).show()
                    is PurchaseResult.Result -> {
                        // For example, Result(purchased = true) gives RESULT_OK, and
                        // Result(purchased = false) gives RESULT_CANCELED.
                        val result = if (sideEffect.purchased) RESULT_OK else RESULT_CANCELED
                        setResultAndFinish(result)
                    }
                }
            }
        }
        enableEdgeToEdge()
        setStatusBarLight(false)
        // This replaces the default back behaviour, so this activity itself finishes only through
        // setResultAndFinish.
        onBackPressedDispatcher.addCallback(this) {
            viewModel.onCloseRequested()
        }
    }

    private fun setResultAndFinish(resultCode: Int) {
        setResult(
            resultCode,
            Intent().putExtra(RESULT_PAYWALL_TYPE, intent.getStringExtra(PARAM_PAYWALL_TYPE))
        )
        finish()
    }

    companion object {
        private const val PARAM_PAYWALL_TYPE = "param_paywall_type"
        private const val PARAM_TARGET_INTENT = "param_target_intent"
        const val RESULT_PAYWALL_TYPE = "result_paywall_type"

        /**
         * targetIntent is added only when it is non-null, while type is put even when it is null.
         */
        fun createIntent(context: Context, targetIntent: Intent?, type: String?): Intent {
            return Intent(context, JackpotPayWallActivity::class.java).apply {
                if (targetIntent != null) {
                    putExtra(PARAM_TARGET_INTENT, targetIntent)
                }
                putExtra(PARAM_PAYWALL_TYPE, type)
            }
        }
    }
}
