/*
 * Hosts the Compose partner-connected screen and hands it a PartnerCodeSource. Callers build the
 * launch intent with createIntent, which stores the source as its enum name, and onCreate turns
 * that name back into the enum before setting the content.
 */
package com.gartavio.womancalendar.partner.connected.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import partner.PartnerCodeSource
import partner.connected.ui.PartnerConnectedScreen as partnerConnectedScreen

class PartnerConnectedActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing or unknown source values fall back to SETTINGS
        val source = intent.getStringExtra(PARAM_SOURCE)
            ?.let { runCatching { PartnerCodeSource.valueOf(it) }.getOrNull() } ?: PartnerCodeSource.SETTINGS

        // Edge-to-edge is enabled before setContent, so the screen draws behind the system bars.
        enableEdgeToEdge()

        setContent {
            partnerConnectedScreen(
                source = source,
            )
        }
    }

    companion object {

        private const val PARAM_SOURCE = "param_source"

        fun createIntent(context: Context, source: PartnerCodeSource): Intent {
            return Intent(context, PartnerConnectedActivity::class.java).apply {
                // The name string round-trips through PartnerCodeSource.valueOf in onCreate.
                putExtra(PARAM_SOURCE, source.name)
                // With SINGLE_TOP, an instance already on top is reused, and the source is read
                // only in onCreate, so the reused instance keeps its first value.
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
        }
    }
}
