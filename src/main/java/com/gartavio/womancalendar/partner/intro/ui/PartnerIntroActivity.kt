/*
 * Hosts the Compose partner intro screen and passes it a PartnerCodeSource. createIntent writes
 * the source as its enum name, and onCreate parses that name back before setting the content.
 */
package com.gartavio.womancalendar.partner.intro.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import partner.PartnerCodeSource
import partner.intro.ui.PartnerIntroScreen

class PartnerIntroActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing or unknown source values fall back to SETTINGS
        val source = intent.getStringExtra(PARAM_SOURCE)
            ?.let { runCatching { PartnerCodeSource.valueOf(it) }.getOrNull() } ?: PartnerCodeSource.SETTINGS
        // Edge-to-edge is enabled before setContent, so the screen draws behind the system bars.
        enableEdgeToEdge()
        setContent {
            PartnerIntroScreen(
                source = source,
            )
        }
    }

    companion object {

        private const val PARAM_SOURCE = "param_source"

        fun createIntent(context: Context, source: PartnerCodeSource): Intent {
            return Intent(context, PartnerIntroActivity::class.java).apply {
                // The enum name is what valueOf in onCreate expects to read back.
                putExtra(PARAM_SOURCE, source.name)
                // SINGLE_TOP reuses an instance already on top, which keeps the source it read in
                // onCreate.
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
        }
    }
}
