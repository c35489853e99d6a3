/*
 * Hosts the Compose PartnerCodeScreen edge to edge and passes it a PartnerCodeSource. createIntent
 * stores the source's enum name under "param_source", and onCreate turns it back with valueOf. A
 * missing or unknown name falls back to SETTINGS.
 */
package com.gartavio.womancalendar.partner.code.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import partner.code.ui.PartnerCodeScreen
import partner.PartnerCodeSource

class PartnerCodeActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = intent.getStringExtra("param_source")
            ?.let { sourceName ->
                runCatching { PartnerCodeSource.valueOf(sourceName) }.getOrNull()
            } ?: PartnerCodeSource.SETTINGS
        enableEdgeToEdge()
        setContent {
            PartnerCodeScreen(source)
        }
    }

    companion object {
        fun createIntent(context: Context, source: PartnerCodeSource): Intent {
            return Intent(context, PartnerCodeActivity::class.java).apply {
                putExtra("param_source", source.name)
                // If this activity is already on top, Android hands it the new intent instead of
                // creating another instance, so onCreate does not run again and the source is not
                // read again.
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
        }
    }
}
