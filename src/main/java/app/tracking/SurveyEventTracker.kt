/*
 * Reports a survey input as a ChatbotAssistantActionEvent through TrackEventUseCase. trackEvent
 * acts only when the input is a TextAnswer with non-null text. Vertical and image choice inputs
 * map to single or multi types by option count. Rating and scale inputs map to null, so nothing is
 * sent for them.
 */
package app.tracking

import app.chatbot.events.ChatbotAssistantActionEvent
import app.content2.TrackEventUseCase
import chat.TextAnswer
import survey.ImageChoiceInput
import survey.RatingInput
import survey.ScaleInput
import survey.SurveyInput
import survey.VerticalChoiceInput
import usecase.ParamUseCase

class SurveyEventTracker(
    private val trackEventUseCase: TrackEventUseCase,
) : ParamUseCase<SurveyEventTracker.Param, Unit>() {

    data class Param(
        val dialogId: String,
        val startEvent: String,
        val popupId: String?,
        val input: SurveyInput,
    )

    override fun execute(param: Param) {
        trackEvent(param)
    }

    private fun trackEvent(param: Param) {
        val input = param.input
        val text = (input as? TextAnswer)?.text
        if (text != null) {
            val messageType = when (input) {
                is VerticalChoiceInput -> {
                    // More than one option counts as multi: 3 options gives SURVEY_V_MULTI, while
                    // 1 or 0 gives SURVEY_V_SINGLE. The image branch below applies the same rule.
                    if (input.getOptionCount() > 1) {
                        ChatbotAssistantActionEvent.MessageType.SURVEY_V_MULTI
                    } else {
                        ChatbotAssistantActionEvent.MessageType.SURVEY_V_SINGLE
                    }
                }
                is ImageChoiceInput -> {
                    if (input.getOptionCount() > 1) {
                        ChatbotAssistantActionEvent.MessageType.SURVEY_IMG_MULTI
                    } else {
                        ChatbotAssistantActionEvent.MessageType.SURVEY_IMG_SINGLE
                    }
                }
                is RatingInput,
                is ScaleInput,
                -> null
            }
            // The event omits messageDialogNumber and link, so those parameters must have defaults
            // in ChatbotAssistantActionEvent for this to compile.
            messageType?.let {
                trackEventUseCase.execute(
                    ChatbotAssistantActionEvent(
                        dialogId = param.dialogId,
                        startEvent = param.startEvent,
                        messageType = it,
                        text = text,
                        popupId = param.popupId,
                    ),
                )
            }
        }
    }
}
