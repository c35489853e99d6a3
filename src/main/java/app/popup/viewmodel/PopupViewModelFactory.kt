/*
 * Creates PopupViewModel from CreationExtras, taking the PopupEntryParam stored under
 * PopupEntryParamKey.key and the two injected use cases.
 */
package app.popup.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.script.interactor.ScriptFlowUseCase
import cycle.usecase.CycleTypeUseCase
import popup2.PopupViewModel

class PopupViewModelFactory(
    private val getPopupScriptUseCase: ScriptFlowUseCase,
    private val trackEventUseCase: CycleTypeUseCase
) : (CreationExtras) -> ViewModel {
    override fun invoke(extras: CreationExtras): ViewModel {
        val entryParamKey = PopupEntryParamKey.key
        // The entry param is required; creating the view model without it throws
        // IllegalStateException naming the key.
        val popupEntryParam = extras[entryParamKey] ?: throw IllegalStateException(
            "Missing CreationExtra for key: ${entryParamKey::class.simpleName} ($entryParamKey)"
        )
        return PopupViewModel(popupEntryParam, getPopupScriptUseCase, trackEventUseCase)
    }
}
