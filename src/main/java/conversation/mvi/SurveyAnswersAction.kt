/*
 * Submits the chosen survey options through the view model, labelled with an analytics action type
 * that depends on the input's kind and on how many choices it allows.
 */
package conversation.mvi

import app.analytics.chatbot.ChatbotUserActionEvent
import app.input2.BaseSurveyInput
import app.input2.ImageSurveyInput
import app.input2.SurveyInput
import app.input2.SurveyOption
import org.orbitmvi.orbit.syntax.Syntax as ContainerScope

internal class SurveyAnswersAction(
    private val options: List<SurveyOption>,
    private val scope: ContainerScope<ConversationUiState, ConversationEffect>,
    private val input: BaseSurveyInput,
    private val viewModel: ConversationViewModel,
) {
    suspend operator fun invoke() {
        // There is one node id for each chosen option, in the order of the options list.
        val nodeIds = options.map { it.nodeId }
        // More than one allowed choice selects a MULTI type, so maxChoices 3 on an
        // ImageSurveyInput gives SURVEY_IMG_MULTI, while maxChoices 1 or 0 gives a SINGLE type.
        val userActionType = when {
            input.maxChoices > 1 -> when (input) {
                is SurveyInput -> ChatbotUserActionEvent.UserActionType.SURVEY_V_MULTI
                is ImageSurveyInput -> ChatbotUserActionEvent.UserActionType.SURVEY_IMG_MULTI
            }

            else -> when (input) {
                is SurveyInput -> ChatbotUserActionEvent.UserActionType.SURVEY_V_SINGLE
                is ImageSurveyInput -> ChatbotUserActionEvent.UserActionType.SURVEY_IMG_SINGLE
            }
        }
        viewModel.callSubmit(
            type = userActionType,
            nodeIds = nodeIds,
            itemCount = scope.state.items.size
        )
    }
}
