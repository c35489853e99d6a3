/*
 * Hosts the Compose cycle settings screen for one CycleLengthSetting. Callers pass that setting
 * through the intent built by createIntent.
 */
package com.gartavio.womancalendar.settings.cycle.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import base.BaseActivity
import cyclesettings.ui.CycleSettingsScreen
import settings.cycle.CycleLengthSetting

class CycleSettingsActivity: BaseActivity() {

    companion object {
        private const val INTENT_TYPE = "extra.cycle_settings_type"

        fun createIntent(context: Context, type: CycleLengthSetting): Intent {
            val intent = Intent(context, CycleSettingsActivity::class.java)
            // The setting travels as a Serializable extra under INTENT_TYPE, which onCreate reads
            // back under the same key.
            intent.putExtra(INTENT_TYPE, type)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // From API 33 on, the typed getSerializableExtra is used; older versions use the
        // deprecated untyped call with a cast. A missing extra finishes the activity and returns
        // before any title or content is set.
        val type = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(INTENT_TYPE, CycleLengthSetting::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getSerializableExtra(INTENT_TYPE) as CycleLengthSetting?
        } ?: run {
            finish()
            return
        }

        setTitle(type.titleRes)
        enableEdgeToEdge()
        setContent {
            CycleSettingsScreen(cycleLengthSetting = type)
        }
    }
}
