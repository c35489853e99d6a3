/*
 * Builds the two entry points into the assistant: an Intent for AssistantActivity and a
 * PopupDialogFragment. Each carries its parameters as one Serializable object under the key
 * "param_entry_param". The activity receives EntryParam and the popup receives PopupEntryParam, so
 * code reading that key must expect the type that matches its entry point. AssistantDependencies
 * and Provider are only declared here; nothing in AssistantLauncher calls them.
 */
package app.resources

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.assistant.theme.AssistantColors
import app.conversation.ui.ToggleContentSlot
import app.popup.ui.PopupContent
import app.popup.ui.PopupDialogFragment
import app.survey.input.PaywallView
import assistant.strings.AssistantStrings
import cycle.usecase.CycleTypeUseCase
import app.script.interactor.GetScriptLocaleUseCase
import app.script.interactor.ScriptParamUseCase
import java.io.Serializable
import syvavio.assistant.data.network.AssistantApi
import syvavio.assistant.feature.entry.AssistantActivity

object AssistantLauncher {
    fun createIntent(
        context: Context,
        scriptUuid: String,
        startEvent: String,
        source: String,
        popupId: String? = null
    ): Intent {
        val intent = Intent(context, AssistantActivity::class.java)
        // EntryParam is Serializable, so this call resolves to the Serializable overload of
        // putExtra; popupId stays null unless the caller passes one.
        intent.putExtra(
            "param_entry_param",
            EntryParam(scriptUuid, startEvent, source, popupId)
        )
        return intent
    }

    fun createPopupFragment(
        popupUuid: String,
        popupId: String,
        startEvent: String,
        dialogId: String
    ): Fragment {
        val dialogFragment = PopupDialogFragment()
        val param = PopupEntryParam(popupUuid, popupId, startEvent, dialogId)
        val bundle = Bundle()
        // This uses the same key as the activity extra but a different class, so the two parameter
        // types cannot be read interchangeably.
        bundle.putSerializable("param_entry_param", param)
        // Arguments are set before the fragment is returned, because a Fragment rejects
        // setArguments once it is added and its state is saved.
        dialogFragment.setArguments(bundle)
        return dialogFragment
    }

    /**
     * Every getter returns a nullable value, so callers must handle a missing dependency.
     */
    interface AssistantDependencies {
        fun getScriptRepository(): GetScriptLocaleUseCase?
        fun getPopupRepository(): ScriptParamUseCase?
        fun getNavigation(): PaywallView?
        fun getStorage(): PopupContent?

        fun getScriptsProvider(): Provider<AssistantStrings?>?
        fun getPopupsProvider(): Provider<AssistantColors?>?
        fun getAnalytics(): CycleTypeUseCase?
        fun getTracker(): ToggleContentSlot?
        fun getAssistantApi(): AssistantApi?
    }

    data class EntryParam(
        val scriptUuid: String,
        val startEvent: String,
        val source: String,
        val popupId: String?
    ) : Serializable

    data class PopupEntryParam(
        val popupUuid: String,
        val popupId: String,
        val startEvent: String,
        val dialogId: String
    ) : Serializable

    /**
     * The operator invoke lets a Provider be called as provider().
     */
    interface Provider<T> {
        operator fun invoke(): T
    }
}
