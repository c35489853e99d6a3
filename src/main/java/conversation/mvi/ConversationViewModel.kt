/*
 * Runs a scripted chatbot conversation through an Orbit MVI container. Intents update
 * ConversationUiState with reduce and post ConversationSideEffect values that open files, images,
 * articles and deeplinks. loadScript stores a ScriptSession, and each successful submit or
 * auto-submit replaces it. processMessageNode then renders the session's current node. Failed
 * results go through errorOrAction, which stops loading, returns the state to Idle and tracks the
 * error.
 */
package conversation.mvi

import androidx.lifecycle.ViewModel
import app.analytics.chatbot.ChatbotUserActionEvent
import app.input2.BaseSurveyInput
import app.input2.ImageSurveyInput
import app.input2.NodeInput
import app.input2.NoneOption
import app.input2.SurveyInput
import app.message.ArticleMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import flow.MessageNode
import javax.inject.Inject
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.subIntent
import org.orbitmvi.orbit.viewmodel.container
import script.session.ScriptSession

@HiltViewModel
class ConversationViewModel @Inject constructor() : ViewModel(), ContainerHost<ConversationUiState, ConversationSideEffect> {

    override val container = container<ConversationUiState, ConversationSideEffect>(ConversationUiState())

    /**
     * Reading this lateinit property before loadScript or a submit has stored a session throws.
     */
    private lateinit var session: ScriptSession

    private fun onFileClick(message: FileMessage) = intent {
        postSideEffect(ConversationSideEffect.OpenFile(message.url))
    }

    private fun onImageClick(message: ImageMessage) = intent {
        postSideEffect(ConversationSideEffect.OpenImage(message.src))
    }

    /**
     * Horizontal previews are tracked as HORIZONTAL_ARTICLE_OPEN and every other preview as
     * VERTICAL_ARTICLE_OPEN, with the action's analytics name, before the UI is asked to open url.
     */
    private fun openArticle(message: ArticleMessage, url: String) = intent {
        trackUserAction(
            userActionType = when (message.preview) {
                is ArticleMessage.HorizontalPreview -> ChatbotUserActionEvent.UserActionType.HORIZONTAL_ARTICLE_OPEN
                else -> ChatbotUserActionEvent.UserActionType.VERTICAL_ARTICLE_OPEN
            },
            analyticsName = message.action.analyticsName
        )
        postSideEffect(ConversationSideEffect.OpenArticle(url))
    }

    /**
     * Tapping the image opens imgUrl rather than the action's url.
     */
    private fun onArticleImageClick(message: ArticleMessage) = openArticle(message, message.imgUrl)

    /**
     * Standard actions open their url through openArticle. Any other action is cast to Deeplink:
     * the state returns to idle and the link is posted without article analytics.
     */
    private fun onArticleButtonClick(message: ArticleMessage) =
        if (message.action is ArticleMessage.Action.Standard) {
            val item = message.action as ArticleMessage.Action.Standard
            openArticle(message, item.url)
        } else {
            val item = message.action as ArticleMessage.Action.Deeplink
            intent {
                reduce { withIdleState(state) }
                postSideEffect(ConversationSideEffect.OpenDeeplink(item.link))
            }
        }

    /**
     * Shared reset, used before opening a deeplink and before loading a script.
     */
    private fun withIdleState(state: ConversationUiState) = state.copy(
        isLoading = false,
        action = ChatbotEvent.Idle
    )

    /**
     * Launches its own intent. On success it runs block with the value; on failure it stops
     * loading, sets Idle and tracks the throwable.
     */
    private fun <T> errorOrAction(result: Result<T>, block: suspend (T) -> Unit) = intent {
        result.fold({ block(it) }) {
            reduce { state.copy(isLoading = false, action = ChatbotEvent.Idle) }
            trackError(it)
        }
    }

    private fun submit(
        button: SubmitButton,
        input: NodeInput<*>,
        data: List<String>
    ) = intent {
        // The submission is always tracked, and USER_ACTION is tracked as well only when the
        // button has an auto-submit value.
        trackInputSubmitted(button, input, data)
        button.autoSubmitOrNull?.let { autoSubmit ->
            trackUserAction(
                userActionType = ChatbotUserActionEvent.UserActionType.USER_ACTION,
                itemsSelectedId = button.nodeId.notBlank(),
                jsonVariable = autoSubmit
            )
        }

        // Loading stays true until the next node finishes rendering or errorOrAction resets it.
        reduce { state.copy(isLoading = true) }
        session.submit(button.nodeId, data).let { result ->
            errorOrAction(result) { session ->
                this@ConversationViewModel.session = session
                callProcessNode(node = this@ConversationViewModel.session.currentNode)
            }
        }
    }

    /**
     * Loading is cleared before the fetch. On success the conversation start is tracked and the
     * first node is rendered.
     */
    private fun loadScript(id: Int) = intent {
        reduce { withIdleState(state) }

        getScriptSession.invoke(id).let { result ->
            errorOrAction(result) { session ->
                this@ConversationViewModel.session = session
                trackConversationStarted()
                callProcessNode(session.currentNode)
            }
        }
    }

    private fun skipSurvey(none: NoneOption, node: BaseSurveyInput<*>) = intent {
        // The position is the number of items already shown.
        val trackSkip: suspend () -> Unit = {
            val nodeId = listOf(none.nodeId)
            val position = state.items.size
            val eventType = when {
                // A minChoices above 1 picks a multi type; for example, minChoices 2 on an
                // ImageSurveyInput gives SURVEY_IMG_MULTI, while 0 or 1 gives a single type.
                node.minChoices > 1 -> when (node) {
                    is SurveyInput -> ChatbotUserActionEvent.UserActionType.SURVEY_V_MULTI
                    is ImageSurveyInput -> ChatbotUserActionEvent.UserActionType.SURVEY_IMG_MULTI
                }
                else -> when (node) {
                    is SurveyInput -> ChatbotUserActionEvent.UserActionType.SURVEY_V_SINGLE
                    is ImageSurveyInput -> ChatbotUserActionEvent.UserActionType.SURVEY_IMG_SINGLE
                }
            }
            trackUserAction(eventType, nodeId, position)
        }
        trackSkip()

        val data = listOf(none.nodeId)
        reduce { state.copy(isLoading = true) }

        // Submits the none option under an empty node id. The result is handed to errorOrAction,
        // which stores the new session through submitSession.
        session.submit("", data).mapResult {
            intent { errorOrAction(this@mapResult, ::submitSession) }
        }
    }

    // Shows each message after a typing indicator, then the node's input or auto-submits.
    private suspend fun processMessageNode(node: MessageNode?) = subIntent {
        // Clearing the action hides the previous input while the new messages appear.
        reduce { state.copy(action = null) }

        if (node != null) {
            // Each item waits 500 ms, shows loading, waits 1000 ms, then appends the message and
            // clears loading. Three messages therefore take about 4.5 s before the input appears.
            node.content
                .forEach { item ->
                    delay(timeMillis = 500L)
                    reduce {
                        state.copy(
                            isLoading = true
                        )
                    }

                    delay(timeMillis = 1000L)
                    reduce {
                        state.copy(
                            isLoading = false,
                            items = appendInMessage(messages = state.items, message = item)
                        )
                    }
                    callTrackScriptMessageAction(item)
                }
            // If the node has an input, it is offered as a Survey action after 300 ms. If not, the
            // session auto-submits and the resulting node is processed in turn.
            node.input?.let { input ->
                delay(timeMillis = 300L)
                reduce {
                    state.copy(
                        isLoading = false,
                        action = ChatbotEvent.Survey(input)
                    )
                }

                callTrackInputSubmitted(input)
            } ?: callAutoSubmit()
        } else reduce {
            // A null node ends the flow with NoNode.
            state.copy(
                isLoading = false,
                action = ChatbotEvent.NoNode,
            )
        }
    }

    private suspend fun callProcessNode(node: MessageNode?) = processMessageNode(node)

    /**
     * The session is stored before processing so that later submits and auto-submits use it.
     */
    private suspend fun submitSession(session: ScriptSession) {
        this.session = session
        callProcessNode(node = this.session.currentNode)
    }

    // A failed auto-submit stops loading, returns to Idle and tracks the error.
    private suspend fun callAutoSubmit() = errorOrAction(session.autoSubmit(), ::submitSession)
}
