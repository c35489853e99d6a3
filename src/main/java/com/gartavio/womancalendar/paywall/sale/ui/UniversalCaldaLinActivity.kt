package com.gartavio.womancalendar.paywall.sale.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import app.util.getParcelableExtraCompat

/**
 * The sale paywall that banners, notifications and promo codes open with the sale's source as its
 * paywall type. Its products screen (state: app.paywall.UniversalCaldaLinState) has no view model
 * in this build, so the paywall closes at once without a purchase and goes on to the screen it was
 * given to return to, if any.
 */
class UniversalCaldaLinActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        close()
    }

    private fun close() {
        intent.getParcelableExtraCompat(PARAM_NEXT_INTENT, Intent::class.java)?.let { startActivity(it) }
        finish()
    }

    companion object {
        private const val PARAM_NEXT_INTENT = "param_next_intent"
        private const val PARAM_PAY_WALL_TYPE = "param_pay_wall_type"
        private const val PARAM_PROMO_CODE = "param_promo_code"

        fun createIntent(context: Context, nextIntent: Intent?, source: String, promoCode: String? = null): Intent {
            return Intent(context, UniversalCaldaLinActivity::class.java).apply {
                nextIntent?.let { putExtra(PARAM_NEXT_INTENT, it) }
                putExtra(PARAM_PAY_WALL_TYPE, source)
                promoCode?.let { putExtra(PARAM_PROMO_CODE, it) }
            }
        }

        fun buildIntent(context: Context, nextIntent: Intent?, source: String): Intent =
            createIntent(context, nextIntent, source)
    }
}
