/*
 * Opens the assistant's Compose entry screen for the entry parameter sent in the launching intent
 * under "param_entry_param". If that extra is missing, the activity closes right away without
 * showing anything.
 */
package syvavio.assistant.feature.entry

import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.resources.AssistantLauncher
import assistant.feature.entry.AssistantEntryScreen

class AssistantActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val param = intent?.let {
            // Android 13 (API 33) added the typed getSerializableExtra overload. Older versions
            // need the untyped call and a nullable cast, which gives null when the extra is
            // absent.
            val entryParam = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra("param_entry_param", AssistantLauncher.EntryParam::class.java)
            } else {
                it.getSerializableExtra("param_entry_param") as AssistantLauncher.EntryParam?
            }
            entryParam
        }
        if (param == null) {
            // Returning here skips setContent, so the activity never draws a screen without a
            // parameter.
            finish()
            return
        }
        setContent { AssistantEntryScreen(param) }
    }
}
