package com.gartavio.womancalendar.paywall.review.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.content.IntentCompat

/**
 * Hosts the review paywall. Nothing is bought here, so closing always reports RESULT_CANCELED,
 * with the paywall type the caller passed under RESULT_PAYWALL_TYPE. A target intent passed by
 * the caller is started on close, as the other paywall screens do.
 */
class ReviewPayWallActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        onBackPressedDispatcher.addCallback(this) {
            onClose()
        }
    }

    private fun onClose() {
        IntentCompat.getParcelableExtra(intent, PARAM_TARGET_INTENT, Intent::class.java)
            ?.let { startActivity(it) }
        setResultAndFinish(RESULT_CANCELED)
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
        private const val PARAM_EARLY_ONBOARDING = "param_early_onboarding"
        const val RESULT_PAYWALL_TYPE = "result_paywall_type"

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
                putExtra(PARAM_PAYWALL_TYPE, payWallType)
                putExtra(PARAM_EARLY_ONBOARDING, isEarlyOnboarding)
            }
        }
    }
}
