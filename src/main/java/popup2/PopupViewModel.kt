/*
 * Drives a popup screen with Orbit MVI by loading a popup script for the entry's popupUuid when
 * the container is created. On success it fills PopupUiState with header, background and icon,
 * then reveals the script parts one at a time; on failure it ends loading with hasError set.
 * Closing or opening the assistant each send an analytics event built from the same entry fields,
 * then emit side effects for the UI.
 */
package popup2

import androidx.lifecycle.ViewModel
import app.analytics.chatbot.ChatbotPopupExitEvent
import app.analytics.chatbot.ChatbotPopupOpenEvent
import app.analytics.chatbot.ChatbotPopupShowEvent
import app.resources.AssistantLauncher
import app.script.interactor.ScriptFlowUseCase
import cycle.usecase.CycleTypeUseCase
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import popup.PopupScript

internal class PopupViewModel(
    private val entryParam: AssistantLauncher.PopupEntryParam,
    private val getPopupScriptUseCase: ScriptFlowUseCase,
    private val trackEventUseCase: CycleTypeUseCase
) : ViewModel(), ContainerHost<PopupUiState, PopupSideEffect> {

    /**
     * onCreate starts the script load, so the state stays the default PopupUiState until loading
     * resolves.
     */
    override val container: Container<PopupUiState, PopupSideEffect> = container(
        initialState = PopupUiState(),
        onCreate = { loadScript() }
    )

    /**
     * The exit event is tracked before Close is posted.
     */
    fun closePopup() = intent {
        trackChatbotPopupExit()
        postSideEffect(PopupSideEffect.Close)
    }

    /**
     * buttonAnswer picks the analytics type, BUTTON_ANSWER or BACKGROUND. OpenDialog is posted
     * before Close, so the UI receives the uri before it dismisses the popup.
     */
    fun openAssistantDialog(uri: String, buttonAnswer: Boolean) = intent {
        val popupType = if (buttonAnswer) ChatbotPopupOpenEvent.PopupType.BUTTON_ANSWER
            else ChatbotPopupOpenEvent.PopupType.BACKGROUND
        trackChatbotPopupOpen(popupType)
        postSideEffect(PopupSideEffect.OpenDialog(uri))
        postSideEffect(PopupSideEffect.Close)
    }

    private fun loadScript() = intent {
        val result = getPopupScriptUseCase.executeForResult(entryParam.popupUuid)
        when {
            // getOrThrow cannot throw here because isSuccess was checked first, and any other
            // outcome becomes the error state.
            result.isSuccess -> processScript(result.getOrThrow())
            else -> reduce { state.copy(isLoading = false, hasError = true) }
        }
    }

    private suspend fun processScript(script: PopupScript) {
        subIntent {
            trackChatbotPopupShow()
            reduce {
                state.copy(
                    background = script.background,
                    header = script.header,
                    icon = script.icon
                )
            }
            // Each part waits 500 ms before it appears, so three parts show 1, 2 and 3 items at
            // about 500, 1000 and 1500 ms, and input is set only after the last one. With no
            // parts, loading ends at once.
            val scriptPartTimeout = 500L

            // Reveal the script parts one after another
            script.data.indices.forEach { index ->
                delay(scriptPartTimeout)
                reduce { state.copy(data = script.data.subList(0, index + 1)) }
            }
            reduce {
                state.copy(
                    isLoading = false,
                    input = script.input
                )
            }
        }
    }

    private suspend fun trackChatbotPopupExit() {
        subIntent {
            trackEventUseCase(ChatbotPopupExitEvent(
                dialogId = entryParam.dialogId,
                startEvent = entryParam.startEvent,
                popupId = entryParam.popupId
            ))
        }
    }

    private suspend fun trackChatbotPopupOpen(popupType: ChatbotPopupOpenEvent.PopupType) {
        subIntent {
            trackEventUseCase(ChatbotPopupOpenEvent(
                dialogId = entryParam.dialogId,
                startEvent = entryParam.startEvent,
                popupId = entryParam.popupId,
                type = popupType
            ))
        }
    }

    private suspend fun trackChatbotPopupShow() {
        subIntent {
            trackEventUseCase(ChatbotPopupShowEvent(
                dialogId = entryParam.dialogId,
                startEvent = entryParam.startEvent,
                popupId = entryParam.popupId
            ))
        }
    }
}
