/*
 * Reports a chatbot message as a ChatbotAssistantActionEvent through TrackEventUseCase. execute
 * only delegates to trackEvent. trackEvent acts only when the message is a TextAnswer whose text
 * is non-null; any other message is dropped silently. It maps the concrete message class to a
 * MessageType and copies the dialog fields from Param into the event.
 */
package app.tracking

import app.chatbot.events.ChatbotAssistantActionEvent
import app.content2.TrackEventUseCase
import chat.TextAnswer
import message.ArticleMessage
import message.ChatMessage
import message.DisclaimerMessage
import message.FoldableTextMessage
import message.ImageMessage
import message.MaterialCardMessage
import message.TextMessage
import usecase.ParamUseCase

class MessageEventTracker(
    private val trackEventUseCase: TrackEventUseCase,
) : ParamUseCase<MessageEventTracker.Param, Unit>() {

    data class Param(
        val dialogId: String,
        val startEvent: String,
        val popupId: String?,
        val message: ChatMessage,
        val messageDialogNumber: Int,
    )

    override fun execute(param: Param) {
        trackEvent(param)
    }

    private fun trackEvent(param: Param) {
        val message = param.message
        val text = (message as? TextAnswer)?.text
        if (text != null) {
            // Link is filled only for articles, with the article id. A TextMessage's own link only
            // selects TEXT_LINK and is never sent.
            var link: String? = null
            // This is a when expression with no else branch, so it must cover every ChatMessage
            // subtype to compile. A new message subtype therefore needs a branch here.
            val messageType = when (message) {
                is ArticleMessage -> {
                    link = message.article.id
                    when (message.layout) {
                        is ArticleMessage.Horizontal -> ChatbotAssistantActionEvent.MessageType.HORIZONTAL_ARTICLE
                        is ArticleMessage.Vertical -> ChatbotAssistantActionEvent.MessageType.VERTICAL_ARTICLE
                    }
                }
                is DisclaimerMessage -> ChatbotAssistantActionEvent.MessageType.DISCLAIMER
                is ImageMessage -> ChatbotAssistantActionEvent.MessageType.IMAGE
                is TextMessage -> {
                    if (message.link == null) {
                        ChatbotAssistantActionEvent.MessageType.TEXT
                    } else {
                        ChatbotAssistantActionEvent.MessageType.TEXT_LINK
                    }
                }
                is MaterialCardMessage -> {
                    ChatbotAssistantActionEvent.MessageType.MATERIAL_CARD
                }
                is FoldableTextMessage -> ChatbotAssistantActionEvent.MessageType.FOLDABLE_TEXT
            }

            // The event is sent only after the type is resolved. The text sent is the TextAnswer
            // text, not a field of the specific message class.
            trackEventUseCase.execute(
                ChatbotAssistantActionEvent(
                    dialogId = param.dialogId,
                    startEvent = param.startEvent,
                    messageType = messageType,
                    text = text,
                    messageDialogNumber = param.messageDialogNumber,
                    popupId = param.popupId,
                    link = link,
                ),
            )
        }
    }
}
