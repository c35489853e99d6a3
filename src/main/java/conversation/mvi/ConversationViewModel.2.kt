package conversation.mvi

import androidx.lifecycle.ViewModel
import app.analytics.chatbot.ChatbotAssistantErrorEvent
import app.analytics.chatbot.ChatbotOpenEvent
import app.analytics.chatbot.ChatbotUserActionEvent
import app.analytics.chatbot.ChatbotUserActionEvent.ActionSource
import app.analytics.chatbot.ChatbotUserActionEvent.UserActionType
import app.input2.BaseSurveyInput
import app.input2.ButtonInput
import app.input2.NodeInput
import app.input2.NoneOption
import app.input2.PaywallInput
import app.input2.SurveyOption
import app.message.FoldableTextMessage
import app.message.ArticleMessage
import app.message.ImageMessage
import app.message.Message2
import app.resources.AssistantLauncher
import app.script.interactor.CreateScriptSessionUseCase
import app.script.interactor.SubmitScriptInputUseCase
import app.survey.input.PaywallView
import conversation.domain.message.AnswerMessage
import cycle.usecase.CycleTypeUseCase
import flow.MessageNode
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost as MviViewModel
import popup.analytics.MessagePopupTracker
import popup.analytics.SurveyPopupTracker
import script.session.ScriptSession
import selfcare.mvi.createStore

class ConversationViewModel(
    private val entryParam: AssistantLauncher.EntryParam,
    private val createScriptSessionUseCase: CreateScriptSessionUseCase,
    internal val submitScriptInputUseCase: SubmitScriptInputUseCase,
    private val trackEventUseCase: CycleTypeUseCase,
    private val trackScriptMessageActionUseCase: MessagePopupTracker,
    private val trackScriptInputActionUseCase: SurveyPopupTracker,
) : ViewModel(), MviViewModel<ConversationUiState, ConversationSideEffect> {

    /**
     * Assigned only when loading succeeds. Until then, submit and autoSubmit would throw
     * UninitializedPropertyAccessException on reading it, while the tracking calls fall back to
     * the launcher's script id.
     */
    internal lateinit var session: ScriptSession

    // Falls back to the launcher's script id until a session exists.
    private val sessionId: String
        get() = if (::session.isInitialized) session.script.id else entryParam.scriptUuid

    // MARK: Observable state
    override val container: Container<ConversationUiState, ConversationSideEffect> = createStore(
        initialState = ConversationUiState(),
    ) { loadScript() }

    /**
     * Passed to createStore as its start action, with the state starting empty.
     */
    private fun loadScript() = intent {
        createScriptSessionUseCase(entryParam.scriptUuid).runAction { newSession ->
            session = newSession
            // Runs after the session is assigned, so the open event carries the session's script
            // uuid rather than the launcher's.
            trackOpenEvent()
            processNode(session.currentNode)
        }
    }

    // Runs the action with the successful value, tracks the error otherwise.
    private suspend fun <R> Result<R>.runAction(action: suspend (R) -> Unit) = subIntent {
        // On failure the session is not replaced and no messages are added, so the conversation
        // stays on its current node.
        // The current node's input is shown again, or the finish button when there is none.
        onSuccess { action(it) }.onFailure { error ->
            trackErrorEvent(error)
            val input = if (::session.isInitialized) session.currentNode?.input else null
            reduce {
                state.copy(isLoading = false, action = input?.let { InputState.Input(it) } ?: InputState.Placeholder)
            }
        }
    }

    internal suspend fun processNode(node: MessageNode?) = subIntent {
        // Messages are only ever appended, so earlier nodes' messages stay on screen. Without a
        // node the script has ended and only the finish button is left.
        reduce {
            state.copy(
                isLoading = false,
                items = node?.content.orEmpty().fold(state.items) { items, message -> items.appendInMessage(message) },
                action = if (node == null) InputState.Placeholder else node.input?.let { InputState.Input(it) },
            )
        }

        // autoSubmit processes the next node, which may itself auto-submit. The chain continues
        // until a node has an input, the script ends or a call fails.
        if (node != null && node.input == null) {
            autoSubmit()
        }
    }
    /**
     * error is null when there is no throwable or it has no message.
     */
    private fun trackErrorEvent(t: Throwable?) {
        trackEventUseCase(
            ChatbotAssistantErrorEvent(
                dialogId = sessionId,
                startEvent = entryParam.startEvent,
                popupId = entryParam.popupId,
                reason = t?.message,
            )
        )
    }

    private fun trackOpenEvent() {
        trackEventUseCase(
            ChatbotOpenEvent(
                dialogId = sessionId,
                startEvent = entryParam.startEvent,
                source = entryParam.source,
                popupId = entryParam.popupId,
            )
        )
    }

    private fun trackInputSubmitted(input: NodeInput) {
        trackScriptInputActionUseCase(
            SurveyPopupTracker.Param(
                dialogId = sessionId,
                startEvent = entryParam.startEvent,
                popupId = entryParam.popupId,
                input = input,
            )
        )
    }

    private suspend fun trackScriptMessageAction(message: Message2) = subIntent {
        // messageIndex is the item count at the time of the tap, not the tapped message's
        // position. With 5 items shown it is 5.
        trackScriptMessageActionUseCase(
            MessagePopupTracker.Param(
                dialogId = sessionId,
                startEvent = entryParam.startEvent,
                popupId = entryParam.popupId,
                message = message,
                messageDialogNumber = state.items.size
            )
        )
    }

    private fun trackDialogEvent(
        type: UserActionType,
        content: List<String>? = null,
        messageDialogNumber: Int? = null,
        materialId: String? = null,
        source: ActionSource? = null,
    ) {
        trackEventUseCase(
            ChatbotUserActionEvent(
                dialogId = sessionId,
                startEvent = entryParam.startEvent,
                type = type,
                popupId = entryParam.popupId,
                materialId = materialId,
                source = source,
                messageDialogNumber = messageDialogNumber,
                content = content,
            )
        )
    }

    internal suspend fun autoSubmit(input: NodeInput? = null) {
        // Uses a null input, because an auto-submitting node advances without any user answer.
        submitScriptInputUseCase(SubmitScriptInputUseCase.Param(session, input))
            .runAction { newSession ->
                session = newSession
                processNode(session.currentNode)
            }
    }

    /**
     * Runs the action with the successful value of a submission, tracks its error otherwise.
     */
    internal suspend fun callRunAction(result: Result<ScriptSession>, action: suspend (ScriptSession) -> Unit) =
        result.runAction(action)

    /**
     * A purchase that failed: its error is tracked like any other.
     */
    internal fun resetStatus(throwable: Throwable) = trackErrorEvent(throwable)

    /**
     * Reports a user's answer: its action type, the node ids answered and the item count shown.
     */
    internal fun callSubmit(type: UserActionType, nodeIds: List<String>, itemCount: Int) =
        trackDialogEvent(type = type, content = nodeIds, messageDialogNumber = itemCount)

    fun finishConversation() = intent {
        // Emits the same Finish side effect as closeConversation. Only the tracked source differs.
        trackDialogEvent(type = UserActionType.EXIT, source = ActionSource.BUTTON)
        postSideEffect(ConversationSideEffect.Finish)
    }

    fun openAttachment(message: ArticleMessage, uri: String) = intent {
        trackScriptMessageAction(message)
        postSideEffect(ConversationSideEffect.OpenUrl(uri))
    }

    fun openImage(message: ImageMessage, uri: String) = intent {
        trackDialogEvent(type = UserActionType.IMAGE_OPEN)
        postSideEffect(ConversationSideEffect.OpenImage(uri))
    }

    fun openReference(message: Message2, uri: String) = intent {
        trackDialogEvent(type = UserActionType.URL_BUTTON_OPEN)
        postSideEffect(ConversationSideEffect.OpenUrl(uri))
    }

    fun openTextLink(message: Message2, uri: String) = intent {
        trackDialogEvent(type = UserActionType.LINK_TAP)
        postSideEffect(ConversationSideEffect.OpenUrl(uri))
    }

    fun skipSurvey(input: BaseSurveyInput, noneOption: NoneOption) = intent {
        submit(
            outMessage = noneOption.text,
            input = input,
            options = listOf(noneOption),
        ) {
            trackInputSubmitted(input)
        }
    }

    private suspend fun submit(
        outMessage: String? = null,
        input: NodeInput?,
        options: List<Any> = emptyList(),
        analyticsCallback: suspend () -> Unit = {}
    ) = subIntent {
        // Runs before the call, so the input is tracked even when the submission fails.
        analyticsCallback()
        // The answer shows at once, and the typing dots take the input area until the next node.
        reduce { state.copy(items = state.items.appendOutMessage(outMessage), action = InputState.Typing) }
        submitScriptInputUseCase(SubmitScriptInputUseCase.Param(session, input, options))
            .runAction { newSession ->
                session = newSession
                processNode(session.currentNode)
            }
    }

    fun submitInput(input: ButtonInput) = intent {
        submit(outMessage = input.text, input = input, analyticsCallback = {
            trackInputSubmitted(input)
        })
        // Posted after submit returns, whether or not the submission succeeded, because runAction
        // only tracks failures.
        input.actionUri?.let { postSideEffect(ConversationSideEffect.OpenUrl(it)) }
    }

    fun submitResult(input: PaywallInput, result: PaywallView.PurchaseState) = intent {
        trackInputSubmitted(input)
        // A purchase goes on past the paywall; an error or no purchase offers a retry.
        SubmitInputCollector(result, this@ConversationViewModel, input)(this)
    }

    fun submitInput(input: BaseSurveyInput, options: List<SurveyOption>) = intent {
        submit(outMessage = options.joinToString { it.text }, input = input, options = options, analyticsCallback = {
            trackInputSubmitted(input)
        })
    }

    fun changeFoldableState(message: FoldableTextMessage, collapsed: Boolean) = intent {
        trackDialogEvent(
            type = if (collapsed) UserActionType.DROPDOWN_TEXT_CLOSE else UserActionType.DROPDOWN_TEXT_OPEN
        )
    }

    /**
     * After an error (a purchase that did not go through), the current node's input is shown again.
     */
    fun retry() = intent {
        reduce { state.copy(action = session.currentNode?.input?.let { InputState.Input(it) }) }
    }

    /**
     * Clears the messages shown so far; the current input stays.
     */
    fun clearHistory() = intent {
        reduce { state.copy(items = emptyList()) }
    }

    /**
     * The user's reaction to an answer: the answer's row holds it, and nothing else reads it.
     */
    fun changeFeedback(message: AnswerMessage, liked: Boolean) = Unit

    fun closeConversation() = intent {
        trackDialogEvent(type = UserActionType.EXIT, source = ActionSource.CLOSE)
        postSideEffect(ConversationSideEffect.Finish)
    }
}
