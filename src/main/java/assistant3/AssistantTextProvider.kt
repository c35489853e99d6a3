/*
 * Builds the assistant's text bundle for AssessmentNavigator by reading string resources from the
 * Application context on each call.
 */
package assistant3

import android.app.Application
import assessment.AssessmentNavigator
import com.gartavio.womancalendar.R
import assistant.strings.AssistantStrings as AssistantTexts

class AssistantTextProvider(private val context: Application) :
    AssessmentNavigator.Provider<AssistantTexts> {

    override fun invoke(): AssistantTexts {
        // The arguments are positional, so their order must match the AssistantTexts constructor:
        // message reference, error title, error subtitle, finish, retry.
        return AssistantTexts(
            context.getString(R.string.assistant_msg_text_reference),
            context.getString(R.string.assistant_error_title),
            context.getString(R.string.assistant_error_subtitle),
            context.getString(R.string.assistant_finish),
            context.getString(R.string.retry)
        )
    }
}
