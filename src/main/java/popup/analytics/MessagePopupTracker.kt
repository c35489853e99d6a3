/*
 * Turns a chatbot message shown in a popup into one ChatbotAssistantActionEvent and passes it to
 * the injected use case. execute skips messages that are not Labeled. It maps the message's
 * concrete type to an action type, refined by whether a text message has a reference URI and by an
 * article's preview layout. Only for articles does it carry the action's analyticsId as the
 * material id. The dialog, start event, popup id and message dialog number are copied from Param
 * unchanged.
 */
package popup.analytics

import app.analytics.chatbot.ChatbotAssistantActionEvent
import app.message.ArticleMessage
import app.message.DisclaimerMessage
import app.message.FoldableTextMessage
import app.message.ImageMessage
import app.message.MaterialCardMessage
import app.message.Message2
import app.message.TextMessage
import cycle.usecase.CycleTypeUseCase
import flow.Labeled
import usecase.SafeUseCase

class MessagePopupTracker(
    private val trackEventUseCase: CycleTypeUseCase
) : SafeUseCase<MessagePopupTracker.Param, Unit>() {

    /**
     * Values the caller supplies for one shown message; only message is inspected, the rest are
     * forwarded as they are.
     */
    data class Param(
        val dialogId: String,
        val startEvent: String,
        val popupId: String?,
        val message: Message2,
        val messageDialogNumber: Int
    )

    override fun execute(param: Param) {
        /**
         * A message without a node id produces no event, and the method returns silently.
         */
        val nodeId = (param.message as? Labeled)?.nodeId ?: return

        /**
         * This when is an expression with no else branch, so adding a Message2 subtype means
         * adding a branch here before the code compiles.
         */
        val (actionType, linkTitle) = when (param.message) {
            is ImageMessage -> {
                Pair(ChatbotAssistantActionEvent.ActionType.IMAGE, null)
            }

            is TextMessage -> {
                // Any non-null referenceUri, whatever its value, gives TEXT_LINK; null gives plain
                // TEXT.
                when (param.message.referenceUri) {
                    null -> Pair(ChatbotAssistantActionEvent.ActionType.TEXT, null)
                    else -> Pair(ChatbotAssistantActionEvent.ActionType.TEXT_LINK, null)
                }
            }

            is ArticleMessage -> {
                // The two preview kinds differ only in the action type; both send the same
                // analyticsId.
                when (param.message.preview) {
                    is ArticleMessage.VerticalPreview -> {
                        // Only article messages supply a linkTitle, taken from the action's
                        // analyticsId.
                        Pair(
                            ChatbotAssistantActionEvent.ActionType.VERTICAL_ARTICLE,
                            param.message.action.analyticsId
                        )
                    }
                    is ArticleMessage.HorizontalPreview -> {
                        Pair(
                            ChatbotAssistantActionEvent.ActionType.HORIZONTAL_ARTICLE,
                            param.message.action.analyticsId
                        )
                    }
                }
            }

            is DisclaimerMessage -> {
                Pair(ChatbotAssistantActionEvent.ActionType.DISCLAIMER, null)
            }

            is MaterialCardMessage -> {
                Pair(ChatbotAssistantActionEvent.ActionType.MATERIAL_CARD, null)
            }

            is FoldableTextMessage -> {
                Pair(ChatbotAssistantActionEvent.ActionType.FOLDABLE_TEXT, null)
            }
        }

        /**
         * linkTitle is sent as materialId, so it is null for every message type except articles.
         */
        trackEventUseCase(
            ChatbotAssistantActionEvent(
                dialogId = param.dialogId,
                startEvent = param.startEvent,
                type = actionType,
                messageId = nodeId,
                messageDialogNumber = param.messageDialogNumber,
                popupId = param.popupId,
                materialId = linkTitle
            )
        )
    }
}
