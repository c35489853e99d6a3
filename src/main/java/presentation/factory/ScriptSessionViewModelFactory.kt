/*
 * A function object that builds a ConversationViewModel from CreationExtras. It reads the
 * EntryParam stored under creationExtraKey and passes it along with the five injected use cases
 * and trackers. Whoever requests the view model must put that parameter into the extras
 * beforehand.
 */
package presentation.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.script.interactor.CreateScriptSessionUseCase
import app.script.interactor.SubmitScriptInputUseCase
import conversation.mvi.ConversationViewModel
import cycle.usecase.CycleTypeUseCase
import popup.analytics.MessagePopupTracker
import popup.analytics.SurveyPopupTracker

class ScriptSessionViewModelFactory(
    private val createScriptSessionUseCase: CreateScriptSessionUseCase,
    private val submitScriptInputUseCase: SubmitScriptInputUseCase,
    private val trackEventUseCase: CycleTypeUseCase,
    private val trackScriptMessageActionUseCase: MessagePopupTracker,
    private val trackScriptInputActionUseCase: SurveyPopupTracker,
) : (CreationExtras) -> ViewModel {

    override fun invoke(extras: CreationExtras): ViewModel {
        val key = creationExtraKey
        // The entry parameter has to be supplied through the creation extras
        val param = checkNotNull(extras[key]) {
            "Missing CreationExtra for key: ${key::class.simpleName} ($key)"
        }
        // A ConversationViewModel is returned whatever view model class was requested.
        return ConversationViewModel(
            param,
            createScriptSessionUseCase,
            submitScriptInputUseCase,
            trackEventUseCase,
            trackScriptMessageActionUseCase,
            trackScriptInputActionUseCase
        )
    }
}
