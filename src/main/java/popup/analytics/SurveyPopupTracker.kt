/*
 * Reports a survey input shown in a chatbot popup as a ChatbotAssistantActionEvent. execute
 * requires the input to be Labeled. It picks a text or image survey action type and splits each
 * into single or multi choice by minChoices. Button and paywall inputs are not tracked. Unlike the
 * message tracker, it sends no message dialog number or material id.
 */
package popup.analytics

import app.analytics.chatbot.ChatbotAssistantActionEvent
import app.input2.ButtonInput
import app.input2.ImageSurveyInput
import app.input2.NodeInput
import app.input2.PaywallInput
import app.input2.SurveyInput
import cycle.usecase.CycleTypeUseCase
import flow.Labeled
import usecase.SafeUseCase

class SurveyPopupTracker(
    private val trackEventUseCase: CycleTypeUseCase
) : SafeUseCase<SurveyPopupTracker.Param, Unit>() {

    data class Param(
        val dialogId: String,
        val startEvent: String,
        val popupId: String?,
        val input: NodeInput,
    )

    override fun execute(param: Param) {
        /**
         * An input without a node id is dropped before its type is checked.
         */
        val nodeId = (param.input as? Labeled)?.nodeId ?: return
        /**
         * The ButtonInput and PaywallInput branch yields null, which the trailing elvis turns into
         * a return with no event.
         */
        val actionType = when (param.input) {
            is SurveyInput -> {
                // A minChoices of 2 or more counts as multi-choice, so 0 or 1 gives the single
                // variant.
                if (param.input.minChoices > 1) {
                    ChatbotAssistantActionEvent.ActionType.SURVEY_V_MULTI
                } else {
                    ChatbotAssistantActionEvent.ActionType.SURVEY_V_SINGLE
                }
            }

            is ImageSurveyInput -> {
                // Same threshold as text surveys: for example, minChoices 1 gives
                // SURVEY_IMG_SINGLE.
                if (param.input.minChoices > 1) {
                    ChatbotAssistantActionEvent.ActionType.SURVEY_IMG_MULTI
                } else {
                    ChatbotAssistantActionEvent.ActionType.SURVEY_IMG_SINGLE
                }
            }

            is ButtonInput, is PaywallInput -> null
        } ?: return

        trackEventUseCase(
            ChatbotAssistantActionEvent(
                dialogId = param.dialogId,
                startEvent = param.startEvent,
                type = actionType,
                messageId = nodeId,
                popupId = param.popupId,
            )
        )
    }
}
