/*
 * Opens the promo code Compose screen and tells it which PromoScreenSource launched it. Callers
 * build the intent with createIntent, which stores the source as a Serializable extra under the
 * key "source". onCreate reads that same key back before it sets the content, so the key must stay
 * the same in both places.
 */
package com.gartavio.womancalendar.settings.promoCode.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import base.BaseActivity
import promo.ui2.PromoCodeScreen
import app.analytics.promo.PromoScreenSource

class PromoCodeActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context, source: PromoScreenSource): Intent {
            return Intent(context, PromoCodeActivity::class.java).apply {
                putExtra("source", source)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        // A missing intent or a missing extra falls back to PromoScreenSource.SETTINGS.
        val source = intent?.let {
            // From API 33 the typed getSerializableExtra overload is used, and older versions use
            // the untyped one with a cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra("source", PromoScreenSource::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializableExtra("source") as PromoScreenSource?
            }
        } ?: PromoScreenSource.SETTINGS

        setContent {
            PromoCodeScreen(source)
        }
    }
}
