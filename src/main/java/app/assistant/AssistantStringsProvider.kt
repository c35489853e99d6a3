/*
 * Builds the assistant's user-facing texts from the application's string resources, reading every
 * string anew on each invocation rather than caching them.
 */
package app.assistant

import android.app.Application
import app.resources.AssistantLauncher.Provider
import assistant.strings.AssistantStrings
import com.gartavio.womancalendar.R

class AssistantStringsProvider(
    private val context: Application
) : Provider<AssistantStrings> {

    /**
     * Each call creates a new AssistantStrings from five resource lookups.
     */
    override operator fun invoke(): AssistantStrings =
        AssistantStrings(
            msgTextReference = context.getString(R.string.assistant_msg_text_reference),
            msgErrorTitle = context.getString(R.string.assistant_error_title),
            msgErrorSubtitle = context.getString(R.string.assistant_error_subtitle),
            inputFinish = context.getString(R.string.assistant_finish),
            retry = context.getString(R.string.retry),
        )
}
